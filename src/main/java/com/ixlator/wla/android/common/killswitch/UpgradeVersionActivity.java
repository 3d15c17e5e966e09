/*
 * Shows an upgrade prompt built with Compose. onCreate sets content made of the app theme wrapped
 * around UpgradeContent, which renders UpgradeScreen with an action that opens the store. That
 * action reads googlePlayUrlGenerator through its getter. Callers start the activity through
 * newIntent, and pressing back does nothing.
 */
package com.ixlator.wla.android.common.killswitch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import appupdate.GooglePlayUrlGenerator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.theme.AppThemeKt;

public final class UpgradeVersionActivity extends KillSwitchActivityBase {
    public static final UpgradeVersionActivity.Companion Companion = new UpgradeVersionActivity.Companion((DefaultConstructorMarker)null);
    public static final int $stable = 8;
    /**
     * Read through getGooglePlayUrlGenerator, which throws while this field is still null.
     */
    public GooglePlayUrlGenerator googlePlayUrlGenerator;

    public final GooglePlayUrlGenerator getGooglePlayUrlGenerator() {
        GooglePlayUrlGenerator generator = this.googlePlayUrlGenerator;
        if (generator != null) {
            return generator;
        } else {
            // This Kotlin helper always throws UninitializedPropertyAccessException, so the return
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("googlePlayUrlGenerator");
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Root content: the upgrade screen wrapped in the app theme.
        final class ThemedContent extends Lambda implements Function2 {
            ThemedContent() {
                super(2);
            }

            public final void render(Composer $composer, int $changed) {
                // Skips work when the changed bits mark the inputs unchanged and the composer
                // allows skipping; otherwise it emits the themed content.
                if (($changed & 11) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(186526315, $changed, -1, "com.ixlator.wla.android.common.killswitch.UpgradeVersionActivity.onCreate.<anonymous> (UpgradeVersionActivity.kt:23)");
                    }

                    // UpgradeContent is remembered under key 1977847523, the same key its own
                    // trace uses.
                    AppThemeKt.AppTheme(null, null, null, ComposableLambdaKt.rememberComposableLambda(1977847523, true, new UpgradeContent(UpgradeVersionActivity.this), $composer, 54), $composer, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    $composer.skipToGroupEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                this.render((Composer)composer, ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // Sets the content with no parent composition, and the lambda key matches the trace key
        // used in render.
        ComponentActivityKt.setContent(this, null, (Function2)ComposableLambdaKt.composableLambdaInstance(186526315, true, new ThemedContent()));
    }

    /**
     * Static entry point that delegates to Companion.createIntent.
     */
    public static Intent newIntent(Context context) {
        return Companion.createIntent(context);
    }

    /**
     * Overrides without calling super, so pressing back neither finishes nor leaves this activity.
     */
    @Override
    public void onBackPressed() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, UpgradeVersionActivity.class);
            // Two fixed launch flags are added to the explicit intent before it is returned.
            intent.addFlags(268435456);
            intent.addFlags(536870912);
            return intent;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
