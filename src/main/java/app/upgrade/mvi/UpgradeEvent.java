/*
 * Defines the inputs the upgrade screen reports to its logic, as classes nested in UpgradeEvent.
 * Parameterless events are single INSTANCE objects behind private constructors and compare by
 * identity. Events that carry data null-check their required values when built and give value
 * equality over their fields. The update events carry the DownloadState and UpdateMode values that
 * InAppUpdateMapper maps. SubscriptionUpgraded carries the SubscriptionUpgradeStep type that
 * StatusMapper.handleUpgradeResult maps. Any consumer that compares events treats two events of
 * the same type with equal values as the same event.
 */
package app.upgrade.mvi;

import app.subscription.ManageSubscriptionParameters;
import app.billing2.MessageState;
import app.update.DownloadState;
import app.update.UpdateMode;
import subscription.upgrade.SubscriptionUpgradeStep;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import deeplink.UpgradeParams;

import java.util.Map;

public interface UpgradeEvent {

    /**
     * Parameterless and shared, so every reference to Start is the same object.
     */
    final class Start implements UpgradeEvent {
        public static final Start INSTANCE = new Start();
        private Start() {}
    }

    /**
     * Parameterless and shared, so it compares by identity.
     */
    final class BackPressed implements UpgradeEvent {
        public static final BackPressed INSTANCE = new BackPressed();
        private BackPressed() {}
    }

    /**
     * Carries optional UpgradeParams. Null is accepted here, unlike in every other event that
     * carries data.
     */
    final class ViewCreated implements UpgradeEvent {
        @Nullable
        private final UpgradeParams parameters;

        public ViewCreated(@Nullable UpgradeParams parameters) {
            this.parameters = parameters;
        }

        @Nullable
        public final UpgradeParams getParameters() {
            return parameters;
        }

        @NotNull
        public String toString() {
            return "ViewCreated(parameters=" + this.parameters + ")";
        }

        public int hashCode() {
            // Null parameters hash to 0, which matches equals, since Intrinsics.areEqual treats
            // two nulls as equal.
            return this.parameters == null ? 0 : this.parameters.hashCode();
        }

        /**
         * Returns true for the same instance, or for another ViewCreated whose parameters are
         * equal or both null. Every other value returns false.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ViewCreated) {
                    UpgradeEvent.ViewCreated that = (UpgradeEvent.ViewCreated) other;
                    if (Intrinsics.areEqual(this.parameters, that.parameters)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries the page cookies and the id of the post being unlocked. Both are required at
     * construction.
     */
    public static final class UnlockPostClicked implements UpgradeEvent {
        @NotNull
        private final Map webCookies;
        @NotNull
        private final String postId;

        public UnlockPostClicked(@NotNull Map webCookies, @NotNull String postId) {
            Intrinsics.checkNotNullParameter(webCookies, "webCookies");
            Intrinsics.checkNotNullParameter(postId, "postId");
            this.webCookies = webCookies;
            this.postId = postId;
        }

        @NotNull
        public final Map getWebCookies() {
            return this.webCookies;
        }

        @NotNull
        public final String getPostId() {
            return this.postId;
        }

        @NotNull
        public String toString() {
            Map webCookies = this.webCookies;
            String postId = this.postId;
            return "UnlockPostClicked(webCookies=" + webCookies + ", postId=" + postId + ")";
        }

        public int hashCode() {
            // Example: the hash is the cookies' hash * 31 + the postId's hash. For an empty map
            // (hash 0) and postId "a" (hash 97) the result is 0 * 31 + 97 = 97.
            return this.webCookies.hashCode() * 31 + this.postId.hashCode();
        }

        /**
         * Both the cookie map and the post id must match. The map is compared by entries through
         * Map.equals, not by identity.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof UpgradeEvent.UnlockPostClicked) {
                    UpgradeEvent.UnlockPostClicked that = (UpgradeEvent.UnlockPostClicked) other;
                    if (Intrinsics.areEqual(this.webCookies, that.webCookies) && Intrinsics.areEqual(this.postId, that.postId)) {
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
     * Carries a required MessageState result. Equality and hash are by that result alone.
     */
    public static final class TierSelected implements UpgradeEvent {
        @NotNull
        private final MessageState result;

