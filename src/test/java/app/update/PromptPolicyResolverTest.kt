/*
 * Checks the prompt actions PromptPolicyResolver chooses from update priority, staleness and
 * Play's availability code. Each case is compared by identity with a singleton action.
 */
package app.update

import app.update.PromptPolicyResolver.PromptAction
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.Assert.assertSame
import org.junit.Test

class PromptPolicyResolverTest {
    @Test
    fun choosesFromPriorityStalenessAndAvailability() {
        val r = PromptPolicyResolver.INSTANCE
        val available = UpdateAvailability.UPDATE_AVAILABLE
        // Priority 5 shows even at staleness 0. Priority 4 shows at staleness 5 but skips at 4.
        // Priority 1 at staleness 3 defers. No update available defers even at 5 and 30. An update
        // already in progress shows even at 0 and 0.
        assertSame(PromptAction.ShowUpdate.INSTANCE, r.resolve(5, 0, available))
        assertSame(PromptAction.ShowUpdate.INSTANCE, r.resolve(4, 5, available))
        assertSame(PromptAction.Skip.INSTANCE, r.resolve(4, 4, available))
        assertSame(PromptAction.Defer.INSTANCE, r.resolve(1, 3, available))
        assertSame(PromptAction.Defer.INSTANCE, r.resolve(5, 30, UpdateAvailability.UPDATE_NOT_AVAILABLE))
        assertSame(PromptAction.ShowUpdate.INSTANCE,
            r.resolve(0, 0, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS))
    }
}
