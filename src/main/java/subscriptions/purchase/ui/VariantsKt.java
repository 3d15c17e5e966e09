/*
 * Draws a subscription plan picker: a header, a scrolling list of product cards, and a join-now
 * button pinned inside an outer box. variantsList loops over the products and calls variant once
 * per item. variant chooses the card text by Product subtype and passes it to variantBody, which
 * adds a badge below the text only for yearly products. Each method takes a composer plus packed
 * `changed` flags and may skip its body. Each registers a restart callback that calls it again
 * with the same arguments. No state is kept between calls; the selection and both click callbacks
 * come from the caller.
 */
package subscriptions.purchase.ui;

import E.g_2;

import G0.B_2;

import K.K1_2;
import K.Q0_2;
import K.c1_2;
import K.k_2;
import K.m_2;
import K.p_2;
import K.y_2;

import Uc.F_2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.common.ui.BoxesKt;
import app.common.ui.ButtonStyle;
import app.common.ui.ButtonVariant;
import app.common.ui.ButtonsKt;
import app.common.ui.StyledButtonDefaults;
import app.common.ui.StyledTextKt;

import d0.y0_2;

import hd.l_2;

import id.t_2;
import id.u_2;

import java.util.List;

import app.billing2.Product;

import app.core.StringResIds;

import t0.I_2;

import app.theme.AppTheme;
import app.theme.AppTypography;
import app.theme.Dimens;

import y.L_2;

/**
 * Holds only static methods; variant is private and is reached from outside only through
 * accessVariant.
 */
