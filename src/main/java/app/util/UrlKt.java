package app.util;

import collections.CollectionsKt;

import app.core.AppConfig;

import app.ui.WebPages;

import id.Intrinsics;

import text.Regex;
import text.StringsKt;

import java.util.Collection;
import java.util.Iterator;

public abstract class UrlKt {
  /**
   * The id is taken from between the checkout posts path and "/available_tiers".
   */
  public static final String extractPostId(String $this$extractPostId) {
    Intrinsics.h($this$extractPostId, "<this>");
    return StringsKt.T0(StringsKt.N0($this$extractPostId, "/supporters/payments/checkout/posts/", null, 2, null), "/available_tiers", null, 2, null);
  }
  
  public static final boolean isVerifyUrl(String $this$isVerifyUrl) {
    Intrinsics.h($this$isVerifyUrl, "<this>");
    return (isSupportersHost($this$isVerifyUrl) && StringsKt.N($this$isVerifyUrl, "memberships/users/auth/verify", false, 2, null));
  }
  
  public static final boolean isCheckoutPaymentUrl(String $this$isCheckoutPaymentUrl) {
    Intrinsics.h($this$isCheckoutPaymentUrl, "<this>");
    return (isSupportersHost($this$isCheckoutPaymentUrl) && StringsKt.N($this$isCheckoutPaymentUrl, "/supporters/payments/checkout/payment", false, 2, null));
  }
  
  public static final boolean isCheckoutPostsUrl(String $this$isCheckoutPostsUrl) {
    Intrinsics.h($this$isCheckoutPostsUrl, "<this>");
    return (isSupportersHost($this$isCheckoutPostsUrl) && StringsKt.N($this$isCheckoutPostsUrl, "/supporters/payments/checkout/posts", false, 2, null));
  }
  
  public static final boolean isDiscordErrorUrl(String $this$isDiscordErrorUrl) {
    Intrinsics.h($this$isDiscordErrorUrl, "<this>");
    return (isSupportersHost($this$isDiscordErrorUrl) && StringsKt.N($this$isDiscordErrorUrl, "/supporters/api/v1/integrations/discord/callback?error=", false, 2, null));
  }
  
  public static final boolean isDiscordCodeUrl(String $this$isDiscordCodeUrl) {
    Intrinsics.h($this$isDiscordCodeUrl, "<this>");
    return (isSupportersHost($this$isDiscordCodeUrl) && StringsKt.N($this$isDiscordCodeUrl, "/supporters/api/v1/integrations/discord/callback?code=", false, 2, null));
  }
  
  public static final boolean isDiscordUrl(String $this$isDiscordUrl) {
    Intrinsics.h($this$isDiscordUrl, "<this>");
    return (isSupportersHost($this$isDiscordUrl) && StringsKt.N($this$isDiscordUrl, "/supporters/api/v1/integrations/discord/", false, 2, null));
  }
  
  // Checks the URL, without its "https://" prefix, against the configured domain.
  public static final boolean isSupportersHost(String $this$isSupportersHost) {
    Intrinsics.h($this$isSupportersHost, "<this>");
    String rest = $this$isSupportersHost.startsWith("https://") ? $this$isSupportersHost.substring("https://".length()) : $this$isSupportersHost;
    String domain = AppConfig.INSTANCE.getDomain();
    // A missing or empty domain matches nothing, so every check built on this one returns false.
    if (domain == null || domain.length() == 0 || !rest.startsWith(domain))
      return false; 
    // An exact match, or a domain ending in "/", needs no boundary check.
    if (rest.length() == domain.length() || domain.endsWith("/"))
      return true; 
    // Boundary check: for domain "a.com", "a.com/x" and "a.com?q" match, but "a.com.b.net" and
    // "a.com:8080" do not.
    char next = rest.charAt(domain.length());
    return (next == '/' || next == '?' || next == '#');
  }
  
  public static final boolean isSupportersPage(String $this$isSupportersPage) {
    Intrinsics.h($this$isSupportersPage, "<this>");
    // The host is checked first, so the patterns only ever see URLs on the configured domain.
    if (!isSupportersHost($this$isSupportersPage))
      return false; 
    Iterable<String> $this$any$iv = (Iterable)CollectionsKt.q(new String[] { ".*/supporters", ".*/supporters\\?.*", ".*/supporters/.*", ".*/memberships/users/auth/logout.*", ".*/memberships/errors/.*" });
    if ($this$any$iv instanceof Collection && ((Collection)$this$any$iv).isEmpty())
      return false; 
    Iterator<String> iterator = $this$any$iv.iterator();
    while (iterator.hasNext()) {
      String pattern = iterator.next();
      // A new Regex is built for each pattern on every call.
      Regex regex = new Regex(pattern);
      CharSequence charSequence = $this$isSupportersPage;
      if (regex.a(charSequence))
        return true; 
    } 
    return false;
  }
  
  public static final boolean isPerksUrl(String $this$isPerksUrl) {
    Intrinsics.h($this$isPerksUrl, "<this>");
    return (isSupportersHost($this$isPerksUrl) && StringsKt.N($this$isPerksUrl, "/supporters/perks", false, 2, null));
  }
  
  /**
   * Unlike the other checks here, this one does not call isSupportersHost.
   */
  public static final boolean hasPlanChange(String $this$hasPlanChange) {
    Intrinsics.h($this$hasPlanChange, "<this>");
    return StringsKt.N($this$hasPlanChange, "plan_change=true", false, 2, null);
  }
  
  /**
   * The plan_change flag splits mobile pricing URLs, so isPricingPlanChangeUrl and isPricingUrl
   * never both hold for one URL.
   */
  public static final boolean isPricingPlanChangeUrl(String $this$isPricingPlanChangeUrl) {
    Intrinsics.h($this$isPricingPlanChangeUrl, "<this>");
    return (isSupportersHost($this$isPricingPlanChangeUrl) && StringsKt.N($this$isPricingPlanChangeUrl, "/supporters/mobile/pricing", false, 2, null) && hasPlanChange($this$isPricingPlanChangeUrl));
  }
  
  public static final boolean isPricingUrl(String $this$isPricingUrl) {
    Intrinsics.h($this$isPricingUrl, "<this>");
    return (isSupportersHost($this$isPricingUrl) && StringsKt.N($this$isPricingUrl, "/supporters/mobile/pricing", false, 2, null) && !hasPlanChange($this$isPricingUrl));
  }
  
  public static final boolean isPricingPageUrl(String $this$isPricingPageUrl) {
    Intrinsics.h($this$isPricingPageUrl, "<this>");
    return (isSupportersHost($this$isPricingPageUrl) && StringsKt.N($this$isPricingPageUrl, "/supporters/pricing", false, 2, null));
  }
  
  public static final boolean isSignInUrl(String $this$isSignInUrl) {
    Intrinsics.h($this$isSignInUrl, "<this>");
    return (isSupportersHost($this$isSignInUrl) && StringsKt.N($this$isSignInUrl, "/supporters/mobile/sign_in", false, 2, null));
  }
  
  public static final boolean isStartUrl(String $this$isStartUrl) {
    Intrinsics.h($this$isStartUrl, "<this>");
    // Exact string equality, so any extra trailing slash, query or fragment makes this false.
    return $this$isStartUrl.equals(WebPages.INSTANCE.getStartUrl());
  }
}
