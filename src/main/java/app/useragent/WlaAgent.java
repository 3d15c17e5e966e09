/*
 * Builds, once at class load, the string AndroidWLA/<versionName>.<versionCode> from AppConfig and
 * hands out that same string afterwards.
 */
package app.useragent;

import app.core.AppConfig;

public abstract class WlaAgent {
    private static final String agent;

    static {
        AppConfig appConfig = AppConfig.INSTANCE;
        // Version name 3.2 and version code 45 give AndroidWLA/3.2.45, and the value is then fixed
        // for the life of the process.
        agent = "AndroidWLA/" + appConfig.getVersionName() + "." + appConfig.getVersionCode();
    }

    public static final String getAgent() {
        return agent;
    }
}
