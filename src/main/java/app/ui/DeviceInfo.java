/*
 * Seven final strings, set once by the constructor and afterwards only read through getters. All
 * share the type String, so the compiler cannot catch two swapped arguments. No value is checked,
 * so a null is kept as given.
 */
package app.ui;

/**
 * The values a page's MobileDevice.register receives, in RegisterDeviceJs's argument order.
 */
public final class DeviceInfo {
    private final String platform;
    private final String deviceId;
    private final String deviceModel;
    private final String firebaseToken;
    private final String osVersion;
    private final String appVersion;
    private final String locale;

    /**
     * Parameter order equals field order; keep the two aligned when adding a value.
     */
    public DeviceInfo(String platform, String deviceId, String deviceModel, String firebaseToken,
            String osVersion, String appVersion, String locale) {
        this.platform = platform;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.firebaseToken = firebaseToken;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.locale = locale;
    }

    public final String getPlatform() {
        return platform;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final String getFirebaseToken() {
        return firebaseToken;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getLocale() {
        return locale;
    }
}
