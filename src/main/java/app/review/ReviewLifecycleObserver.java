/*
 * Ties the review request to a lifecycle owner's creation: once this observer is registered, the
 * owner's onCreate triggers an optional log call and then a review eligibility request on the
 * injected requester.
 */
package app.review;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import analytics.events.FirebaseLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only onCreate does work. It may log through the requester and then asks for a review. Every
 * other callback keeps the interface's default.
 */
public final class ReviewLifecycleObserver implements DefaultLifecycleObserver {
    private final AppReviewRequester reviewRequester;

    public ReviewLifecycleObserver(AppReviewRequester appReviewRequester) {
        Intrinsics.checkNotNullParameter(appReviewRequester, "appReviewRequester");
        this.reviewRequester = appReviewRequester;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Only the log call depends on the global logger flag; the review request below runs
        // either way.
        if (FirebaseLogger.instance.isEnabled()) {
            this.reviewRequester.logAppResumed();
        }
        // Runs on every onCreate this observer receives, so each newly created owner it observes
        // asks again.
        this.reviewRequester.requestIfEligible();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }
}
