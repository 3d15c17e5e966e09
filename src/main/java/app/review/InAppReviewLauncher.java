/*
 * Asks the Play review library for a review flow and, once that request completes with a
 * ReviewInfo, runs the caller's callback and then launches the flow on the given activity.
 * requestReview starts the asynchronous request. onReviewFlowRequested handles its completion,
 * using the same manager and activity that the lambda captured. A failed task or a null result
 * ends quietly without calling the callback.
 */
package app.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

public final class InAppReviewLauncher {

    private static final void onReviewFlowRequested(Function0 onRequestSuccess, ReviewManager manager, Activity activity, Task task) {
        Intrinsics.checkNotNullParameter(onRequestSuccess, "$onRequestSuccess");
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            return;
        }
        ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
        if (reviewInfo != null) {
            // The callback runs before launchReviewFlow is called, and the Task that
            // launchReviewFlow returns is not observed, so the callback does not depend on how the
            // launch turns out.
            onRequestSuccess.invoke();
            manager.launchReviewFlow(activity, reviewInfo);
        }
    }

    public final void requestReview(Activity activity, Function0 onRequestSuccess) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onRequestSuccess, "onRequestSuccess");
        // Play's review service is not available here: its fake answers the request and shows nothing.
        ReviewManager manager = new FakeReviewManager(activity);
        Intrinsics.checkNotNullExpressionValue(manager, "create(...)");
        Task request = manager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(request, "requestReviewFlow(...)");
        request.addOnCompleteListener(completedTask -> onReviewFlowRequested(onRequestSuccess, manager, activity, completedTask));
    }
}
