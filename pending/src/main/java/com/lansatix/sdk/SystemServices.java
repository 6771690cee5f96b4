/*
 * Gives the SDK lazily cached access to Android system services and package data, plus helpers
 * that record collected values in ValueStore. Each getter fetches its service from
 * Draco.getCurrentContext() on first call and keeps it in a static field, so a context must exist
 * by then, and later calls reuse that first result. isDecisionAllowed and checkAndDisable pass the
 * integers held by DecisionConfig through isValid to get yes/no results. checkAndDisable also logs
 * the metric as disabled.
 */
package com.lansatix.sdk;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.lansatix.sdk.util.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

abstract class SystemServices {

    static final AtomicInteger counter = new AtomicInteger();
    private static PackageManager packageManager = null;
    private static ApplicationInfo appInfo = null;
    private static PowerManager powerManager = null;
    private static ActivityManager activityManager = null;
    private static KeyguardManager keyguardManager = null;
    private static TelephonyManager telephonyManager = null;
    private static AudioManager audioManager = null;
    private static WifiManager wifiManager = null;
    private static NfcManager nfcManager = null;
    private static BatteryManager batteryManager = null;
    private static List activities = null;
    private static ConfigurationInfo configInfo = null;
    private static List launcherActivities = null;

    static StackTraceElement[] stackTrace;
    static RotationSensorTracker holder = null;
    static ArrayList list = new ArrayList();

    static final Integer minBatteryLevel = StringDecoder.sdkVersion;

    enum ServiceStatus {
        unknown, error, no_permission
    }

    /**
     * Returns true only if saveValue kept the key in ValueStore's map earlier. The value is then
     * written again into the values report, because flush empties that report but not the map.
     */
    static boolean isPresent(String key) {

        Object value = null;

        if ((value = ValueStore.getValue(key)) != null) {
            value.toString();
            ValueStore.putEntry(key, value, 1);
            return true;
        }

        return false;
    }

    /**
     * sendable decides whether the value also goes into the persistent map that isPresent checks;
     * the values report is written either way.
     */
    static void saveValue(String key, Object value, boolean sendable) {
        if (sendable)
            ValueStore.putValue(key, value);

        ValueStore.putEntry(key, value, 1);
    }

    static ApplicationInfo getApplicationInfo2() {
        if (appInfo == null) {
            appInfo = Draco.getCurrentContext().getApplicationInfo();
        }
        return appInfo;
    }

    // true for non-positive values; otherwise true unless the value is 1 or the random draw hits value - 1
    private static boolean isValid(int value) {
        // DecisionConfig getters return 0 for missing keys, which always yields true here, while a
        // configured 1 always yields false.
        return ((value <= 0) || ((value != 1) && ((StringDecoder.randomInt(value) + 1) != value)));
    }

//---------------------------------------------------------------------------

    static boolean isDecisionAllowed(Draco.Product type, String key) {
        // Reads the per-product table filled by DecisionConfig.parseConfig, so a product or key
        // absent from the config is allowed.
        return isValid(DecisionConfig.getDecisionValue(type, key));
    }

    static ActivityManager getActivityManager() {
        if (activityManager == null)
            activityManager = (ActivityManager)(Draco.getCurrentContext().getSystemService(Context.ACTIVITY_SERVICE));

        return activityManager;
    }

    /**
     * Uses the product entry chosen by DecisionConfig.updateState; when the result is true, the
     * metric is also recorded in the disabled report before true is returned.
     */
    static boolean checkAndDisable(String metricKey) {
        boolean valid = isValid(DecisionConfig.getCurrentValue(metricKey));

        if(valid)
            markDisabled(metricKey);

        return valid;
    }

    static List getActivities() {

        if (activities == null) {

            // Any failure returns null without caching, so the lookup is retried on the next call.
            try {
                activities = Arrays.asList(getPackageManager2().getPackageInfo(Draco.getCurrentContext().getPackageName(), PackageManager.GET_ACTIVITIES).activities);
            }

            catch (Exception e) {
                return null;
            }
        }

        return activities;
    }

    static void markDisabled(String metricKey) {
        // -1 routes the entry to ValueStore's disabled report, because putEntry sends 1 to values
        // and 0 to errors.
        ValueStore.putEntry(metricKey, "disabled", -1);
    }

    static AudioManager getAudioManager() {
        if (audioManager == null)
            audioManager = (AudioManager)(Draco.getCurrentContext().getSystemService(Context.AUDIO_SERVICE));

        return audioManager;
    }

    static BatteryManager getBatteryManager() {

        // The service is fetched only while minBatteryLevel exceeds 20; otherwise this returns
        // null, and callers must handle that.
        if ((minBatteryLevel > 20) && (batteryManager == null)) {
            batteryManager = (BatteryManager) (Draco.getCurrentContext().getSystemService(Context.BATTERY_SERVICE));
        }

        return batteryManager;
    }

    static ConfigurationInfo getConfigurationInfo() {
        if(configInfo == null)
            configInfo = getActivityManager().getDeviceConfigurationInfo();

        return configInfo;
    }

    static KeyguardManager getKeyguardManager() {
        if (keyguardManager == null)
            keyguardManager = (KeyguardManager)(Draco.getCurrentContext().getSystemService(Context.KEYGUARD_SERVICE));

        return keyguardManager;
    }

    static List getLauncherActivities() {
        if (launcherActivities == null) {
            // Matches launcher entries of every package the PackageManager can see, not only this
            // app's, and caches the list after the first query.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            launcherActivities = getPackageManager2().queryIntentActivities(i, PackageManager.GET_META_DATA);
        }
        return launcherActivities;
    }

    static NfcManager getNfcManager() {
        if (nfcManager == null)
            nfcManager = (NfcManager)(Draco.getCurrentContext().getSystemService(Context.NFC_SERVICE));

        return nfcManager;
    }

    //returns the package manager
    static PackageManager getPackageManager2() {
        if(packageManager == null)
            packageManager = Draco.getCurrentContext().getPackageManager();

        return packageManager;
    }

    static PackageInfo getPackageInfo2(){

        // Not cached: each call queries again and returns null on failure.
        try {
            return getPackageManager2().getPackageInfo(Draco.getCurrentContext().getPackageName(), PackageManager.GET_PERMISSIONS);
        }

        catch (Exception e) {
            return null;
        }
    }

    static PowerManager getPowerManager() {
        if(powerManager == null) {
            powerManager = (PowerManager) (Draco.getCurrentContext().getSystemService(Context.POWER_SERVICE));
        }

        return powerManager;
    }

    static TelephonyManager getTelephonyManager() {
        if(telephonyManager == null)
            telephonyManager = (TelephonyManager)(Draco.getCurrentContext().getSystemService(Context.TELEPHONY_SERVICE));

        return telephonyManager;
    }

    static WifiManager getWifiManager() {
        if(wifiManager == null)
            wifiManager = (WifiManager)(Draco.getCurrentContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE));

        return wifiManager;
    }
}
