/*
 * Supplies the module's review manager for a given Context. Dagger's checkNotNullFromProvides
 * turns a null result into a NullPointerException instead of injecting null.
 */
package app.review.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

public abstract class ReviewManagerProvider implements dagger.internal.Provider {
    public static ReviewManager provideReviewManager(ReviewModule module, Context context) {
        return (ReviewManager) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReviewManager(context));
    }
}
