package app.update;

/**
 * Picks a prompt action from the update priority, the number of days the update has been
 * available, and Play Core's update availability.
 */
public final class PromptPolicyResolver {
  public static final PromptPolicyResolver INSTANCE = new PromptPolicyResolver();

  private PromptPolicyResolver() {}

  /** Outcome of the policy match. */
  public interface PromptAction {
    final class Skip implements PromptAction {
      public static final Skip INSTANCE = new Skip();

      private Skip() {}
    }
    final class ShowUpdate implements PromptAction {
      public static final ShowUpdate INSTANCE = new ShowUpdate();

      private ShowUpdate() {}
    }
    final class Defer implements PromptAction {
      public static final Defer INSTANCE = new Defer();

      private Defer() {}
    }
  }

  public final PromptAction resolve(int priority, int daysStale, int availability) {
    // Availability is checked before priority, so priority matters only when an update is
    // available (code 2).
    if (availability == 3) {
      return PromptAction.ShowUpdate.INSTANCE;
    } // update already in progress
    if (availability != 2) {
      return PromptAction.Defer.INSTANCE;
    } // no update available

    // Priority 1 within 14 days, or 2 within 7 days, falls through to Defer.
    if (priority == 1 && daysStale > 14) {
      return PromptAction.Skip.INSTANCE;
    }
    if (priority == 2 && daysStale > 7) {
      return PromptAction.Skip.INSTANCE;
    }
    if (priority == 3) {
      return PromptAction.Skip.INSTANCE;
    }
    // Example: priority 4 shows the update after 5 days and skips at 4.
    if (priority == 4) {
      return daysStale >= 5 ? PromptAction.ShowUpdate.INSTANCE : PromptAction.Skip.INSTANCE;
    }
    if (priority == 5) {
      return PromptAction.ShowUpdate.INSTANCE;
    }

    // Reached for priorities outside 1 to 5 and for the fresh priority 1 and 2 cases.
    return PromptAction.Defer.INSTANCE;
  }
}
