/*
 * Supplies the review state store by handing the preferences to the module's
 * provideReviewRepository, and throws a NullPointerException if that returns null.
 */
package app.review.di;

import app.review.ReviewStateStore;

import android.content.SharedPreferences;

public abstract class ReviewRepositoryProvider implements dagger.internal.Provider {
    public static ReviewStateStore provideReviewRepository(ReviewModule module, SharedPreferences sharedPreferences) {
        return (ReviewStateStore) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReviewRepository(sharedPreferences));
    }
}
