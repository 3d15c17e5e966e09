/*
 * Supplies the app's agent token and appends it to a given user-agent string at most once.
 */
package app.useragent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserAgentProvider {
    public final String withWlaSuffix(String inputAgent) {
        Intrinsics.checkNotNullParameter(inputAgent, "inputAgent");
        // The check on AndroidWLA is case-sensitive and makes repeat calls idempotent: "Agent/1.0"
        // becomes "Agent/1.0 AndroidWLA/…", and passing that result in again returns it unchanged.
        return !StringsKt.contains(inputAgent, "AndroidWLA", false) ? inputAgent + " " + WlaAgent.getAgent() : inputAgent;
    }

    public final String getUserAgent() {
        return WlaAgent.getAgent();
    }
}
