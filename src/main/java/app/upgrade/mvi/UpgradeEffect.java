/*
 * Defines the effects the upgrade screen's logic emits to its view, as classes nested in
 * UpgradeEffect. Parameterless effects are single shared INSTANCE objects with private
 * constructors and no equals override, so they compare by identity. Effects that carry data
 * null-check their reference arguments when built, expose them through getters and implement value
 * equality. Their hashCode combines fields as first * 31 + second. InAppUpdateMapper and
 * StatusMapper build several of these effects and hand them to their sinks.
 */
package app.upgrade.mvi;

import app.subscription.ManageSubscriptionParameters;
import app.billing2.TierModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

import mvi.UiEffect;

public interface UpgradeEffect extends UiEffect {

    /**
     * Carries a required url and a clearStack flag. Two loads are equal only when both values
     * match.
     */
    final class LoadPage implements UpgradeEffect {
        @NotNull
        private final String url;
        private final boolean clearStack;

        public LoadPage(@NotNull String url, boolean clearStack) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            this.clearStack = clearStack;
        }

        // Default-argument constructor: bit 2 of the mask means clearStack takes its default of false
        public LoadPage(String url, boolean clearStack, int mask, DefaultConstructorMarker marker) {
            this(url, (mask & 2) != 0 ? false : clearStack);
        }

        public final boolean getClearStack() {
            return this.clearStack;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        @NotNull
        public String toString() {
            return "LoadPage(url=" + this.url + ", clearStack=" + this.clearStack + ")";
        }

        public int hashCode() {
            // Example: for url "a" (hash 97) with clearStack false, the result is 97 * 31 +
            // Boolean.hashCode(false) = 3007 + 1237 = 4244. With clearStack true it is 3007 + 1231
            // = 4238.
            return this.url.hashCode() * 31 + Boolean.hashCode(this.clearStack);
        }

        /**
         * The same instance returns true at once. Another LoadPage is equal only if url and
         * clearStack both match, and any other type, or null, is unequal.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof LoadPage) {
                    UpgradeEffect.LoadPage that = (UpgradeEffect.LoadPage) other;
                    if (Intrinsics.areEqual(this.url, that.url) && this.clearStack == that.clearStack) {
                        return true;
                    }

                    return false;
                }
            } else {
                return true;
            }

            return false;
        }
    }

    /**
     * Holds only a url, with no clearStack flag. Equality and hash come from the url alone, and a
     * LoadPage with the same url is never equal to it.
     */
    final class ForceLoadPage implements UpgradeEffect {
        private final String url;
        public ForceLoadPage(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ForceLoadPage)) return false;

            ForceLoadPage that = (ForceLoadPage) o;

            // The url was null-checked in the constructor, and instanceof has ruled out null, so
            // neither side is null here.
            return url.equals(that.url);
        }

        @NotNull
        public String toString() {
            return "ForceLoadPage(url=" + url + ")";
        }