        public TierSelected(@NotNull MessageState result) {
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        @NotNull
        public final MessageState getResult() {
            return this.result;
        }

        @NotNull
        public String toString() {
            return "TierSelected(result=" + this.result + ")";
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof TierSelected) {
                    UpgradeEvent.TierSelected that = (UpgradeEvent.TierSelected) other;
                    if (Intrinsics.areEqual(this.result, that.result)) {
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
     * Carries the SubscriptionUpgradeStep type that StatusMapper.handleUpgradeResult turns into a
     * success or failure effect, or into nothing for a dismissal.
     */
    public static final class SubscriptionUpgraded implements UpgradeEvent {
        @NotNull
        private final SubscriptionUpgradeStep result;

        public SubscriptionUpgraded(@NotNull SubscriptionUpgradeStep result) {
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        @NotNull
        public final SubscriptionUpgradeStep getResult() {
            return this.result;
        }

        @NotNull
        public String toString() {
            return "SubscriptionUpgraded(result=" + this.result + ")";
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof SubscriptionUpgraded) {
                    UpgradeEvent.SubscriptionUpgraded that = (UpgradeEvent.SubscriptionUpgraded) other;
                    if (Intrinsics.areEqual(this.result, that.result)) {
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
     * Wraps a DownloadState of the kind InAppUpdateMapper.mapInAppUpdateState maps. Equality
     * follows that state's own equals.
     */
    final class InAppFlexibleUpdateStatusReceived implements UpgradeEvent {
        private final DownloadState currentState;

        public InAppFlexibleUpdateStatusReceived(@NotNull DownloadState currentState) {
            Intrinsics.checkNotNullParameter(currentState, "currentState");
            this.currentState = currentState;
        }

        public final DownloadState getCurrentState() {
            return currentState;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InAppFlexibleUpdateStatusReceived)) {
                return false;
            }

            InAppFlexibleUpdateStatusReceived that = (InAppFlexibleUpdateStatusReceived) other;

            // The currentState field is never null after construction. For that reason hashCode
            // calls it directly, while equals compares through Intrinsics.areEqual.
            return Intrinsics.areEqual(currentState, that.currentState);
        }

        @NotNull
        public String toString() {
            return "InAppFlexibleUpdateStatusReceived(currentState=" + currentState + ")";
        }

        public int hashCode() {
            return currentState.hashCode();
        }
    }

    /**
     * Wraps an UpdateMode of the kind InAppUpdateMapper.mapForceUpdateState maps. Equality follows
     * that mode's own equals.
     */
    final class InAppForceUpdateStatusReceived implements UpgradeEvent {
        private final UpdateMode currentState;

        public InAppForceUpdateStatusReceived(@NotNull UpdateMode currentState) {
            Intrinsics.checkNotNullParameter(currentState, "currentState");
            this.currentState = currentState;
        }

        public final UpdateMode getCurrentState() {
            return currentState;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InAppForceUpdateStatusReceived)) {
                return false;
            }

            InAppForceUpdateStatusReceived that = (InAppForceUpdateStatusReceived) other;

            return Intrinsics.areEqual(currentState, that.currentState);
        }

        @NotNull
        public String toString() {
            return "InAppForceUpdateStatusReceived(currentState=" + currentState + ")";
        }

        public int hashCode() {
            return currentState.hashCode();
        }
    }

    /**
     * Holds a required url. Because equals checks the exact type, it is never equal to a
     * RedirectedToUrl or UrlChanged with the same text.
     */
    final class ForceRedirectedToUrl implements UpgradeEvent {
        private final String url;
        public ForceRedirectedToUrl(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ForceRedirectedToUrl)) return false;

            ForceRedirectedToUrl that = (ForceRedirectedToUrl) o;
            // The url cannot be null, since the constructor checked it and instanceof has ruled
            // out a null argument.
            return url.equals(that.url);
        }

        @NotNull
        public String toString() {
            return "ForceRedirectedToUrl(url=" + url + ")";
        }

        public int hashCode() {
            return url.hashCode();
        }
    }

    /**
     * Carries the current web cookies. Equality uses Map.equals, so distinct maps holding the same
     * entries are equal.
     */
    final class PullToRefresh implements UpgradeEvent {
        private final Map webCookies;
        public PullToRefresh(@NotNull Map webCookies) {
            Intrinsics.checkNotNullParameter(webCookies, "webCookies");
            this.webCookies = webCookies;
        }

        public final Map getWebCookies() {
            return webCookies;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PullToRefresh)) return false;

            PullToRefresh that = (PullToRefresh) o;

            return webCookies.equals(that.webCookies);
        }

        @NotNull
        public String toString() {
            return "PullToRefresh(webCookies=" + webCookies + ")";
        }

        public int hashCode() {
            return webCookies.hashCode();
        }
    }

    /**
     * Holds a url checked for null at construction. Equality and hash are by url text, and only
     * against the same event type.
     */
    final class RedirectedToDiscordIntegration implements UpgradeEvent {
        private final String url;
        public RedirectedToDiscordIntegration(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RedirectedToDiscordIntegration)) return false;

            RedirectedToDiscordIntegration that = (RedirectedToDiscordIntegration) o;

            return url.equals(that.url);
        }

        @NotNull
        public String toString() {
            return "RedirectedToDiscordIntegration(url=" + url + ")";
        }

        public int hashCode() {
            return url.hashCode();
        }
    }

    /**
     * Holds a required url. Equality and hash are by url text, and only against another
     * RedirectedToExternalApp.
     */
    final class RedirectedToExternalApp implements UpgradeEvent {
        private final String url;
        public RedirectedToExternalApp(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RedirectedToExternalApp)) return false;

            RedirectedToExternalApp that = (RedirectedToExternalApp) o;

