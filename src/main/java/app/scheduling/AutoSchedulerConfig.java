/*
 * Immutable value holder for a scheduler's clock and map of values, with value-based equality
 * against any SchedulerConfig.
 */
package app.scheduling;

import time.Clock;

import java.util.Map;

final class AutoSchedulerConfig extends SchedulerConfig {
    private final Clock clock;
    private final Map values;

    AutoSchedulerConfig(Clock clock, Map values) {
        // The clock is checked before the values, so if both are null the message names the clock.
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    Clock getClock() {
        return this.clock;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        // Compares through the other object's getters, so any SchedulerConfig subclass with an
        // equal clock and equal values counts as equal.
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) obj;
            if (!this.clock.equals(other.getClock()) || !this.values.equals(other.getValues())) {
                return false;
            }
            return equal;
        }
        return false;
    }

    @Override
    Map getValues() {
        return this.values;
    }

    @Override
    public int hashCode() {
        // Int arithmetic wraps here: with a clock hash of 0 and an empty map (hash 0), 1000003 ×
        // 1000003 gives -721379959.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
