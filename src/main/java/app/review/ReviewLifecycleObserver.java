package app.review;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d_2;

import analytics.events.FirebaseLogger;
import id.Intrinsics;

/**
 * Only callback p does work. It may log through the requester and then asks for a review. Every
 * other callback is handed on to d_2 unchanged.
 */
public final class ReviewLifecycleObserver implements DefaultLifecycleObserver {
    private final AppReviewRequester reviewRequester;

    public ReviewLifecycleObserver(AppReviewRequester appReviewRequester) {
        Intrinsics.h(appReviewRequester, "appReviewRequester");
        this.reviewRequester = appReviewRequester;
    }

    @Override
    public void h(LifecycleOwner owner) {
        d_2.d(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        d_2.b(this, owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        d_2.e(this, owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        d_2.f(this, owner);
    }

    /**
     * Logging depends on FirebaseLogger being enabled, but requestIfEligible runs on every call
     * either way.
     */
    @Override
    public void p(LifecycleOwner owner) {
        Intrinsics.h(owner, "owner");
        if (FirebaseLogger.instance.isEnabled()) {
            this.reviewRequester.logAppResumed();
        }
        this.reviewRequester.requestIfEligible();
    }

    @Override
    public void u(LifecycleOwner owner) {
        d_2.c(this, owner);
    }
}
