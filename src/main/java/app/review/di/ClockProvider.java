package app.review.di;

import java.time.Clock;

public abstract class ClockProvider implements Ab.d_2 {
    /**
     * Static entry point that reads the clock from the given module.
     */
    public static Clock provideClock(ReviewModule module) {
        return (Clock) Ab.c_2.d(module.provideClock());
    }
}
