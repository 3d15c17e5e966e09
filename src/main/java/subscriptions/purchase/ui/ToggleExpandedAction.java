/*
 * No-argument callback that flips the Boolean held in its MutableState; Tier remembers one per
 * tier and passes it as ExpandTierSection's click handler, so each click inverts the
 * perks-expanded flag.
 */
package subscriptions.purchase.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ToggleExpandedAction extends Lambda implements Function0 {
    final MutableState state;

    ToggleExpandedAction(MutableState state) {
        super(0);
        this.state = state;
    }

    public final void toggle() {
        MutableState mutableState = state;
        // The cast assumes the state holds a non-null Boolean; Tier creates the state with FALSE.
        mutableState.setValue(!((Boolean) mutableState.getValue()));
    }

    @Override
    public Object invoke() {
        toggle();
        return Unit.INSTANCE;
    }
}
