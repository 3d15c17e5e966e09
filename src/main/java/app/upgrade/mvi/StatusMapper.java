/*
 * Turns billing error states, page statuses and subscription upgrade results into UpgradeEffect
 * values sent to a StatusSink. A loaded page status is not decided in handlePageStatus but passed
 * back through emitStatus. handleLoadedStatus then chooses between the upgrade sheet and the
 * manage-subscription screen by calling hasTiers. Error page statuses, and loaded pages that fail
 * hasTiers, both end in showManageSubscription with the page's tiers. The class keeps no state of
 * its own.
 */
package app.upgrade.mvi;

import kotlin.collections.CollectionsKt;

import app.subscription.ManageSubscriptionParameters;
import app.billing2.ErrorState;
import app.billing2.PageStatus;
import app.billing2.SelectTierMode;
import app.billing2.TierModel;
import app.billing2.UnlockTiers;
import app.util.CollectionKt;
import subscription.upgrade.SubscriptionUpgradeStep;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public abstract class StatusMapper {

    /**
     * A ResIdError becomes a ShowMessage carrying its message resource id. NoError and any other
     * ErrorState subtype emit nothing.
     */
    public static void handleError(StatusSink sink, ErrorState error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (error instanceof ErrorState.NoError) {
            // do nothing
        } else if (error instanceof ErrorState.ResIdError) {
            sink.emitEffect(new UpgradeEffect.ShowMessage(((ErrorState.ResIdError) error).getMessageResId()));
        }
    }

    /**
     * Both webCookies and status must be non-null. Statuses other than ErrorStatus and Loaded emit
     * nothing and reach neither sink method.
     */
    public static void handlePageStatus(StatusSink sink, @NotNull Map webCookies, PageStatus status) {
        Intrinsics.checkNotNullParameter(webCookies, "webCookies");
        Intrinsics.checkNotNullParameter(status, "status");
        if (status instanceof PageStatus.ErrorStatus) {
            showManageSubscription(sink, webCookies, ((PageStatus.ErrorStatus) status).getTiers());
        } else if (status instanceof PageStatus.Loaded) {
            sink.emitStatus(webCookies, (PageStatus.Loaded) status);
        }
    }

    public static void handleLoadedStatus(@NotNull StatusSink sink, @NotNull Map webCookies, @NotNull PageStatus.Loaded status) {
        Intrinsics.checkNotNullParameter(webCookies, "webCookies");
        Intrinsics.checkNotNullParameter(status, "status");
        // The tiers passed to hasTiers are PostUnlockingTiers, so it tests getUnlockContentTiers.
        // When the test passes, the sheet gets the first tier of that same list, which therefore
        // cannot be empty.
        if (hasTiers(sink, status.getTiers())) {
            sink.emitEffect(new UpgradeEffect.ShowUpgradeSheet(webCookies, (TierModel) CollectionsKt.first(status.getTiers().getUnlockContentTiers())));
        } else {
            showManageSubscription(sink, webCookies, status.getTiers());
        }
    }

    /**
     * Completed maps to ShowSuccess and Failed maps to ShowUpgradeFailure. Dismissed and any other
     * step emit nothing.
     */
    public static void handleUpgradeResult(@NotNull StatusSink sink, @NotNull SubscriptionUpgradeStep result) {
        Intrinsics.checkNotNullParameter(result, "result");

        if (Intrinsics.areEqual(result, SubscriptionUpgradeStep.UpgradeDismissed.instance)) {
            // do nothing
        } else if (Intrinsics.areEqual(result, SubscriptionUpgradeStep.UpgradeCompleted.instance)) {
            sink.emitEffect(UpgradeEffect.ShowSuccess.INSTANCE);
        } else if (Intrinsics.areEqual(result, SubscriptionUpgradeStep.UpgradeFailed.instance)) {
            sink.emitEffect(UpgradeEffect.ShowUpgradeFailure.INSTANCE);
        }
    }

    /**
     * Picks the tier list by subtype: AllTiers uses getTiers and PostUnlockingTiers uses
     * getUnlockContentTiers. Any other subtype throws NoWhenBranchMatchedException instead of
     * returning false.
     */
    public static boolean hasTiers(StatusSink sink, UnlockTiers tiers) {
        List tierModels;

        if (tiers instanceof UnlockTiers.AllTiers) {
            tierModels = ((UnlockTiers.AllTiers) tiers).getTiers();
        } else if (tiers instanceof UnlockTiers.PostUnlockingTiers) {
            tierModels = ((UnlockTiers.PostUnlockingTiers) tiers).getUnlockContentTiers();
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // The && short-circuits, so first() is called only after the list passes isSingleton. The
        // result is true only when both the list and the first tier's variants pass isSingleton.
        return CollectionKt.isSingleton(tierModels) &&
                CollectionKt.isSingleton(((TierModel) CollectionsKt.first(tierModels)).getVariants());
    }

    /**
     * Wraps the cookies and tiers in ManageSubscriptionParameters with an UnlockContent tier mode
     * and emits the navigation effect. Nothing is checked here, so callers decide when this path
     * applies.
     */
    public static void showManageSubscription(@NotNull StatusSink sink, @NotNull Map webCookies, @NotNull UnlockTiers.PostUnlockingTiers tiers) {
        sink.emitEffect(new UpgradeEffect.NavigateToManageSubscriptionScreen(new ManageSubscriptionParameters(webCookies, new SelectTierMode.UnlockContent(tiers), false, 4, null)));
    }
}
