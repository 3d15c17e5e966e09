package app.review.di;

import app.review.ReviewStateStore;

import android.content.SharedPreferences;

public abstract class ReviewRepositoryProvider implements Ab.d_2 {
    /**
     * Static entry point that builds the store from the given module.
     */
    public static ReviewStateStore provideReviewRepository(ReviewModule module, SharedPreferences sharedPreferences) {
        return (ReviewStateStore) Ab.c_2.d(module.provideReviewRepository(sharedPreferences));
    }
}
