package app.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import hd.Function0;
import id.Intrinsics;
import n9.ReviewInfo;
import n9.ReviewManager;
import n9.ReviewManagerFactory;

public final class InAppReviewLauncher {

    /**
     * Does nothing when the request fails or yields no ReviewInfo. onRequestSuccess runs before
     * launchReviewFlow, so it fires regardless of how the flow itself turns out.
     */
    private static final void onReviewFlowRequested(Function0 onRequestSuccess, ReviewManager manager, Activity activity, Task task) {
        Intrinsics.h(onRequestSuccess, "$onRequestSuccess");
        Intrinsics.h(manager, "$manager");
        Intrinsics.h(activity, "$activity");
        Intrinsics.h(task, "task");
        if (!task.isSuccessful()) {
            return;
        }
        ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
        if (reviewInfo != null) {
            onRequestSuccess.invoke();
            manager.launchReviewFlow(activity, reviewInfo);
        }
    }

    /**
     * Creates a new ReviewManager per call. The listener keeps the activity reachable until the
     * request completes.
     */
    public final void requestReview(Activity activity, Function0 onRequestSuccess) {
        Intrinsics.h(activity, "activity");
        Intrinsics.h(onRequestSuccess, "onRequestSuccess");
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Intrinsics.g(manager, "create(...)");
        Task request = manager.requestReviewFlow();
        Intrinsics.g(request, "requestReviewFlow(...)");
        request.addOnCompleteListener(completedTask -> onReviewFlowRequested(onRequestSuccess, manager, activity, completedTask));
    }
}