        public int hashCode() {
            return url.hashCode();
        }
    }

    /**
     * Carries the web cookies and the first unlock-content tier that
     * StatusMapper.handleLoadedStatus picks once hasTiers passes.
     */
    public static final class ShowUpgradeSheet implements UpgradeEffect {
        @NotNull
        private final Map webCookies;
        @NotNull
        private final TierModel tierModel;

        public ShowUpgradeSheet(@NotNull Map webCookies, @NotNull TierModel tierModel) {
            Intrinsics.checkNotNullParameter(webCookies, "webCookies");
            Intrinsics.checkNotNullParameter(tierModel, "tierModel");
            this.webCookies = webCookies;
            this.tierModel = tierModel;
        }

        @NotNull
        public final TierModel getTierModel() {
            return this.tierModel;
        }

        @NotNull
        public final Map getWebCookies() {
            return this.webCookies;
        }

        @NotNull
        public String toString() {
            Map webCookies = this.webCookies;
            TierModel tierModel = this.tierModel;
            return "ShowUpgradeSheet(webCookies=" + webCookies + ", tierModel=" + tierModel + ")";
        }

        public int hashCode() {
            // Both fields feed the hash as webCookies * 31 + tierModel, so effects that are equal
            // also hash alike.
            return this.webCookies.hashCode() * 31 + this.tierModel.hashCode();
        }

        /**
         * Map comparison goes through Map.equals, so two sheets whose cookie maps are different
         * objects with the same entries are equal.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ShowUpgradeSheet) {
                    UpgradeEffect.ShowUpgradeSheet that = (UpgradeEffect.ShowUpgradeSheet) other;
                    if (Intrinsics.areEqual(this.webCookies, that.webCookies) && Intrinsics.areEqual(this.tierModel, that.tierModel)) {
                        return true;
                    }

                    return false;
                }
            } else {
                return true;
            }

            return false;
        }
    }

    /**
     * StatusMapper emits this when an upgrade step reports failure.
     */
    public static final class ShowUpgradeFailure implements UpgradeEffect {
        public static final UpgradeEffect.ShowUpgradeFailure INSTANCE = new UpgradeEffect.ShowUpgradeFailure();
        private ShowUpgradeFailure() {}
    }

    /**
     * StatusMapper emits this when an upgrade step reports completion.
     */
    public static final class ShowSuccess implements UpgradeEffect {
        public static final UpgradeEffect.ShowSuccess INSTANCE = new UpgradeEffect.ShowSuccess();
        private ShowSuccess() {}
    }

    /**
     * Carries the int message resource id that StatusMapper.handleError takes from an
     * ErrorState.ResIdError.
     */
    public static final class ShowMessage implements UpgradeEffect {
        private final int messageStringRes;

        public ShowMessage(int messageStringRes) {
            this.messageStringRes = messageStringRes;
        }

        public final int getMessageStringRes() {
            return this.messageStringRes;
        }

        @NotNull
        public String toString() {
            return "ShowMessage(messageStringRes=" + this.messageStringRes + ")";
        }

        public int hashCode() {
            // The id itself is the hash, so effects with equal ids hash alike, in line with
            // equals.
            return this.messageStringRes;
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ShowMessage) {
                    UpgradeEffect.ShowMessage that = (UpgradeEffect.ShowMessage) other;
                    if (this.messageStringRes == that.messageStringRes) {
                        return true;
                    }

                    return false;
                }
            } else {
                return true;
            }

            return false;
        }
    }

    /**
     * InAppUpdateMapper emits this for the Installed download state.
     */
    public static final class ShowInAppUpdateInstalled implements UpgradeEffect {
        public static final UpgradeEffect.ShowInAppUpdateInstalled INSTANCE = new UpgradeEffect.ShowInAppUpdateInstalled();
        private ShowInAppUpdateInstalled() {}
    }

    /**
     * InAppUpdateMapper emits this for the Downloaded download state.
     */
    public static final class ShowInAppUpdatePending implements UpgradeEffect {
        public static final UpgradeEffect.ShowInAppUpdatePending INSTANCE = new UpgradeEffect.ShowInAppUpdatePending();
        private ShowInAppUpdatePending() {}
    }

    /**
     * Carries the percentage read from DownloadState.Downloading. No range check is made, so
     * whatever value the state holds passes through unchanged.
     */
    public static final class ShowInAppUpdateDownloading implements UpgradeEffect {
        private final int progressPercentage;

        public ShowInAppUpdateDownloading(int progressPercentage) {
            this.progressPercentage = progressPercentage;
        }

        public final int getProgressPercentage() {
            return this.progressPercentage;
        }

        @NotNull
        public String toString() {
            return "ShowInAppUpdateDownloading(progressPercentage=" + this.progressPercentage + ")";
        }

        public int hashCode() {
            return this.progressPercentage;
        }

        /**
         * Two downloading effects are equal only at the same percentage, so 40 and 41 are
         * different effects.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ShowInAppUpdateDownloading) {
                    UpgradeEffect.ShowInAppUpdateDownloading that = (UpgradeEffect.ShowInAppUpdateDownloading) other;
                    if (this.progressPercentage == that.progressPercentage) {
                        return true;
                    }

                    return false;
                }
            } else {
                return true;
            }

            return false;
        }
    }

    /**
     * For the Flexible update mode this follows the ResetState command.
     */
    public static final class StartInAppUpdate implements UpgradeEffect {
        public static final UpgradeEffect.StartInAppUpdate INSTANCE = new UpgradeEffect.StartInAppUpdate();
        private StartInAppUpdate() {}
    }

    /**
     * Emitted both for a Failed download and for the Immediate update mode, so this effect alone
     * does not tell the two cases apart.
     */
    public static final class ShowInAppUpdateFailed implements UpgradeEffect {
        public static final UpgradeEffect.ShowInAppUpdateFailed INSTANCE = new UpgradeEffect.ShowInAppUpdateFailed();
        private ShowInAppUpdateFailed() {}
    }

    /**
     * Parameterless, so its single instance equals only itself.
     */
    public static final class Refresh implements UpgradeEffect {
        public static final UpgradeEffect.Refresh INSTANCE = new UpgradeEffect.Refresh();
        private Refresh() {}
    }

    /**
     * InAppUpdateMapper.close emits this without inspecting any state.
     */
    public static final class Close implements UpgradeEffect {
        public static final UpgradeEffect.Close INSTANCE = new UpgradeEffect.Close();
        private Close() {}
    }

    /**
     * Emitted for a Canceled download. It is never equal to Close, even though both are
     * parameterless.
     */
    public static final class Dismiss implements UpgradeEffect {
        public static final UpgradeEffect.Dismiss INSTANCE = new UpgradeEffect.Dismiss();
        private Dismiss() {}
    }

    /**
     * Parameterless, and compared by identity like the other shared effects.
     */
    public static final class Back implements UpgradeEffect {
        public static final UpgradeEffect.Back INSTANCE = new UpgradeEffect.Back();
        private Back() {}
    }

    /**
     * Carries a required url. Equality and hash are by its text.
     */
    public static final class NavigateToDiscordIntegration implements UpgradeEffect {
        @NotNull
        private final String url;

        public NavigateToDiscordIntegration(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        @NotNull
        public String toString() {
            return "NavigateToDiscordIntegration(url=" + this.url + ")";
        }

        public int hashCode() {
            return this.url.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof NavigateToDiscordIntegration) {
                    UpgradeEffect.NavigateToDiscordIntegration that = (UpgradeEffect.NavigateToDiscordIntegration) other;
                    if (Intrinsics.areEqual(this.url, that.url)) {
                        return true;
                    }

                    return false;
                }
            } else {
                return true;
            }

            return false;
        }
    }

    /**
     * Has the same url-only shape as NavigateToDiscordIntegration. Because equals checks the exact
     * type, the two never compare equal, even with the same url.
     */
    public static final class NavigateToExternalApp implements UpgradeEffect {
        @NotNull
        private final String url;

        public NavigateToExternalApp(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        @NotNull
        public String toString() {
            return "NavigateToExternalApp(url=" + this.url + ")";
        }

        public int hashCode() {
            return this.url.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof NavigateToExternalApp) {
                    UpgradeEffect.NavigateToExternalApp that = (UpgradeEffect.NavigateToExternalApp) other;
                    if (Intrinsics.areEqual(this.url, that.url)) {
                        return true;
                    }

                    return false;
                }
            } else {
                return true;
            }

            return false;
        }
    }

    /**
     * Carries a required url. Equality is by url text and holds only against another
     * NavigateToMediaPost.
     */
    public static final class NavigateToMediaPost implements UpgradeEffect {
        @NotNull
        private final String url;

        public NavigateToMediaPost(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        @NotNull
        public String toString() {
            return "NavigateToMediaPost(url=" + this.url + ")";
        }

        public int hashCode() {
            return this.url.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof NavigateToMediaPost) {
                    UpgradeEffect.NavigateToMediaPost that = (UpgradeEffect.NavigateToMediaPost) other;
                    if (Intrinsics.areEqual(this.url, that.url)) {
                        return true;
                    }

                    return false;
                }
            } else {
                return true;
            }

            return false;
        }
    }

    /**
     * Wraps the ManageSubscriptionParameters built in StatusMapper.showManageSubscription.
     * Equality and hash defer entirely to that parameters object.
     */
    public static final class NavigateToManageSubscriptionScreen implements UpgradeEffect {
        @NotNull
        private final ManageSubscriptionParameters parameters;

        public NavigateToManageSubscriptionScreen(@NotNull ManageSubscriptionParameters parameters) {
            Intrinsics.checkNotNullParameter(parameters, "parameters");
            this.parameters = parameters;
        }

        @NotNull
        public final ManageSubscriptionParameters getParameters() {
            return this.parameters;
        }

        @NotNull
        public String toString() {
            return "NavigateToManageSubscriptionScreen(parameters=" + this.parameters + ")";
        }

        public int hashCode() {
            return this.parameters.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof NavigateToManageSubscriptionScreen) {
                    UpgradeEffect.NavigateToManageSubscriptionScreen that = (UpgradeEffect.NavigateToManageSubscriptionScreen) other;
                    if (Intrinsics.areEqual(this.parameters, that.parameters)) {
                        return true;
                    }

                    return false;
                }
            } else {
                return true;
            }

            return false;
        }
    }
}
