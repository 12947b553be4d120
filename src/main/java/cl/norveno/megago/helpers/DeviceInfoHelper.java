/*
 * Builds a stable device id from build properties, plus an ordered map of device and app facts
 * that getDeviceInfo turns into one string.
 */
package cl.norveno.megago.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * What the app tells about the device it runs on.
 */
public class DeviceInfoHelper {

    /**
     * Made from the build of the device, so it stays the same across installs.
     */
    public static String getDeviceId() {
        // The joined string has the form MANUFACTURER/MODEL/DEVICE/FINGERPRINT. It is hashed into
        // a name-based (MD5, version 3) UUID, so the same string always gives the same id, and two
        // devices with identical builds share one.
        String build = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.DEVICE + "/" + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static Map<String, Object> getDeviceInfoMap(Context context) {
        // LinkedHashMap keeps insertion order, so toString lists deviceId first and appVersion
        // last.
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("deviceId", getDeviceId());
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("device", Build.DEVICE);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        info.put("appPackage", context.getPackageName());
        try {
            info.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The null value is kept, so the key still appears as appVersion=null.
            info.put("appVersion", null);
        }
        return info;
    }

    public static String getDeviceInfo(Context context) {
        return getDeviceInfoMap(context).toString();
    }
}
