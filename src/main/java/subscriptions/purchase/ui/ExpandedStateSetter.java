/*
 * Callback that stores each Boolean it receives into the MutableState given at construction; Tier
 * remembers one per tier and hands it to Perks as the can-expand setter.
 */
package subscriptions.purchase.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExpandedStateSetter extends Lambda implements Function1 {
    final MutableState state;

    ExpandedStateSetter(MutableState state) {
        super(1);
        this.state = state;
    }

    public final void setExpanded(boolean z) {
        state.setValue(z);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Boolean argument fails the cast, and a null one fails the unboxing.
        setExpanded(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
