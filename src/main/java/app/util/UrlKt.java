/*
 * Classifies URLs of the supporters site loaded in the app. Most checks first require
 * isSupportersHost, which compares the URL with the configured domain, and then look for a
 * case-sensitive path fragment anywhere in the string. hasPlanChange splits the mobile pricing
 * page into a plan change case and a plain pricing case. isStartUrl compares with the start page
 * by exact string equality.
 */
package app.util;

import kotlin.collections.CollectionsKt;

import app.core.AppConfig;

import app.ui.WebPages;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.Iterator;

public abstract class UrlKt {
  public static final String extractPostId(String $this$extractPostId) {
    Intrinsics.checkNotNullParameter($this$extractPostId, "<this>");
    // Example: ".../supporters/payments/checkout/posts/42/available_tiers" yields "42". A URL
    // without the posts marker passes through whole, and a URL without the suffix keeps everything
    // after the marker.
    String after = StringsKt.substringAfter($this$extractPostId, "/supporters/payments/checkout/posts/", $this$extractPostId);
    return StringsKt.substringBefore(after, "/available_tiers", after);
  }
  
  public static final boolean isVerifyUrl(String $this$isVerifyUrl) {
    Intrinsics.checkNotNullParameter($this$isVerifyUrl, "<this>");
    return (isSupportersHost($this$isVerifyUrl) && StringsKt.contains($this$isVerifyUrl, "memberships/users/auth/verify", false));
  }
  
  public static final boolean isCheckoutPaymentUrl(String $this$isCheckoutPaymentUrl) {
    Intrinsics.checkNotNullParameter($this$isCheckoutPaymentUrl, "<this>");
    return (isSupportersHost($this$isCheckoutPaymentUrl) && StringsKt.contains($this$isCheckoutPaymentUrl, "/supporters/payments/checkout/payment", false));
  }
  
  public static final boolean isCheckoutPostsUrl(String $this$isCheckoutPostsUrl) {
    Intrinsics.checkNotNullParameter($this$isCheckoutPostsUrl, "<this>");
    return (isSupportersHost($this$isCheckoutPostsUrl) && StringsKt.contains($this$isCheckoutPostsUrl, "/supporters/payments/checkout/posts", false));
  }
  
  public static final boolean isDiscordErrorUrl(String $this$isDiscordErrorUrl) {
    Intrinsics.checkNotNullParameter($this$isDiscordErrorUrl, "<this>");
    // The query must begin with "error=" right after "callback?", so an error parameter placed
    // second is not matched.
    return (isSupportersHost($this$isDiscordErrorUrl) && StringsKt.contains($this$isDiscordErrorUrl, "/supporters/api/v1/integrations/discord/callback?error=", false));
  }
  
  public static final boolean isDiscordCodeUrl(String $this$isDiscordCodeUrl) {
    Intrinsics.checkNotNullParameter($this$isDiscordCodeUrl, "<this>");
    // As with the error check, "code=" must be the first query parameter to match.
    return (isSupportersHost($this$isDiscordCodeUrl) && StringsKt.contains($this$isDiscordCodeUrl, "/supporters/api/v1/integrations/discord/callback?code=", false));
  }
  
  public static final boolean isDiscordUrl(String $this$isDiscordUrl) {
    Intrinsics.checkNotNullParameter($this$isDiscordUrl, "<this>");
    // Any URL accepted by isDiscordErrorUrl or isDiscordCodeUrl also passes this broader check.
    return (isSupportersHost($this$isDiscordUrl) && StringsKt.contains($this$isDiscordUrl, "/supporters/api/v1/integrations/discord/", false));
  }
  
  // Checks the URL, without its "https://" prefix, against the configured domain.
  public static final boolean isSupportersHost(String $this$isSupportersHost) {
    Intrinsics.checkNotNullParameter($this$isSupportersHost, "<this>");
    String rest = $this$isSupportersHost.startsWith("https://") ? $this$isSupportersHost.substring("https://".length()) : $this$isSupportersHost;
    String domain = AppConfig.INSTANCE.getDomain();
    // A null or empty domain rejects every URL, so every check built on this one also fails.
    if (domain == null || domain.length() == 0 || !rest.startsWith(domain))
      return false; 
    // An exact match, or a domain that already ends in "/", needs no boundary check.
    if (rest.length() == domain.length() || domain.endsWith("/"))
      return true; 
    char next = rest.charAt(domain.length());
    return (next == '/' || next == '?' || next == '#');
  }
  