            return url.equals(that.url);
        }

        @NotNull
        public String toString() {
            return "RedirectedToExternalApp(url=" + url + ")";
        }

        public int hashCode() {
            return url.hashCode();
        }
    }

    /**
     * Holds the required ManageSubscriptionParameters. Equality and hash defer to that object's
     * own equals and hashCode.
     */
    final class RedirectedToManageSubscriptionScreen implements UpgradeEvent {
        private final ManageSubscriptionParameters parameters;
        public RedirectedToManageSubscriptionScreen(@NotNull ManageSubscriptionParameters parameters) {
            Intrinsics.checkNotNullParameter(parameters, "parameters");
            this.parameters = parameters;
        }

        public final ManageSubscriptionParameters getParameters() {
            return parameters;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RedirectedToManageSubscriptionScreen)) return false;

            RedirectedToManageSubscriptionScreen that = (RedirectedToManageSubscriptionScreen) o;

            return parameters.equals(that.parameters);
        }

        @NotNull
        public String toString() {
            return "RedirectedToManageSubscriptionScreen(parameters=" + parameters + ")";
        }

        public int hashCode() {
            return parameters.hashCode();
        }
    }

    /**
     * Holds a required url. Equality and hash are by url text, and only against another
     * RedirectedToMediaPost.
     */
    final class RedirectedToMediaPost implements UpgradeEvent {
        private final String url;
        public RedirectedToMediaPost(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RedirectedToMediaPost)) return false;

            RedirectedToMediaPost that = (RedirectedToMediaPost) o;

            return url.equals(that.url);
        }

        @NotNull
        public String toString() {
            return "RedirectedToMediaPost(url=" + url + ")";
        }

        public int hashCode() {
            return url.hashCode();
        }
    }

    /**
     * Holds a required url. Equality and hash are by url text, and only against another
     * NotificationUrlReceived.
     */
    final class NotificationUrlReceived implements UpgradeEvent {
        private final String url;
        public NotificationUrlReceived(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NotificationUrlReceived)) return false;

            NotificationUrlReceived that = (NotificationUrlReceived) o;

            return url.equals(that.url);
        }

        @NotNull
        public String toString() {
            return "NotificationUrlReceived(url=" + url + ")";
        }

        public int hashCode() {
            return url.hashCode();
        }
    }

    final class RedirectedToUrl implements UpgradeEvent {
        private final String url;
        public RedirectedToUrl(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RedirectedToUrl)) return false;

            RedirectedToUrl that = (RedirectedToUrl) o;

            return url.equals(that.url);
        }

        @NotNull
        public String toString() {
            return "RedirectedToUrl(url=" + url + ")";
        }

        public int hashCode() {
            return url.hashCode();
        }
    }

    /**
     * Carries a required code string. Equality and hash are by its text.
     */
    final class ExchangeAuthorizationCode implements UpgradeEvent {
        private final String code;

        public ExchangeAuthorizationCode(@NotNull String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            this.code = code;
        }

        public final String getCode() {
            return code;
        }

        @NotNull
        public String toString() {
            return "ExchangeAuthorizationCode(code=" + code + ")";
        }

        public int hashCode() {
            return code.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof ExchangeAuthorizationCode) {
                    UpgradeEvent.ExchangeAuthorizationCode that = (UpgradeEvent.ExchangeAuthorizationCode) other;
                    if (Intrinsics.areEqual(this.code, that.code)) {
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
     * The page's URL changed. Equality is by url text.
     */
    final class UrlChanged implements UpgradeEvent {
        private final String url;

        public UrlChanged(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }

        public boolean equals(Object o) {
            // A null argument fails the instanceof test, so the method returns false without
            // touching url.
            return this == o || (o instanceof UrlChanged && url.equals(((UrlChanged) o).url));
        }

        public int hashCode() {
            return url.hashCode();
        }

        @NotNull
        public String toString() {
            return "UrlChanged(url=" + url + ")";
        }
    }

    /**
     * The page's cookies changed, parsed into a map. Equality is by the map's entries.
     */
    final class CookiesChanged implements UpgradeEvent {
        private final Map webCookies;

        public CookiesChanged(@NotNull Map webCookies) {
            Intrinsics.checkNotNullParameter(webCookies, "webCookies");
            this.webCookies = webCookies;
        }

        public final Map getWebCookies() {
            return webCookies;
        }

        public boolean equals(Object o) {
            // A null argument fails the instanceof test. Otherwise the two cookie maps are
            // compared by their entries.
            return this == o || (o instanceof CookiesChanged && webCookies.equals(((CookiesChanged) o).webCookies));
        }

        public int hashCode() {
            return webCookies.hashCode();
        }

        @NotNull
        public String toString() {
            return "CookiesChanged(webCookies=" + webCookies + ")";
        }
    }

    /**
     * Parameterless and shared, and distinct from every other event because comparison is by
     * identity.
     */
    final class Dismissed implements UpgradeEvent {
        public static final UpgradeEvent.Dismissed INSTANCE = new UpgradeEvent.Dismissed();
        private Dismissed() {}
    }
}