public abstract class VariantsKt {
    /**
     * Renders a text chip whose background comes from the theme surface colour, inside a box that
     * also carries the caller's modifier. Bit 0 of `defaults` means no modifier was supplied, and
     * bit 1 means no text was supplied.
     */
    public static final void badge(Modifier modifier, String text, m_2 composer, int changed, int defaults) {
        // dirty starts as the caller's flags and gains bits below: 3 bits per argument, with the
        // modifier in mask 0xe and the text in mask 0x70.
        int dirty = changed;
        t_2.h(text, "text");
        m_2 restartComposer = composer.q(-1607946362);
        // The Modifier.Companion default is substituted only on the non-skip path at 81, so a
        // skipped call keeps whatever value was passed in.
        int modifierDefault = defaults & 1;
        Modifier badgeModifier;
        // Change-tracking bits for the modifier and text arguments
        if (modifierDefault != 0) {
            dirty = changed | 6;
            badgeModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            badgeModifier = modifier;
            // Worked example: if restartComposer.T(modifier) returns true, the modifier slot
            // becomes 4 (bit 2); otherwise it becomes 2 (bit 1).
            dirty = (restartComposer.T(modifier) ? 4 : 2) | changed;
        } else {
            badgeModifier = modifier;
        }
        if ((2 & defaults) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // Same scheme one slot higher: 32 if restartComposer.T(text) is true, else 16.
            dirty |= restartComposer.T(text) ? 32 : 16;
        }
        // 0x5b tests bit 0, bits 1 and 3, and bits 4 and 6. The value 18 needs bits 1 and 4 set
        // and the rest clear. So the skip path is possible only when neither slot took the 4/32
        // result, for example dirty = 2|16. Even then it is taken only if restartComposer.v() is
        // also true.
        if ((dirty & 0x5b) == 18 && restartComposer.v()) {
            restartComposer.C();
        } else {
            if (modifierDefault != 0) {
                badgeModifier = Modifier.Companion;
            }
            if (p_2.H()) {
                p_2.Q(-1607946362, dirty, -1,
                        "com.example.shop.android.subscriptions.purchase.ui.Badge (Variants.kt:160)");
            }
            Modifier.Companion companion = Modifier.Companion;
            AppTheme theme = AppTheme.INSTANCE;
            // The surface background is applied first and the caller's badgeModifier is chained
            // after it, so caller padding or alignment wraps the coloured shape.
            Modifier boxModifier = BackgroundKt.c(companion, theme.getColors(restartComposer, 6).getSurface(), g_2.a(50)).then(badgeModifier);
            I_2 boxPolicy = BoxKt.h(W.b_2.a.d(), false);
            int boxKeyHash = k_2.a(restartComposer, 0);
            y_2 boxLocalMap = restartComposer.G();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
            v0.g_2.a_2 nodeFactory = v0.g_2.s;
            hd.a_2 boxConstructor = nodeFactory.a();
            // Node setup: a new node is created from boxConstructor when restartComposer.m() is
            // true, otherwise I() is called. Then the policy, local map, key hash and materialized
            // modifier are written through boxUpdater. The same sequence is repeated for every box
            // and column in this class.
            if (!(restartComposer.x() instanceof K.g_2)) {
                k_2.c();
            }
            restartComposer.u();
            if (restartComposer.m()) {
                restartComposer.s(boxConstructor);
            } else {
                restartComposer.I();
            }
            m_2 boxUpdater = K1_2.a(restartComposer);
            K1_2.c(boxUpdater, boxPolicy, nodeFactory.e());
            K1_2.c(boxUpdater, boxLocalMap, nodeFactory.g());
            hd.p_2 boxSetHash = nodeFactory.b();
            // The key hash is rewritten only on the m() path or when the stored value differs from
            // boxKeyHash, which avoids redundant writes on later passes.
            if (boxUpdater.m() || !t_2.d(boxUpdater.f(), boxKeyHash)) {
                boxUpdater.K(boxKeyHash);
                boxUpdater.B(boxKeyHash, boxSetHash);
            }
            K1_2.c(boxUpdater, boxMaterialized, nodeFactory.f());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            long textColor = theme.getColors(restartComposer, 6).getOnSurface();
            AppTypography.Style textStyle = theme.getTypography(restartComposer, 6).getCaption();
            B_2 fontWeight = B_2.b.a();
            // Masking dirty with 0x70 forwards only the text slot. It lines up with StyledText's
            // second parameter, so no shift is needed; 0x180006 and 432 are fixed flags for the
            // remaining arguments.
            StyledTextKt.StyledText(PaddingKt.j(companion, Dimens.getDimens().getSpacing().getBadgePaddingHorizontal(), Dimens.getDimens().getSpacing().getSpacingSmall()), text, textColor, textStyle, 0,
                    null, fontWeight, 0, 0, restartComposer, dirty & 0x70 | 0x180006, 432);
            restartComposer.R();
            if (p_2.H()) {
                p_2.P();
            }
        }
        // A restart callback is registered only when restartComposer.z() returns a scope.
        c1_2 scope = restartComposer.z();
        if (scope != null) {
            Modifier restartModifier = badgeModifier;
            final class BadgeRestart extends u_2 implements hd.p_2 {
                BadgeRestart() {
                    super(2);
                }

                public final void restart(m_2 recomposer, int changedFlags) {
                    // Passes the caller's original `changed` with bit 0 set, not dirty, and the
                    // same `defaults`. The modifier default is therefore resolved again on the
                    // next run.
                    VariantsKt.badge(restartModifier, text, recomposer, Q0_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((m_2) o, ((Number) o1).intValue());
                    return F_2.a;
                }
            }
            scope.a(new BadgeRestart());
        }
    }

    /**
     * Draws one product as a clickable card. Tapping the card passes this product to
     * onVariantSelected. The selected card uses ButtonVariant.Disabled and the others use Primary.
     */
    private static final void variant(Product variant, boolean selectedVariant, l_2 onVariantSelected, m_2 composer, int changed) {
        m_2 restartComposer = composer.q(914195225);
        int dirty;
        if ((changed & 0xe) == 0) {
            // Slots: the product uses mask 0xe, selectedVariant uses 0x70 (checked via c), and the
            // callback uses 0x380 (checked via l); each gets the high or low value as in badge.
            dirty = (restartComposer.T(variant) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.c(selectedVariant) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= restartComposer.l(onVariantSelected) ? 256 : 128;
        }
        // 0x2db tests bit 0 and the low two checked bits of each of the three slots. The value 146
        // (2|16|128) is matched only when no slot took its high value, for example none of 4, 32
        // or 256.
        if ((dirty & 0x2db) == 146 && restartComposer.v()) {
            restartComposer.C();
        } else {
            if (p_2.H()) {
                p_2.Q(914195225, dirty, -1,
                        "com.example.shop.android.subscriptions.purchase.ui.Variant (Variants.kt:83)");
            }
            // VariantClick captures variant and onVariantSelected from this call, so each card
            // reports its own product.
            final class VariantClick extends u_2 implements hd.a_2 {
                VariantClick() {
                    super(0);
                }

                public final void onClick() {
                    onVariantSelected.invoke(variant);
                }

                @Override
                public Object d() {
                    onClick();
                    return F_2.a;
                }
            }
            final class VariantContent extends u_2 implements hd.p_2 {
                VariantContent() {
                    super(2);
                }

                public final void content(m_2 contentComposer, int contentChanged) {
                    if ((contentChanged & 0xb) == 2 && contentComposer.v()) {
                        contentComposer.C();
                    } else {
                        if (p_2.H()) {
                            p_2.Q(-1328641838, contentChanged, -1,
                                    "com.example.shop.android.subscriptions.purchase.ui.Variant.<anonymous> (Variants.kt:90)");
                        }
                        Product product = variant;
                        // Monthly card: the price is formatted from getPrice. `defaults` 24 sets
                        // bits 3 and 4, so variantBody falls back to hasBadge = false and
                        // badgeText = null.
                        if (product instanceof Product.MonthlyProduct) {
                            contentComposer.U(821885531);
                            VariantsKt.variantBody(y0.f_2.a(StringResIds.monthlyTitle, contentComposer, 0), y0.f_2.b(StringResIds.priceFormat, new Object[]{variant.getPrice()}, contentComposer, 64),
                                    y0.f_2.a(StringResIds.monthlySubtitle, contentComposer, 0), false, null, contentComposer, 0, 24);
                            contentComposer.J();
                        } else if (product instanceof Product.YearlyProduct) {
                            contentComposer.U(822226097);
                            String title = y0.f_2.a(StringResIds.yearlyTitle, contentComposer, 0);
                            String primary = y0.f_2.b(StringResIds.priceFormat, new Object[]{((Product.YearlyProduct) variant).getTotalPrice()}, contentComposer, 64);
                            String secondary = y0.f_2.b(StringResIds.yearlySubtitle, new Object[]{variant.getPrice()}, contentComposer, 64);
                            int badgeRes = StringResIds.badgeFormat;
                            Object discount = ((Product.YearlyProduct) variant).getDiscount();
                            // The 3072 flags (0xc00) fill variantBody's hasBadge slot, so
                            // variantBody does not check hasBadge itself.
                            VariantsKt.variantBody(title, primary, secondary, true,
                                    y0.f_2.b(badgeRes, new Object[]{discount == null ? Integer.valueOf(0) : discount}, contentComposer, 64), contentComposer, 3072,
                                    0);
                            contentComposer.J();
                        } else {
                            contentComposer.U(822681921);
                            contentComposer.J();
                        }
                        if (p_2.H()) {
                            p_2.P();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((m_2) o, ((Number) o1).intValue());
                    return F_2.a;
                }
            }
            // 384 (0x180) fills the third argument slot of AppBox, the content lambda. The lambda
            // is wrapped by S.c_2.e under the same key, -1328641838, that the content passes to
            // p_2.Q.
            BoxesKt.AppBox(ClickableKt.d(SizeKt.g(Modifier.Companion,
                    0.0F, 1, null), false, null, null, new VariantClick(), 7, null), selectedVariant ? ButtonVariant.Disabled.INSTANCE : ButtonVariant.Primary.INSTANCE,
                    S.c_2.e(-1328641838, true, new VariantContent(), restartComposer, 54), restartComposer, 384, 0);
            if (p_2.H()) {
                p_2.P();
            }
        }
        c1_2 scope = restartComposer.z();
        if (scope != null) {
            final class VariantRestart extends u_2 implements hd.p_2 {
                VariantRestart() {
                    super(2);
                }

                public final void restart(m_2 recomposer, int changedFlags) {
                    // Goes through the public accessVariant because this local class is compiled
                    // separately from VariantsKt and cannot call the private variant directly.
                    VariantsKt.accessVariant(variant, selectedVariant, onVariantSelected, recomposer, Q0_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((m_2) o, ((Number) o1).intValue());
                    return F_2.a;
                }
            }
            scope.a(new VariantRestart());
        }
    }

    /**
     * Lays out a column with title, price and subtitle, and optionally a badge box afterwards.
     * Bits 3 and 4 of `defaults` stand for an omitted hasBadge and badgeText; bits 0–2 only mark
     * the three string slots.
     */
    public static final void variantBody(String titleText, String primaryText, String secondaryText, boolean hasBadge, String badgeText, m_2 composer, int changed, int defaults) {
        int dirty = changed;
        t_2.h(titleText, "titleText");
        t_2.h(primaryText, "primaryText");
        t_2.h(secondaryText, "secondaryText");
        m_2 restartComposer = composer.q(-461246312);
        // When a defaults bit is set, the slot gets its full pattern (6, 0x30, 0x180, 0xc00 or
        // 0x6000) and no check runs for that argument.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.T(titleText) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.T(primaryText) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.T(secondaryText) ? 256 : 128;
        }
        int hasBadgeDefault = defaults & 8;
        if (hasBadgeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.c(hasBadge) ? 2048 : 1024;
        }
        int badgeTextDefault = defaults & 0x10;
        String actualBadgeText;
        if (badgeTextDefault != 0) {
            dirty |= 0x6000;
            actualBadgeText = badgeText;
        } else if ((0xe000 & changed) == 0) {
            actualBadgeText = badgeText;
            dirty |= restartComposer.T(badgeText) ? 16384 : 8192;
        } else {
            actualBadgeText = badgeText;
        }
        // 0xb6db covers bit 0 and two bits of each of the five slots. 9362 = 2+16+128+1024+8192,
        // so skipping is possible only when no slot took its high value (4, 32, 256, 2048 or
        // 16384).
        if ((0xb6db & dirty) == 9362 && restartComposer.v()) {
            restartComposer.C();
        } else {
            // Defaults are applied only here, on the non-skip path. The restart callback receives
            // these resolved values.
            if (hasBadgeDefault != 0) {
                hasBadge = false;
            }
            if (badgeTextDefault != 0) {
                actualBadgeText = null;
            }
            if (p_2.H()) {
                p_2.Q(-461246312, dirty, -1,
                        "com.example.shop.android.subscriptions.purchase.ui.VariantBody (Variants.kt:119)");
            }
            W.b_2.a_2 alignment = W.b_2.a;
            W.b_2.b_3 horizontalAlignment = alignment.f();
            Modifier.Companion companion = Modifier.Companion;
            Modifier columnModifier = SizeKt.g(PaddingKt.i(companion,
                    Dimens.getDimens().getSpacing().getSpacingAll()), 0.0F, 1, null);
            I_2 columnPolicy = y.i_2.a(y.b_2.a.f(), horizontalAlignment, restartComposer, 48);
            int columnKeyHash = k_2.a(restartComposer, 0);
            y_2 columnLocalMap = restartComposer.G();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            v0.g_2.a_2 nodeFactory = v0.g_2.s;
            hd.a_2 columnConstructor = nodeFactory.a();
            if (!(restartComposer.x() instanceof K.g_2)) {
                k_2.c();
            }
            restartComposer.u();
            if (restartComposer.m()) {
                restartComposer.s(columnConstructor);
            } else {
                restartComposer.I();
            }
            m_2 columnUpdater = K1_2.a(restartComposer);
            K1_2.c(columnUpdater, columnPolicy, nodeFactory.e());
            K1_2.c(columnUpdater, columnLocalMap, nodeFactory.g());
            hd.p_2 columnSetHash = nodeFactory.b();
            if (columnUpdater.m() || !t_2.d(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.K(columnKeyHash);
                columnUpdater.B(columnKeyHash, columnSetHash);
            }
            K1_2.c(columnUpdater, columnMaterialized, nodeFactory.f());
            y.m_2 columnScope = y.m_2.a;
            AppTheme theme = AppTheme.INSTANCE;
            // `dirty << 3 & 0x70` moves the title slot up into StyledText's second slot. Example:
            // a title slot of 4 (bit 2) becomes 32 after the shift.
            StyledTextKt.StyledText(null, titleText, theme.getColors(restartComposer, 6).getTextPrimary(), theme.getTypography(restartComposer, 6).getBody16(), 0, null, null, 0, 0, restartComposer, dirty << 3 & 0x70, 497);
            L_2.a(SizeKt.h(companion, Dimens.getDimens().getSpacing().getSpacingSmall()), restartComposer, 6);
            // The primary text is already the second argument, so its slot (0x70) is passed
            // unshifted.
            StyledTextKt.StyledText(null, primaryText, theme.getColors(restartComposer, 6).getTextPrimary(), theme.getTypography(restartComposer, 6).getHeading24(), 0, null, null, 0, 0, restartComposer, dirty & 0x70, 497);
            L_2.a(SizeKt.h(companion, Dimens.getDimens().getSpacing().getSpacingSmall()), restartComposer, 6);
            // `dirty >> 3 & 0x70` moves the secondary slot from bits 7–9 down to bits 4–6. Its
            // colour is TextPrimary passed through y0_2.k with 0.5.
            StyledTextKt.StyledText(null, secondaryText, y0_2.k(theme.getColors(restartComposer, 6).getTextPrimary(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), theme.getTypography(restartComposer, 6).getBody16(), 0, null, null,
                    0, 0, restartComposer, dirty >> 3 & 0x70, 497);
            // The column is closed before the badge box is opened, so the badge is a sibling
            // placed after the column, not a child of it.
            restartComposer.R();
            // Only the yearly branch in variant passes hasBadge as true, and it always supplies a
            // formatted badge text.
            if (hasBadge) {
                Modifier badgeRowModifier = PaddingKt.j(SizeKt.g(companion,
                        0.0F, 1, null), Dimens.getDimens().getSpacing().getSpacingSmall(), Dimens.getDimens().getSpacing().getBadgeRowPadding());
                I_2 badgeBoxPolicy = BoxKt.h(alignment.n(), false);
                int badgeKeyHash = k_2.a(restartComposer, 0);
                y_2 badgeLocalMap = restartComposer.G();
                Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(restartComposer, badgeRowModifier);
                hd.a_2 badgeConstructor = nodeFactory.a();
                if (!(restartComposer.x() instanceof K.g_2)) {
                    k_2.c();
                }
                restartComposer.u();
                if (restartComposer.m()) {
                    restartComposer.s(badgeConstructor);
                } else {
                    restartComposer.I();
                }
                m_2 badgeUpdater = K1_2.a(restartComposer);
                K1_2.c(badgeUpdater, badgeBoxPolicy, nodeFactory.e());
                K1_2.c(badgeUpdater, badgeLocalMap, nodeFactory.g());
                hd.p_2 badgeSetHash = nodeFactory.b();
                if (badgeUpdater.m() || !t_2.d(badgeUpdater.f(), badgeKeyHash)) {
                    badgeUpdater.K(badgeKeyHash);
                    badgeUpdater.B(badgeKeyHash, badgeSetHash);
                }
                K1_2.c(badgeUpdater, badgeMaterialized, nodeFactory.f());
                Modifier badgeModifier = BoxScopeInstance.INSTANCE.e(companion, alignment.m());
                t_2.e(actualBadgeText);
                badge(badgeModifier, actualBadgeText, restartComposer, 0, 0);
                restartComposer.R();
            }
            if (p_2.H()) {
                p_2.P();
            }
        }
        c1_2 scope = restartComposer.z();
        if (scope != null) {
            // Captures hasBadge and badgeText as resolved above, together with the original
            // `defaults`, so the restart runs the default handling again.
            boolean restartHasBadge = hasBadge;
            String restartBadgeText = actualBadgeText;
            final class VariantBodyRestart extends u_2 implements hd.p_2 {
                VariantBodyRestart() {
                    super(2);
                }

                public final void restart(m_2 recomposer, int changedFlags) {
                    VariantsKt.variantBody(titleText, primaryText, secondaryText, restartHasBadge, restartBadgeText, recomposer, Q0_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((m_2) o, ((Number) o1).intValue());
                    return F_2.a;
                }
            }
            scope.a(new VariantBodyRestart());
        }
    }

    /**
     * Renders the full picker. No skip check exists here, so the body runs on every call. Each
     * product's selected flag comes from comparing it with selectedVariant via t_2.d.
     */
    public static final void variantsList(List variants, Product selectedVariant, l_2 onVariantSelected, l_2 onJoinNowButtonClick, m_2 composer, int changed) {
        t_2.h(variants, "variants");
        t_2.h(selectedVariant, "selectedVariant");
        t_2.h(onVariantSelected, "onVariantSelected");
        t_2.h(onJoinNowButtonClick, "onJoinNowButtonClick");
        m_2 restartComposer = composer.q(-1549405223);
        if (p_2.H()) {
            p_2.Q(-1549405223, changed, -1,
                    "com.example.shop.android.subscriptions.purchase.ui.VariantsList (Variants.kt:41)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Outer box: the background and padding wrap everything. The scrolling column and the
        // join-now button are both children of this box.
        Modifier fillModifier = SizeKt.e(companion, 0.0F, 1, null);
        AppTheme theme = AppTheme.INSTANCE;
        Modifier containerModifier = PaddingKt.j(BackgroundKt.d(fillModifier,
                theme.getColors(restartComposer, 6).getBackground(), null, 2, null), Dimens.getDimens().getSpacing().getPaddingHorizontal(), Dimens.getDimens().getSpacing().getPaddingVertical());
        W.b_2.a_2 alignment = W.b_2.a;
        I_2 boxPolicy = BoxKt.h(alignment.n(), false);
        int boxKeyHash = k_2.a(restartComposer, 0);
        y_2 boxLocalMap = restartComposer.G();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(restartComposer, containerModifier);
        v0.g_2.a_2 nodeFactory = v0.g_2.s;
        hd.a_2 boxConstructor = nodeFactory.a();
        if (!(restartComposer.x() instanceof K.g_2)) {
            k_2.c();
        }
        restartComposer.u();
        if (restartComposer.m()) {
            restartComposer.s(boxConstructor);
        } else {
            restartComposer.I();
        }
        m_2 boxUpdater = K1_2.a(restartComposer);
        K1_2.c(boxUpdater, boxPolicy, nodeFactory.e());
        K1_2.c(boxUpdater, boxLocalMap, nodeFactory.g());
        hd.p_2 boxSetHash = nodeFactory.b();
        if (boxUpdater.m() || !t_2.d(boxUpdater.f(), boxKeyHash)) {
            boxUpdater.K(boxKeyHash);
            boxUpdater.B(boxKeyHash, boxSetHash);
        }
        K1_2.c(boxUpdater, boxMaterialized, nodeFactory.f());
        y.e_2 boxScope = BoxScopeInstance.INSTANCE;
        // rememberScrollState is called with 0 as the first argument, and the resulting state is
        // passed to the column modifier.
        Modifier scrollModifier = ScrollKt.d(companion,
                ScrollKt.rememberScrollState(0, restartComposer, 0, 1), false, null, false, 14, null);
        W.b_2.b_3 horizontalAlignment = alignment.f();
        y.b_2 arrangement = y.b_2.a;
        I_2 columnPolicy = y.i_2.a(arrangement.f(), horizontalAlignment, restartComposer, 48);
        int columnKeyHash = k_2.a(restartComposer, 0);
        y_2 columnLocalMap = restartComposer.G();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restartComposer, scrollModifier);
        hd.a_2 columnConstructor = nodeFactory.a();
        if (!(restartComposer.x() instanceof K.g_2)) {
            k_2.c();
        }
        restartComposer.u();
        if (restartComposer.m()) {
            restartComposer.s(columnConstructor);
        } else {
            restartComposer.I();
        }
        m_2 columnUpdater = K1_2.a(restartComposer);
        K1_2.c(columnUpdater, columnPolicy, nodeFactory.e());
        K1_2.c(columnUpdater, columnLocalMap, nodeFactory.g());
        hd.p_2 columnSetHash = nodeFactory.b();
        if (columnUpdater.m() || !t_2.d(columnUpdater.f(), columnKeyHash)) {
            columnUpdater.K(columnKeyHash);
            columnUpdater.B(columnKeyHash, columnSetHash);
        }
        K1_2.c(columnUpdater, columnMaterialized, nodeFactory.f());
        y.m_2 columnScope = y.m_2.a;
        Modifier titleModifier = SizeKt.g(companion, 0.0F, 1, null);
        String title = y0.f_2.a(StringResIds.variantsHeader, restartComposer, 0);
        long titleColor = theme.getColors(restartComposer, 6).getTextPrimary();
        AppTypography.Style titleStyle = theme.getTypography(restartComposer, 6).getHeading20();
        int titleTextOption = M0.i_2.b.f();
        m_2 textComposer;
        // textComposer and listComposer are the same object as restartComposer, just held under
        // other names.
        m_2 listComposer = textComposer = restartComposer;
        StyledTextKt.StyledText(titleModifier, title, titleColor, titleStyle, titleTextOption, null, null, 0, 0, textComposer, 6, 480);
        L_2.a(SizeKt.h(companion, Dimens.getDimens().getSpacing().getSpacingAll()), listComposer, 6);
        // The inner column that holds the cards uses arrangement.m with spacingAll and
        // alignment.j(), separate from the outer column's policy.
        I_2 listPolicy = y.i_2.a(arrangement.m(Dimens.getDimens().getSpacing().getSpacingAll()), alignment.j(), listComposer, 6);
        int listKeyHash = k_2.a(listComposer, 0);
        y_2 listLocalMap = listComposer.G();
        Modifier listMaterialized = ComposedModifierKt.materializeModifier(listComposer, companion);
        hd.a_2 listConstructor = nodeFactory.a();
        if (!(listComposer.x() instanceof K.g_2)) {
            k_2.c();
        }
        listComposer.u();
        if (listComposer.m()) {
            listComposer.s(listConstructor);
        } else {
            listComposer.I();
        }
        m_2 listUpdater = K1_2.a(listComposer);
        K1_2.c(listUpdater, listPolicy, nodeFactory.e());
        K1_2.c(listUpdater, listLocalMap, nodeFactory.g());
        hd.p_2 listSetHash = nodeFactory.b();
        if (listUpdater.m() || !t_2.d(listUpdater.f(), listKeyHash)) {
            listUpdater.K(listKeyHash);
            listUpdater.B(listKeyHash, listSetHash);
        }
        K1_2.c(listUpdater, listMaterialized, nodeFactory.f());
        // The keyed group wraps the whole loop, so the number of cards can differ between calls.
        listComposer.U(1878444597);
        int size = variants.size();
        for (int index = 0; index < size; index++) {
            // Every list element is cast to Product; an element of another type fails the cast
            // here.
            Product item = (Product) variants.get(index);
            // `changed & 0x380` forwards this method's onVariantSelected slot (bits 7–9). It lands
            // in the same slot position, which is variant's third argument.
            variant(item, t_2.d(item, selectedVariant), onVariantSelected, listComposer, changed & 0x380);
        }
        listComposer.J();
        // The two calls close the list column and then the scrolling column. The button that
        // follows is therefore placed directly in the outer box, not inside the scrolled content.
        listComposer.R();
        listComposer.R();
        Modifier buttonModifier = boxScope.e(SizeKt.g(Modifier.Companion, 0.0F,
                1, null), W.b_2.a.a());
        // The button label is built from selectedVariant.getLabel(), so it follows the selection
        // passed in on each call.
        String buttonText = y0.f_2.b(StringResIds.joinNowFormat, new Object[]{selectedVariant.getLabel()}, listComposer, 64);
        ButtonStyle buttonStyle = StyledButtonDefaults.INSTANCE.getStyles(listComposer, 6).getPrimary();
        final class JoinNowClick extends u_2 implements hd.a_2 {
            JoinNowClick() {
                super(0);
            }

            public final void onClick() {
                // Passes the selectedVariant captured on this call, not a value read at click
                // time.
                onJoinNowButtonClick.invoke(selectedVariant);
            }

            @Override
            public Object d() {
                onClick();
                return F_2.a;
            }
        }
        ButtonsKt.StyledButton(buttonModifier, new JoinNowClick(), false, buttonText, buttonStyle, listComposer, 0, 4);
        listComposer.R();
        if (p_2.H()) {
            p_2.P();
        }
        // Like the other methods, restart is registered only when z() returns a scope. The
        // callback reuses the original `changed` with bit 0 set.
        c1_2 scope = listComposer.z();
        if (scope != null) {
            final class VariantsListRestart extends u_2 implements hd.p_2 {
                VariantsListRestart() {
                    super(2);
                }

                public final void restart(m_2 recomposer, int changedFlags) {
                    VariantsKt.variantsList(variants, selectedVariant, onVariantSelected, onJoinNowButtonClick, recomposer, Q0_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((m_2) o, ((Number) o1).intValue());
                    return F_2.a;
                }
            }
            scope.a(new VariantsListRestart());
        }
    }

    // Accessor for the private variant composable
    public static final void accessVariant(Product variant, boolean selectedVariant, l_2 onVariantSelected, m_2 composer, int changed) {
        // Forwards its arguments unchanged, so calling it is the same as calling variant.
        variant(variant, selectedVariant, onVariantSelected, composer, changed);
    }
}