  public static final boolean isSupportersPage(String $this$isSupportersPage) {
    Intrinsics.checkNotNullParameter($this$isSupportersPage, "<this>");
    if (!isSupportersHost($this$isSupportersPage))
      return false; 
    Iterable<String> $this$any$iv = (Iterable)CollectionsKt.listOf(new String[] { ".*/supporters", ".*/supporters\\?.*", ".*/supporters/.*", ".*/memberships/users/auth/logout.*", ".*/memberships/errors/.*" });
    if ($this$any$iv instanceof Collection && ((Collection)$this$any$iv).isEmpty())
      return false; 
    Iterator<String> iterator = $this$any$iv.iterator();
    while (iterator.hasNext()) {
      String pattern = iterator.next();
      Regex regex = new Regex(pattern);
      CharSequence charSequence = $this$isSupportersPage;
      if (regex.matches(charSequence))
        return true; 
    } 
    return false;
  }
  
  public static final boolean isPerksUrl(String $this$isPerksUrl) {
    Intrinsics.checkNotNullParameter($this$isPerksUrl, "<this>");
    return (isSupportersHost($this$isPerksUrl) && StringsKt.contains($this$isPerksUrl, "/supporters/perks", false));
  }
  
  public static final boolean hasPlanChange(String $this$hasPlanChange) {
    Intrinsics.checkNotNullParameter($this$hasPlanChange, "<this>");
    // Looks anywhere in the URL, so the text counts in any parameter or path and even as part of a
    // longer value such as "plan_change=trueish".
    return StringsKt.contains($this$hasPlanChange, "plan_change=true", false);
  }
  
  public static final boolean isPricingPlanChangeUrl(String $this$isPricingPlanChangeUrl) {
    Intrinsics.checkNotNullParameter($this$isPricingPlanChangeUrl, "<this>");
    // Together with isPricingUrl, this splits the mobile pricing page by hasPlanChange, so a URL
    // satisfies at most one of the two.
    return (isSupportersHost($this$isPricingPlanChangeUrl) && StringsKt.contains($this$isPricingPlanChangeUrl, "/supporters/mobile/pricing", false) && hasPlanChange($this$isPricingPlanChangeUrl));
  }
  
  public static final boolean isPricingUrl(String $this$isPricingUrl) {
    Intrinsics.checkNotNullParameter($this$isPricingUrl, "<this>");
    return (isSupportersHost($this$isPricingUrl) && StringsKt.contains($this$isPricingUrl, "/supporters/mobile/pricing", false) && !hasPlanChange($this$isPricingUrl));
  }
  
  public static final boolean isPricingPageUrl(String $this$isPricingPageUrl) {
    Intrinsics.checkNotNullParameter($this$isPricingPageUrl, "<this>");
    // "/supporters/mobile/pricing" does not contain "/supporters/pricing", so mobile pricing URLs
    // fail this check.
    return (isSupportersHost($this$isPricingPageUrl) && StringsKt.contains($this$isPricingPageUrl, "/supporters/pricing", false));
  }
  
  public static final boolean isSignInUrl(String $this$isSignInUrl) {
    Intrinsics.checkNotNullParameter($this$isSignInUrl, "<this>");
    return (isSupportersHost($this$isSignInUrl) && StringsKt.contains($this$isSignInUrl, "/supporters/mobile/sign_in", false));
  }
  
  public static final boolean isStartUrl(String $this$isStartUrl) {
    Intrinsics.checkNotNullParameter($this$isStartUrl, "<this>");
    // Exact, case-sensitive equality with no host check, so a trailing slash or an added query
    // makes it false.
    return $this$isStartUrl.equals(WebPages.INSTANCE.getStartUrl());
  }
}
