package app.useragent;

import id.t_2;

import rd.h_2;

public final class UserAgentProvider {
    public final String withWlaSuffix(String inputAgent) {
        t_2.h(inputAgent, "inputAgent");
        // The appended agent begins with "AndroidWLA", the same text this check looks for.
        return !h_2.N(inputAgent, "AndroidWLA", false, 2, null) ? inputAgent + " " + WlaAgent.getAgent() : inputAgent;
    }

    public final String getUserAgent() {
        return WlaAgent.getAgent();
    }
}
