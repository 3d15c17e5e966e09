package app.review.di;

public abstract class ReviewManagerProvider implements Ab.d_2 {
    /**
     * Static entry point returning the module's review manager value.
     */
    public static d6.a_2 provideReviewManager(ReviewModule module) {
        return (d6.a_2) Ab.c_2.d(module.provideReviewManager());
    }
}
