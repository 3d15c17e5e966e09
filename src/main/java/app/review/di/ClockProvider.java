/*
 * Supplies the module's system clock, and fails with a NullPointerException if the module returns
 * null.
 */
package app.review.di;

import java.time.Clock;

public abstract class ClockProvider implements dagger.internal.Provider {
    public static Clock provideClock(ReviewModule module) {
        return (Clock) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideClock());
    }
}
