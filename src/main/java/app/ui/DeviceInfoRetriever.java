package app.ui;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.core.AppConfig;

import java.util.Locale;

/**
 * Collects this device's values for the site's device registration.
 */
public final class DeviceInfoRetriever {
    private final Context context;

    public DeviceInfoRetriever(Context context) {
        this.context = context;
    }

    public final DeviceInfo getDeviceInfo(String firebaseToken) {
        // The platform matches the device_platform cookie that CreatorCookieStore sets.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new DeviceInfo("android", String.valueOf(deviceId), Build.MODEL, firebaseToken,
                Build.VERSION.RELEASE, AppConfig.INSTANCE.getVersionName(), Locale.getDefault().toLanguageTag());
    }
}
