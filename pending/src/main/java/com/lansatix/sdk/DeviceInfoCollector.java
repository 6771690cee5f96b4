/*
 * Gathers a wide set of device, app, sensor, telephony, battery, settings and runtime readings and
 * writes each into ValueStore under a StringTable key. runCollection is the entry point. It starts
 * the rotation tracker, captures the sticky battery broadcast into a static field, and runs
 * collectSystemInfo, which fills most keys directly and then calls the collect helpers in a fixed
 * order. It then adds rotation and stack-trace summaries. Nearly every reading is gated by
 * checkAndDisable, and failed lookups are stored as ServiceStatus names with flag 0 while readings
 * carry flag 1. Caught exceptions push their traces onto the shared stackTraces list, and the
 * shared counter decides who calls Draco.finishDecision.
 */
package com.lansatix.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TrafficStats;
import android.net.wifi.WifiConfiguration;
import android.nfc.NfcAdapter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lansatix.sdk.util.StringDecoder;

/**
 * A static-only collector. Several calls below need runtime permissions; the suppression covers
 * them, and some of them are checked with Draco.hasPermission before the call.
 */
@SuppressLint("MissingPermission")
final class DeviceInfoCollector extends SystemServices {
    /**
     * Holds the sticky ACTION_BATTERY_CHANGED intent captured at the start of each runCollection.
     * The battery helpers read extras from it. It is null when no sticky broadcast is returned,
     * and isBatteryPresent then reports false.
     */
    private static Intent batteryIntent;
    /**
     * Shared Runtime. It supplies the processor count and runs the processes started by
     * collectCpuInfo and checkRootCommand.
     */
    private static final Runtime runtime = Runtime.getRuntime();

    /**
     * The class is never instantiated because all members are static. The AssertionError also
     * stops creation through reflection.
     */
    private DeviceInfoCollector() {
        throw new AssertionError();
    }

    /**
     * Runs one full collection. Order matters: the rotation tracker is started first so it records
     * while the other readings run. The battery snapshot must exist before collectSystemInfo reads
     * it. Rotations and stack traces are drained only after collectSystemInfo has finished adding
     * to them.
     */
    static void runCollection() {

        // When rotations are enabled, the tracker is created with the current context on first use
        // and started. If it already exists, start is called again. The same key is checked again
        // after collection, before the tracker is drained.
        if (!checkAndDisable(StringTable.ROTATIONS))
            if (holder == null) {
                holder = new RotationSensorTracker(Draco.getCurrentContext());
                holder.start();
            } else
                holder.start();

        // pending-work counter; whoever brings it down to zero calls Draco.finishDecision()
        counter.set(1);

        // Passing a null receiver registers nothing and only returns the last sticky battery
        // broadcast. This must happen before collectSystemInfo, whose battery helpers read
        // batteryIntent. A null result makes those helpers store unknown.
        batteryIntent = Draco.getCurrentContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Writes most keys and pushes any traces it catches onto stackTraces. The stack-trace
        // summary below therefore has to come after it to include them.
        collectSystemInfo();

        if (!checkAndDisable(StringTable.ROTATIONS)) {
            // drainRotations returning null is stored as error with flag 0. Any non-null array is
            // stored as the reading.
            JSONArray list = holder.drainRotations();
            if (list != null)
                ValueStore.putEntry(StringTable.ROTATIONS, list, 1);
            else
                ValueStore.putEntry(StringTable.ROTATIONS, ServiceStatus.error.name(), 0);
        }

        // Folds every trace captured so far into one summary. The summary has three parts: whether
        // any trace was empty, the distinct frames outside the java. and libcore. packages, and
        // the number of traces.
        if (!checkAndDisable(StringTable.STACK_TRACES)) {
            // entrySet holds one concatenated class, method and file string per frame already
            // emitted. A frame that appears in several traces is written only once.
            Set<String> entrySet = new HashSet<>();
            JSONArray stackset = new JSONArray();
            // This local counter shadows the shared pending-work counter, which is why the
            // decrement at the end spells out DeviceInfoCollector.counter. Here it counts traces,
            // empty ones included.
            int counter = 0;
            boolean emptyPresent = false;
            for (StackTraceElement[] arr : (ArrayList<StackTraceElement[]>) stackTraces) {
                counter++;
                // Set once any trace has no frames. For example, traces [] and [a] give
                // emptyPresent true and counter 2.
                if (!emptyPresent && arr.length == 0) emptyPresent = true;

                for (StackTraceElement el : arr) {
                    // A trace lists its innermost frame first. Skipping java. and libcore. frames
                    // and stopping at the first frame of this class keeps only frames from code
                    // this collector called into. Frames from the collector itself and its callers
                    // are never recorded.
                    if (!el.getClassName().startsWith("java.") && !el.getClassName().startsWith("libcore.")) {
                        if (el.getClassName().equals(DeviceInfoCollector.class.getCanonicalName()))
                            break;
                        // The dedup key joins the parts without separators. For example, class
                        // a.B, method c and file D.java give a.BcD.java.
                        String mix = el.getClassName() + el.getMethodName() + el.getFileName();
                        if (!entrySet.contains(mix)) {
                            try {
                                JSONObject op = new JSONObject();
                                op
                                        .put("class", el.getClassName())
                                        .put("method", el.getMethodName())
                                        .put("file", el.getFileName());
                                stackset.put(op);
                                entrySet.add(mix);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
            // Clearing here means each summary covers only the traces captured since the previous
            // run.
            stackTraces.clear();
            JSONObject stacktrace = new JSONObject();
            try {
                stacktrace
                        .put(StringTable.EMPTY_TRACE_PRESENT, emptyPresent)
                        .put(StringTable.TRACE_ELEMENTS, stackset)
                        .put(StringTable.TRACE_COUNT, counter);
            } catch (Exception ignored) {
            }
            // The summary is written even when no traces were captured. In that case it reports
            // false, an empty element array and a count of 0.
            ValueStore.putEntry(StringTable.STACK_TRACES, stacktrace, 1);
        }

        // Takes back the unit added by set(1). Finishing the decision is left to whichever holder
        // brings the shared counter to zero, which may be this call or a later one.
        if (DeviceInfoCollector.counter.decrementAndGet() == 0) {
            Draco.finishDecision();
        }
    }

    /**
     * Writes the device, package, feature and display keys inline and then calls the remaining
     * helpers in a fixed order. The only cross-key dependencies are the battery snapshot taken by
     * runCollection and the COLLECTION_TIME stamp placed partway through.
     */
    private static void collectSystemInfo() {
        // takeLastEvent can yield null, an empty object or a populated one. An empty object
        // disables the touch key. A populated object is stored without consulting checkAndDisable
        // at all. Null is stored only when checkAndDisable lets the key through.
        JSONObject taps = TouchTracker.takeLastEvent();

        if (taps != null && taps.length() == 0)
            markDisabled(StringTable.TOUCH_EVENTS);
        else if (taps != null || !checkAndDisable(StringTable.TOUCH_EVENTS))
            ValueStore.putEntry(StringTable.TOUCH_EVENTS, taps, 1);

        // StatFs on the data directory reports that partition's total size in bytes. Any exception
        // from building StatFs or reading it is stored as error.
        if (!checkAndDisable(StringTable.DATA_TOTAL_BYTES)) {
            try {
                File path = Environment.getDataDirectory();
                StatFs stats = new StatFs(path.getPath());
                ValueStore.putEntry(StringTable.DATA_TOTAL_BYTES, stats.getTotalBytes(), 1);
            } catch (Exception e) {
                ValueStore.putEntry(StringTable.DATA_TOTAL_BYTES, ServiceStatus.error.name(), 0);
            }
        }

        // The next four keys read the device configuration info supplied by the superclass. They
        // are the OpenGL ES version string and the integer constants for the required navigation,
        // keyboard type and touch-screen type.
        if (!checkAndDisable(StringTable.GL_ES_VERSION))
            ValueStore.putEntry(StringTable.GL_ES_VERSION, getConfigurationInfo().getGlEsVersion(), 1);

        if (!checkAndDisable(StringTable.REQ_NAVIGATION))
            ValueStore.putEntry(StringTable.REQ_NAVIGATION, getConfigurationInfo().reqNavigation, 1);

        if (!checkAndDisable(StringTable.REQ_KEYBOARD_TYPE))
            ValueStore.putEntry(StringTable.REQ_KEYBOARD_TYPE, getConfigurationInfo().reqKeyboardType, 1);

        if (!checkAndDisable(StringTable.REQ_TOUCH_SCREEN))
            ValueStore.putEntry(StringTable.REQ_TOUCH_SCREEN, getConfigurationInfo().reqTouchScreen, 1);

        // MemoryInfo is filled in place by getMemoryInfo, and totalMem is the total RAM in bytes.
        // Without an activity manager the key is stored as error.
        if (!checkAndDisable(StringTable.TOTAL_MEMORY)) {
            if (getActivityManager() != null) {
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                getActivityManager().getMemoryInfo(memInfo);
                ValueStore.putEntry(StringTable.TOTAL_MEMORY, memInfo.totalMem, 1);
            } else
                ValueStore.putEntry(StringTable.TOTAL_MEMORY, ServiceStatus.error.name(), 0);
        }

        if (!checkAndDisable(StringTable.PACKAGE_NAME))
            ValueStore.putEntry(StringTable.PACKAGE_NAME, Draco.getCurrentContext().getPackageName(), 1);

        // Display metrics are read once from the current context's resources and reused for six
        // keys. density is the scale factor and densityDpi the density bucket. xdpi and ydpi are
        // the physical pixels per inch on each axis.
        DisplayMetrics displayMetrics = Draco.getCurrentContext().getResources().getDisplayMetrics();

        if (!checkAndDisable(StringTable.DENSITY))
            ValueStore.putEntry(StringTable.DENSITY, displayMetrics.density, 1);

        if (!checkAndDisable(StringTable.DENSITY_DPI))
            ValueStore.putEntry(StringTable.DENSITY_DPI, displayMetrics.densityDpi, 1);

        if (!checkAndDisable(StringTable.WIDTH_PIXELS))
            ValueStore.putEntry(StringTable.WIDTH_PIXELS, displayMetrics.widthPixels, 1);

        if (!checkAndDisable(StringTable.HEIGHT_PIXELS))
            ValueStore.putEntry(StringTable.HEIGHT_PIXELS, displayMetrics.heightPixels, 1);

        if (!checkAndDisable(StringTable.XDPI))
            ValueStore.putEntry(StringTable.XDPI, displayMetrics.xdpi, 1);

        if (!checkAndDisable(StringTable.YDPI))
            ValueStore.putEntry(StringTable.YDPI, displayMetrics.ydpi, 1);

        // ROOTED is decided by a chain of checks that stops at the first hit. First comes
        // existence of any decoded path, then a positive-length open of any of them. Next,
        // launcher packages are matched against two decoded name sets. Last, the process started
        // by checkRootCommand is tried. A later step runs only when every earlier one was
        // negative.
        if (!checkAndDisable(StringTable.ROOTED)) {
            // Nine decoded path strings are shared by the existence loop and the open loop that
            // follows it.
            String[] paths = {
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            };
            // Stays false until one of the checks below finds a match. The final value is stored
            // under ROOTED in one write.
            boolean rooted = false;
            for (String path : paths) {
                if (new File(path).exists()) {
                    rooted = true;
                    break;
                }
            }
            // Only the last exception from the open loop survives. At most one trace per run is
            // therefore added from this step.
            Exception e = null;
            if (!rooted) {
                // a path that cannot be seen as a file may still be readable with content
                for (String path : paths) {
                    // try-with-resources closes each opened file. A file of length zero does not
                    // count, and an exception simply moves on to the next path.
                    try (RandomAccessFile file = new RandomAccessFile(path, "")) {
                        if (file.length() > 0) {
                            rooted = true;
                            break;
                        }
                    } catch (Exception ex) {
                        e = ex;
                    }
                }
            }
            // The remembered trace is pushed onto stackTraces so the summary in runCollection
            // reports it.
            if (e != null) {
                StackTraceElement[] stackt = e.getStackTrace();
                stackTraces.add(stackt);
            }
            if (!rooted) {
                // Two decoded package-name sets. A launcher entry whose package is in either set
                // sets rooted, so the split between the sets does not change the result.
                Set<String> packages = new HashSet<>(Arrays.asList(new String[]{
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                }));

                Set<String> packageNames = new HashSet<>(Arrays.asList(new String[]{
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                }));

                // Each launcher entry's package name is tested against both sets, and the loop
                // stops at the first match.
                List<ResolveInfo> apps = getLauncherActivities();

                for (ResolveInfo resolveInfo : apps) {
                    if (packages.contains(resolveInfo.activityInfo.packageName) ||
                            packageNames.contains(resolveInfo.activityInfo.packageName)) {
                        rooted = true;
                        break;
                    }
                }
                // The process check runs only after every file and package check came back
                // negative.
                if (!rooted)
                    rooted = checkRootCommand();
            }
            ValueStore.putEntry(StringTable.ROOTED, rooted, 1);
        }

        // The result is true when either of the first two decoded properties equals 1, the third
        // equals running, or either decoded file exists. getSystemProperty returns its default on
        // failure, which matches none of these values, so a failed lookup counts as false.
        if (!checkAndDisable(StringTable.EMULATOR)) {
            boolean emulator = getSystemProperty(StringDecoder.decode("")).equals("1")
                    || getSystemProperty(StringDecoder.decode("")).equals("1")
                    || getSystemProperty(StringDecoder.decode("")).equals("running")
                    || new File(StringDecoder.decode("")).exists()
                    || new File(StringDecoder.decode("")).exists();
            ValueStore.putEntry(StringTable.EMULATOR, emulator, 1);
        }

        // Reports the processors currently available to the runtime.
        if (!checkAndDisable(StringTable.PROCESSOR_COUNT))
            ValueStore.putEntry(StringTable.PROCESSOR_COUNT, runtime.availableProcessors(), 1);

        // getActivities returning null is stored as error. Otherwise the size of the returned list
        // is stored.
        if (!checkAndDisable(StringTable.ACTIVITY_COUNT)) {
            if (getActivities() != null)
                ValueStore.putEntry(StringTable.ACTIVITY_COUNT, getActivities().size(), 1);
            else
                ValueStore.putEntry(StringTable.ACTIVITY_COUNT, ServiceStatus.error.name(), 0);
        }

        // With more than 100 activities, the list returned by getActivities is shuffled in place
        // and the first 100 names are taken. For example, 150 activities yield 100 names in random
        // order, while 40 yield all 40 in list order.
        if (!checkAndDisable(StringTable.ACTIVITY_NAMES)) {
            if (getActivities() != null) {
                JSONArray activities = new JSONArray();
                List<ActivityInfo> tmpActivities = getActivities();
                int limit = getActivities().size();
                if (limit > 100) {
                    Collections.shuffle(tmpActivities);
                    limit = 100;
                }
                for (int i = 0; i < limit; i++) {
                    activities.put(tmpActivities.get(i).name);
                }
                ValueStore.putEntry(StringTable.ACTIVITY_NAMES, activities, 1);
            } else
                ValueStore.putEntry(StringTable.ACTIVITY_NAMES, ServiceStatus.error.name(), 0);
        }

        // requestedPermissions is null when the app requests none. That case is stored as an empty
        // array with flag 1, not as an error.
        if (!checkAndDisable(StringTable.REQUESTED_PERMISSIONS)) {
            if (getPackageInfo2() != null) {
                JSONArray permissions;
                String[] rawPermissions = getPackageInfo2().requestedPermissions;
                if (rawPermissions != null)
                    permissions = new JSONArray(Arrays.asList(rawPermissions));
                else permissions = new JSONArray();

                ValueStore.putEntry(StringTable.REQUESTED_PERMISSIONS, permissions, 1);
            } else
                ValueStore.putEntry(StringTable.REQUESTED_PERMISSIONS, ServiceStatus.error.name(), 0);
        }

        // Version code and version name share the null check on package info. A missing package
        // info stores error for each.
        if (!checkAndDisable(StringTable.VERSION_CODE)) {
            if (getPackageInfo2() != null)
                ValueStore.putEntry(StringTable.VERSION_CODE, getPackageInfo2().versionCode, 1);
            else
                ValueStore.putEntry(StringTable.VERSION_CODE, ServiceStatus.error.name(), 0);
        }

        if (!checkAndDisable(StringTable.VERSION_NAME)) {
            if (getPackageInfo2() != null)
                ValueStore.putEntry(StringTable.VERSION_NAME, getPackageInfo2().versionName, 1);
            else
                ValueStore.putEntry(StringTable.VERSION_NAME, ServiceStatus.error.name(), 0);
        }

        // baseRevisionCode is read only when minBatteryLevel is above 21. Otherwise the key stores
        // unknown, and a missing package info stores error.
        if (!checkAndDisable(StringTable.BASE_REVISION_CODE)) {
            if (getPackageInfo2() != null) {
                if (minBatteryLevel > 21)
                    ValueStore.putEntry(StringTable.BASE_REVISION_CODE, getPackageInfo2().baseRevisionCode, 1);
                else
                    ValueStore.putEntry(StringTable.BASE_REVISION_CODE, ServiceStatus.unknown.name(), 0);
            } else
                ValueStore.putEntry(StringTable.BASE_REVISION_CODE, ServiceStatus.error.name(), 0);
        }

        // Each feature group follows the same pattern. With a package manager, every enabled key
        // gets the boolean from hasSystemFeature. Without one, every enabled key gets error.
        if (getPackageManager2() != null) {
            if (!checkAndDisable(StringTable.HAS_MULTITOUCH))
                ValueStore.putEntry(StringTable.HAS_MULTITOUCH, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH), 1);

            if (!checkAndDisable(StringTable.HAS_MULTITOUCH_DISTINCT))
                ValueStore.putEntry(StringTable.HAS_MULTITOUCH_DISTINCT, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT), 1);

            if (!checkAndDisable(StringTable.HAS_MULTITOUCH_JAZZHAND))
                ValueStore.putEntry(StringTable.HAS_MULTITOUCH_JAZZHAND, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_JAZZHAND), 1);

            if (!checkAndDisable(StringTable.HAS_TOUCHSCREEN))
                ValueStore.putEntry(StringTable.HAS_TOUCHSCREEN, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN), 1);
        } else {
            if (!checkAndDisable(StringTable.HAS_MULTITOUCH))
                ValueStore.putEntry(StringTable.HAS_MULTITOUCH, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_MULTITOUCH_DISTINCT))
                ValueStore.putEntry(StringTable.HAS_MULTITOUCH_DISTINCT, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_MULTITOUCH_JAZZHAND))
                ValueStore.putEntry(StringTable.HAS_MULTITOUCH_JAZZHAND, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_TOUCHSCREEN))
                ValueStore.putEntry(StringTable.HAS_TOUCHSCREEN, ServiceStatus.error.name(), 0);
        }

        // Camera group: any camera, front camera and flash, with the same package-manager split as
        // the touch group.
        if (getPackageManager2() != null) {
            if (!checkAndDisable(StringTable.HAS_CAMERA))
                ValueStore.putEntry(StringTable.HAS_CAMERA, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_CAMERA), 1);

            if (!checkAndDisable(StringTable.HAS_FRONT_CAMERA))
                ValueStore.putEntry(StringTable.HAS_FRONT_CAMERA, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT), 1);

            if (!checkAndDisable(StringTable.HAS_CAMERA_FLASH))
                ValueStore.putEntry(StringTable.HAS_CAMERA_FLASH, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH), 1);

        } else {
            if (!checkAndDisable(StringTable.HAS_CAMERA))
                ValueStore.putEntry(StringTable.HAS_CAMERA, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_FRONT_CAMERA))
                ValueStore.putEntry(StringTable.HAS_FRONT_CAMERA, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_CAMERA_FLASH))
                ValueStore.putEntry(StringTable.HAS_CAMERA_FLASH, ServiceStatus.error.name(), 0);
        }

        // Sensor group. The last two keys are also gated on minBatteryLevel and store unknown
        // below their threshold.
        if (getPackageManager2() != null) {
            if (!checkAndDisable(StringTable.HAS_ACCELEROMETER))
                ValueStore.putEntry(StringTable.HAS_ACCELEROMETER, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER), 1);

            if (!checkAndDisable(StringTable.HAS_BAROMETER))
                ValueStore.putEntry(StringTable.HAS_BAROMETER, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER), 1);

            if (!checkAndDisable(StringTable.HAS_GYROSCOPE))
                ValueStore.putEntry(StringTable.HAS_GYROSCOPE, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE), 1);

            if (!checkAndDisable(StringTable.HAS_COMPASS))
                ValueStore.putEntry(StringTable.HAS_COMPASS, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS), 1);

            if (!checkAndDisable(StringTable.HAS_PROXIMITY))
                ValueStore.putEntry(StringTable.HAS_PROXIMITY, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY), 1);

            if (!checkAndDisable(StringTable.HAS_STEP_COUNTER))
                ValueStore.putEntry(StringTable.HAS_STEP_COUNTER, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER), 1);

            if (!checkAndDisable(StringTable.HAS_STEP_DETECTOR))
                ValueStore.putEntry(StringTable.HAS_STEP_DETECTOR, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR), 1);

            if (!checkAndDisable(StringTable.HAS_HEART_RATE)) {
                // The heart-rate feature is queried only when minBatteryLevel is at least 20.
                if (minBatteryLevel >= 20)
                    ValueStore.putEntry(StringTable.HAS_HEART_RATE, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_SENSOR_HEART_RATE), 1);
                else
                    ValueStore.putEntry(StringTable.HAS_HEART_RATE, ServiceStatus.unknown.name(), 0);
            }

            if (!checkAndDisable(StringTable.HAS_AMBIENT_TEMPERATURE)) {
                // The ambient-temperature feature is queried only when minBatteryLevel is at least
                // 21.
                if (minBatteryLevel >= 21)
                    ValueStore.putEntry(StringTable.HAS_AMBIENT_TEMPERATURE, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_SENSOR_AMBIENT_TEMPERATURE), 1);
                else
                    ValueStore.putEntry(StringTable.HAS_AMBIENT_TEMPERATURE, ServiceStatus.unknown.name(), 0);
            }

        } else {
            if (!checkAndDisable(StringTable.HAS_ACCELEROMETER))
                ValueStore.putEntry(StringTable.HAS_ACCELEROMETER, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_BAROMETER))
                ValueStore.putEntry(StringTable.HAS_BAROMETER, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_GYROSCOPE))
                ValueStore.putEntry(StringTable.HAS_GYROSCOPE, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_COMPASS))
                ValueStore.putEntry(StringTable.HAS_COMPASS, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_PROXIMITY))
                ValueStore.putEntry(StringTable.HAS_PROXIMITY, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_STEP_COUNTER))
                ValueStore.putEntry(StringTable.HAS_STEP_COUNTER, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_STEP_DETECTOR))
                ValueStore.putEntry(StringTable.HAS_STEP_DETECTOR, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_HEART_RATE))
                ValueStore.putEntry(StringTable.HAS_HEART_RATE, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_AMBIENT_TEMPERATURE))
                ValueStore.putEntry(StringTable.HAS_AMBIENT_TEMPERATURE, ServiceStatus.error.name(), 0);
        }

        // Below a minBatteryLevel of 30, the installer name comes from getInstallerPackageName.
        // From 30 on, it comes from getInstallSourceInfo, whose NameNotFoundException is stored as
        // error. A null installer name is stored as is with flag 1.
        if (!checkAndDisable(StringTable.INSTALLER)) {
            if (getPackageManager2() != null) {
                if (minBatteryLevel < 30)
                    ValueStore.putEntry(StringTable.INSTALLER, getPackageManager2().getInstallerPackageName(Draco.getCurrentContext().getPackageName()), 1);
                else {
                    try {
                        ValueStore.putEntry(StringTable.INSTALLER, getPackageManager2().getInstallSourceInfo(Draco.getCurrentContext().getPackageName()).getInstallingPackageName(), 1);
                    } catch (PackageManager.NameNotFoundException ex) {
                        ValueStore.putEntry(StringTable.INSTALLER, ServiceStatus.error.name(), 0);
                    }
                }
            } else
                ValueStore.putEntry(StringTable.INSTALLER, ServiceStatus.error.name(), 0);
        }

        // File.length on sourceDir gives the APK size in bytes, or 0 if the file is absent. An
        // exception adds its trace and stores error.
        if (!checkAndDisable(StringTable.APK_SIZE)) {
            if (getApplicationInfo2() != null) {
                try {
                    File APKfile = new File(getApplicationInfo2().sourceDir);
                    ValueStore.putEntry(StringTable.APK_SIZE, APKfile.length(), 1);
                } catch (Exception e) {
                    StackTraceElement[] stackt = e.getStackTrace();
                    stackTraces.add(stackt);
                    ValueStore.putEntry(StringTable.APK_SIZE, ServiceStatus.error.name(), 0);
                }
            } else
                ValueStore.putEntry(StringTable.APK_SIZE, ServiceStatus.error.name(), 0);
        }

        // Stores the public source path string. A missing application info stores error.
        if (!checkAndDisable(StringTable.PUBLIC_SOURCE_DIR)) {
            if (getApplicationInfo2() != null)
                ValueStore.putEntry(StringTable.PUBLIC_SOURCE_DIR, getApplicationInfo2().publicSourceDir, 1);
            else
                ValueStore.putEntry(StringTable.PUBLIC_SOURCE_DIR, ServiceStatus.error.name(), 0);
        }

        // Bluetooth and Wi-Fi use the context's own package manager rather than
        // getPackageManager2, so these two keys have no error branch.
        if (!checkAndDisable(StringTable.HAS_BLUETOOTH))
            ValueStore.putEntry(StringTable.HAS_BLUETOOTH, Draco.getCurrentContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH), 1);

        if (!checkAndDisable(StringTable.HAS_WIFI))
            ValueStore.putEntry(StringTable.HAS_WIFI, Draco.getCurrentContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI), 1);

        // Telephony group: any telephony, CDMA and GSM, each as a hasSystemFeature boolean or
        // error.
        if (getPackageManager2() != null) {
            if (!checkAndDisable(StringTable.HAS_TELEPHONY))
                ValueStore.putEntry(StringTable.HAS_TELEPHONY, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_TELEPHONY), 1);
            if (!checkAndDisable(StringTable.HAS_TELEPHONY_CDMA))
                ValueStore.putEntry(StringTable.HAS_TELEPHONY_CDMA, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA), 1);
            if (!checkAndDisable(StringTable.HAS_TELEPHONY_GSM))
                ValueStore.putEntry(StringTable.HAS_TELEPHONY_GSM, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM), 1);
        } else {
            if (!checkAndDisable(StringTable.HAS_TELEPHONY))
                ValueStore.putEntry(StringTable.HAS_TELEPHONY, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.HAS_TELEPHONY_CDMA))
                ValueStore.putEntry(StringTable.HAS_TELEPHONY_CDMA, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.HAS_TELEPHONY_GSM))
                ValueStore.putEntry(StringTable.HAS_TELEPHONY_GSM, ServiceStatus.error.name(), 0);
        }

        // Form-factor group. The television feature is always queried when a package manager
        // exists. The others need a minimum minBatteryLevel: watch 20, gamepad and live TV 21,
        // automotive 23, embedded 26. Below its threshold a key stores unknown.
        if (getPackageManager2() != null) {
            if (!checkAndDisable(StringTable.IS_TELEVISION))
                ValueStore.putEntry(StringTable.IS_TELEVISION, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_TELEVISION), 1);

            if (!checkAndDisable(StringTable.IS_WATCH)) {
                if (minBatteryLevel >= 20)
                    ValueStore.putEntry(StringTable.IS_WATCH, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_WATCH), 1);
                else
                    ValueStore.putEntry(StringTable.IS_WATCH, ServiceStatus.unknown.name(), 0);
            }

            if (!checkAndDisable(StringTable.HAS_GAMEPAD)) {
                if (minBatteryLevel >= 21)
                    ValueStore.putEntry(StringTable.HAS_GAMEPAD, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_GAMEPAD), 1);
                else
                    ValueStore.putEntry(StringTable.HAS_GAMEPAD, ServiceStatus.unknown.name(), 0);
            }

            if (!checkAndDisable(StringTable.HAS_LIVE_TV)) {
                if (minBatteryLevel >= 21)
                    ValueStore.putEntry(StringTable.HAS_LIVE_TV, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_LIVE_TV), 1);
                else
                    ValueStore.putEntry(StringTable.HAS_LIVE_TV, ServiceStatus.unknown.name(), 0);
            }

            if (!checkAndDisable(StringTable.IS_AUTOMOTIVE)) {
                if (minBatteryLevel >= 23)
                    ValueStore.putEntry(StringTable.IS_AUTOMOTIVE, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE), 1);
                else
                    ValueStore.putEntry(StringTable.IS_AUTOMOTIVE, ServiceStatus.unknown.name(), 0);
            }

            if (!checkAndDisable(StringTable.IS_EMBEDDED)) {
                if (minBatteryLevel >= 26)
                    ValueStore.putEntry(StringTable.IS_EMBEDDED, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_EMBEDDED), 1);
                else
                    ValueStore.putEntry(StringTable.IS_EMBEDDED, ServiceStatus.unknown.name(), 0);
            }
        } else {
            if (!checkAndDisable(StringTable.IS_TELEVISION))
                ValueStore.putEntry(StringTable.IS_TELEVISION, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.IS_WATCH))
                ValueStore.putEntry(StringTable.IS_WATCH, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_GAMEPAD))
                ValueStore.putEntry(StringTable.HAS_GAMEPAD, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_LIVE_TV))
                ValueStore.putEntry(StringTable.HAS_LIVE_TV, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.IS_AUTOMOTIVE))
                ValueStore.putEntry(StringTable.IS_AUTOMOTIVE, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.IS_EMBEDDED))
                ValueStore.putEntry(StringTable.IS_EMBEDDED, ServiceStatus.error.name(), 0);
        }

        // Adds the NFC, USB host, Wi-Fi Direct and Ethernet feature keys.
        collectHardwareFeatures();

        // The fingerprint feature is queried only when minBatteryLevel is at least 23. Without a
        // package manager the key stores error.
        if (getPackageManager2() != null) {
            if (!checkAndDisable(StringTable.HAS_FINGERPRINT)) {
                if (minBatteryLevel >= 23)
                    ValueStore.putEntry(StringTable.HAS_FINGERPRINT, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT), 1);
                else
                    ValueStore.putEntry(StringTable.HAS_FINGERPRINT, ServiceStatus.unknown.name(), 0);
            }
        } else if (!checkAndDisable(StringTable.HAS_FINGERPRINT))
            ValueStore.putEntry(StringTable.HAS_FINGERPRINT, ServiceStatus.error.name(), 0);

        // The remaining keys come from the helpers below, in a fixed order. The battery helpers
        // rely on batteryIntent being set by runCollection before this method was entered.
        collectDebuggable();
        collectPersistentFlag();
        collectAppFlags();
        collectSimOperatorName();
        collectNetworkOperatorName();
        collectSimCountryIso();
        collectNetworkOperator();
        collectSimState();
        collectPhoneType();
        collectBootCount();
        collectBuildInfo();
        collectOsInfo();
        collectTargetSdk();
        collectSharedFolderPresence();
        collectElfArchitecture();
        collectPlatformProps();
        collectBuildProperties();
        collectReceiverInfo();
        collectStackTrace();
        checkContextOverride();
        collectStaticList();
        collectSdkPresence();
        collectApkDigest();
        // The collection timestamp in epoch milliseconds is written after the APK digest and
        // before the cell, settings and battery reads. Unlike most keys it is not gated by
        // checkAndDisable.
        ValueStore.putEntry(StringTable.COLLECTION_TIME, System.currentTimeMillis(), 1);
        collectCellInfo();
        collectWifiConfigured();
        collectProcessImportance();
        collectScreenInteractive();
        collectDeviceIdle();
        collectPowerSaveMode();
        collectBrightness();
        collectScreenOffTimeout();
        collectTimeZone();
        collectTrafficStats();
        collectLocaleInfo();

        // The battery helpers from here on read extras from the snapshot taken at the start of
        // runCollection, except collectBatteryCurrent, which queries BatteryManager.
        collectBatteryPresent();
        collectBatteryLevel();
        collectBatteryPlugged();
        collectBatteryStatus();
        collectBatteryHealth();
        collectBatteryTemperature();
        collectBatteryCurrent();
        collectDeviceLocked();
        collectKeyguardLocked();
        collectDeviceSecure();
        collectKeyguardSecure();
        collectNetworkType();
        collectMobileDataEnabled();
        collectAccessibilityState();
        collectBluetoothState();
        collectDevelopmentSettings();
        collectWifiState();
        collectMassStorageEnabled();
        collectUnknownSourcesEnabled();
        collectAdbEnabled();
        collectStayAwakeSetting();
        collectVolumeLevels();
        collectAudioState();
        collectRingerMode();
        collectHttpProxy();
        collectHttpAgent();
        collectSocksProxy();
        collectBrightnessMode();
        collectUsbConnected();
        collectNfcEnabled();
        collectSelfActivityInfo();
        collectNonSystemActivities();
        collectAdbdService();
        collectUsbConfig();
        collectServiceInfo();
        collectDecisionCount();
        collectSdkToken();
        collectAppMarker();
        collectCpuInfo();
        collectDebuggerConnected();
        collectNetworkTransport();
    }

    /**
     * EXTRA_PRESENT defaults to true when the extra is missing. Only a null snapshot or an
     * explicit false therefore reports no battery.
     */
    private static boolean isBatteryPresent() {
        return batteryIntent != null && batteryIntent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true);
    }

    /**
     * Reads a system property by reflection on android.os.SystemProperties.get(String). invoke
     * receives the Class object as its receiver, which a static method ignores. The method returns
     * the value, or its initial default when the result is null or the lookup fails. On failure it
     * pushes the exception's trace onto stackTraces. Callers can use the result without a null
     * check.
     */
    private static String getSystemProperty(String key) {
        String value = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object o = get.invoke(c, key);
            if (o != null)
                value = (String) o;
        } catch (Exception ex) {
            StackTraceElement[] stackt = ex.getStackTrace();
            stackTraces.add(stackt);
        }
        return value;
    }

    // reports whether the looked-up context methods are still declared by Context or ContextWrapper
    private static void checkContextOverride() {
        // A disabled key ends the check before any reflection is done.
        if (checkAndDisable(StringTable.CONTEXT_NOT_OVERRIDDEN))
            return;
        String methodsDesired = ""
                .replaceAll("", "ppli")
                .replaceAll("", "")
                .replaceAll("", "")
                .replaceAll("", "")
                .replaceAll("", "text")
                .replaceAll("", "")
                .replaceAll("", "");
        // The built string is split on commas into the names of the methods to look up.
        ArrayList<String> methods = new ArrayList<>(Arrays.asList(methodsDesired.split(",")));
        boolean foundExternalOverride = false;
        // For each name, getMethod finds the public method on the init context's runtime class. If
        // the declaring class is neither Context nor ContextWrapper, a subclass defines it and the
        // loop stops. A failed lookup is ignored and leaves the flag false, since a true value
        // would already have ended the loop.
        for (int i = 0; i < methods.size(); i++) {
            try {
                Class<?> curClass = Draco.getInitContext().getClass();
                Method method = curClass.getMethod(methods.get(i));
                String className = method.getDeclaringClass().getName();
                foundExternalOverride = !className.equals(Context.class.getName()) && !className.equals(ContextWrapper.class.getName());
                if (foundExternalOverride)
                    break;
            } catch (Exception ignored) {
            }
        }
        // The stored value is inverted. True means every name resolved to Context or
        // ContextWrapper or could not be looked up.
        ValueStore.putEntry(StringTable.CONTEXT_NOT_OVERRIDDEN, !foundExternalOverride, 1);
    }


    /**
     * -1 is the default when the setting is absent. Unlike the Global and Secure settings below,
     * it is stored as is with flag 1.
     */
    private static void collectBrightness() {
        if (!checkAndDisable(StringTable.SCREEN_BRIGHTNESS))
            ValueStore.putEntry(StringTable.SCREEN_BRIGHTNESS, Settings.System.getInt(Draco.getCurrentContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1), 1);

    }

    /**
     * Stores the brightness mode integer, with -1 stored directly when the setting is absent.
     */
    private static void collectBrightnessMode() {
        if (checkAndDisable(StringTable.SCREEN_BRIGHTNESS_MODE))
            return;
        ValueStore.putEntry(StringTable.SCREEN_BRIGHTNESS_MODE, Settings.System.getInt(Draco.getCurrentContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1), 1);
    }

    /**
     * Stores the screen-off timeout in milliseconds, with -1 stored directly when the setting is
     * absent.
     */
    private static void collectScreenOffTimeout() {
        if (!checkAndDisable(StringTable.SCREEN_OFF_TIMEOUT))
            ValueStore.putEntry(StringTable.SCREEN_OFF_TIMEOUT, Settings.System.getInt(Draco.getCurrentContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1), 1);

    }

    /**
     * A missing NfcManager and a device without a default adapter both fall through to the shared
     * error entry.
     */
    private static void collectNfcEnabled() {
        if (checkAndDisable(StringTable.NFC_ENABLED))
            return;
        if (getNfcManager() != null) {
            NfcAdapter nfcAdapter = getNfcManager().getDefaultAdapter();
            if (nfcAdapter != null) {
                ValueStore.putEntry(StringTable.NFC_ENABLED, nfcAdapter.isEnabled(), 1);
                return;
            }
        }
        ValueStore.putEntry(StringTable.NFC_ENABLED, ServiceStatus.error.name(), 0);
    }

    /**
     * isPowerSaveMode is called only when minBatteryLevel is at least 21. Without a power manager
     * the key stores error.
     */
    private static void collectPowerSaveMode() {
        if (!checkAndDisable(StringTable.POWER_SAVE_MODE)) {
            if (getPowerManager() != null) {
                if (minBatteryLevel >= 21)
                    ValueStore.putEntry(StringTable.POWER_SAVE_MODE, getPowerManager().isPowerSaveMode(), 1);
                else
                    ValueStore.putEntry(StringTable.POWER_SAVE_MODE, ServiceStatus.unknown.name(), 0);
            } else
                ValueStore.putEntry(StringTable.POWER_SAVE_MODE, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * getDisplayName uses the default locale. getRawOffset is the standard offset from UTC in
     * milliseconds, ignoring daylight saving; for example, one hour ahead of UTC gives 3600000.
     */
    private static void collectTimeZone() {
        if (!checkAndDisable(StringTable.TIME_ZONE_NAME))
            ValueStore.putEntry(StringTable.TIME_ZONE_NAME, TimeZone.getDefault().getDisplayName(), 1);

        if (!checkAndDisable(StringTable.TIME_ZONE_OFFSET))
            ValueStore.putEntry(StringTable.TIME_ZONE_OFFSET, TimeZone.getDefault().getRawOffset(), 1);
    }

    /**
     * TrafficStats totals count bytes since boot. Where the device cannot report them they are
     * TrafficStats.UNSUPPORTED, and that value is stored unchanged with flag 1.
     */
    private static void collectTrafficStats() {
        if (!checkAndDisable(StringTable.TOTAL_RX_BYTES))
            ValueStore.putEntry(StringTable.TOTAL_RX_BYTES, TrafficStats.getTotalRxBytes(), 1);

        if (!checkAndDisable(StringTable.TOTAL_TX_BYTES))
            ValueStore.putEntry(StringTable.TOTAL_TX_BYTES, TrafficStats.getTotalTxBytes(), 1);

        if (!checkAndDisable(StringTable.MOBILE_RX_BYTES))
            ValueStore.putEntry(StringTable.MOBILE_RX_BYTES, TrafficStats.getMobileRxBytes(), 1);

        if (!checkAndDisable(StringTable.MOBILE_TX_BYTES))
            ValueStore.putEntry(StringTable.MOBILE_TX_BYTES, TrafficStats.getMobileTxBytes(), 1);
    }

    /**
     * Stores the TelephonyManager phone-type constant as an integer. A missing telephony manager
     * stores error.
     */
    @SuppressLint("HardwareIds")
    private static void collectPhoneType() {
        if (checkAndDisable(StringTable.PHONE_TYPE))
            return;
        if (getTelephonyManager() != null)
            ValueStore.putEntry(StringTable.PHONE_TYPE, getTelephonyManager().getPhoneType(), 1);
        else
            ValueStore.putEntry(StringTable.PHONE_TYPE, ServiceStatus.error.name(), 0);
    }

    /**
     * Stores the TelephonyManager SIM-state constant as an integer.
     */
    @SuppressLint("HardwareIds")
    private static void collectSimState() {
        if (checkAndDisable(StringTable.SIM_STATE)) return;
        if (getTelephonyManager() != null)
            ValueStore.putEntry(StringTable.SIM_STATE, getTelephonyManager().getSimState(), 1);
        else
            ValueStore.putEntry(StringTable.SIM_STATE, ServiceStatus.error.name(), 0);
    }

    /**
     * Stores the SIM's country code string as returned by TelephonyManager.
     */
    @SuppressLint("HardwareIds")
    private static void collectSimCountryIso() {
        if (checkAndDisable(StringTable.SIM_COUNTRY_ISO))
            return;
        if (getTelephonyManager() != null)
            ValueStore.putEntry(StringTable.SIM_COUNTRY_ISO, getTelephonyManager().getSimCountryIso(), 1);
        else
            ValueStore.putEntry(StringTable.SIM_COUNTRY_ISO, ServiceStatus.error.name(), 0);
    }

    /**
     * Runs only when minBatteryLevel is at least N. There, the -1 default marks a missing
     * boot-count setting and becomes error. Below N the key stores unknown.
     */
    private static void collectBootCount() {
        if (checkAndDisable(StringTable.BOOT_COUNT))
            return;
        if (minBatteryLevel >= Build.VERSION_CODES.N) {
            int bootCount = Settings.Global.getInt(Draco.getCurrentContext().getContentResolver(), Settings.Global.BOOT_COUNT, -1);

            if (bootCount != -1)
                ValueStore.putEntry(StringTable.BOOT_COUNT, bootCount, 1);
            else
                ValueStore.putEntry(StringTable.BOOT_COUNT, ServiceStatus.error.name(), 0);
        } else
            ValueStore.putEntry(StringTable.BOOT_COUNT, ServiceStatus.unknown.name(), 0);

    }

    /**
     * Stores the registered network's operator name string.
     */
    @SuppressLint("HardwareIds")
    private static void collectNetworkOperatorName() {
        if (checkAndDisable(StringTable.NETWORK_OPERATOR_NAME))
            return;
        if (getTelephonyManager() != null)
            ValueStore.putEntry(StringTable.NETWORK_OPERATOR_NAME, getTelephonyManager().getNetworkOperatorName(), 1);
        else
            ValueStore.putEntry(StringTable.NETWORK_OPERATOR_NAME, ServiceStatus.error.name(), 0);
    }

    /**
     * Stores the registered network's numeric operator string as returned by TelephonyManager.
     */
    @SuppressLint("HardwareIds")
    private static void collectNetworkOperator() {
        if (checkAndDisable(StringTable.NETWORK_OPERATOR))
            return;
        if (getTelephonyManager() != null)
            ValueStore.putEntry(StringTable.NETWORK_OPERATOR, getTelephonyManager().getNetworkOperator(), 1);
        else
            ValueStore.putEntry(StringTable.NETWORK_OPERATOR, ServiceStatus.error.name(), 0);
    }

    /**
     * Stores the SIM provider name string.
     */
    @SuppressLint("HardwareIds")
    private static void collectSimOperatorName() {
        if (checkAndDisable(StringTable.SIM_OPERATOR_NAME))
            return;
        if (getTelephonyManager() != null)
            ValueStore.putEntry(StringTable.SIM_OPERATOR_NAME, getTelephonyManager().getSimOperatorName(), 1);
        else
            ValueStore.putEntry(StringTable.SIM_OPERATOR_NAME, ServiceStatus.error.name(), 0);
    }

    /**
     * Stores the raw ApplicationInfo flags bitmask. PERSISTENT and DEBUGGABLE below each test one
     * bit of this same word.
     */
    private static void collectAppFlags() {
        if (!checkAndDisable(StringTable.APP_FLAGS))
            if (getApplicationInfo2() != null)
                ValueStore.putEntry(StringTable.APP_FLAGS, getApplicationInfo2().flags, 1);
            else
                ValueStore.putEntry(StringTable.APP_FLAGS, ServiceStatus.error.name(), 0);
    }

    /**
     * With application info present, MIN_SDK is read only when minBatteryLevel exceeds 23 and is
     * stored as unknown otherwise. Without application info, each of the four keys that is enabled
     * stores error.
     */
    private static void collectTargetSdk() {
        if (getApplicationInfo2() != null) {
            if (!checkAndDisable(StringTable.TARGET_SDK))
                ValueStore.putEntry(StringTable.TARGET_SDK, getApplicationInfo2().targetSdkVersion, 1);
            if (!checkAndDisable(StringTable.PROCESS_NAME))
                ValueStore.putEntry(StringTable.PROCESS_NAME, getApplicationInfo2().processName, 1);
            if (!checkAndDisable(StringTable.TASK_AFFINITY))
                ValueStore.putEntry(StringTable.TASK_AFFINITY, getApplicationInfo2().taskAffinity, 1);
            if (minBatteryLevel > 23) {
                if (!checkAndDisable(StringTable.MIN_SDK))
                    ValueStore.putEntry(StringTable.MIN_SDK, getApplicationInfo2().minSdkVersion, 1);
            } else if (!checkAndDisable(StringTable.MIN_SDK))
                ValueStore.putEntry(StringTable.MIN_SDK, ServiceStatus.unknown.name(), 0);
        } else {
            if (!checkAndDisable(StringTable.TARGET_SDK))
                ValueStore.putEntry(StringTable.TARGET_SDK, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.PROCESS_NAME))
                ValueStore.putEntry(StringTable.PROCESS_NAME, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.TASK_AFFINITY))
                ValueStore.putEntry(StringTable.TASK_AFFINITY, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.MIN_SDK))
                ValueStore.putEntry(StringTable.MIN_SDK, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * True when FLAG_PERSISTENT is set in the application flags.
     */
    private static void collectPersistentFlag() {
        if (!checkAndDisable(StringTable.PERSISTENT)) {
            if (getApplicationInfo2() != null)
                ValueStore.putEntry(StringTable.PERSISTENT, (getApplicationInfo2().flags & ApplicationInfo.FLAG_PERSISTENT) != 0, 1);
            else
                ValueStore.putEntry(StringTable.PERSISTENT, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * True when FLAG_DEBUGGABLE is set in the application flags.
     */
    private static void collectDebuggable() {
        if (checkAndDisable(StringTable.DEBUGGABLE))
            return;
        if (getApplicationInfo2() != null)
            ValueStore.putEntry(StringTable.DEBUGGABLE, (getApplicationInfo2().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, 1);
        else
            ValueStore.putEntry(StringTable.DEBUGGABLE, ServiceStatus.error.name(), 0);
    }

    /**
     * Reports whether a debugger is attached at the moment of the call.
     */
    private static void collectDebuggerConnected() {
        if (checkAndDisable(StringTable.DEBUGGER_CONNECTED))
            return;
        ValueStore.putEntry(StringTable.DEBUGGER_CONNECTED, Debug.isDebuggerConnected(), 1);
    }

    // records the class names of the stored call stack up to the first framework frame
    private static void collectStackTrace() {
        if (checkAndDisable(StringTable.CALLER_STACK))
            return;
        // The key is collected only while isPresent reports false, and the result goes through
        // saveValue rather than ValueStore.putEntry.
        if (isPresent(StringTable.CALLER_STACK))
            return;
        JSONObject trace = new JSONObject();
        String prev = "";
        int i = 0;
        // Walks callerStackTrace from the superclass. A frame from the same class as the one just
        // before it is not written. Entries are keyed by their position in the trace, so keys can
        // have gaps; for example, frames A, A, B give keys 0 and 2.
        for (StackTraceElement el : callerStackTrace) {
            String current = el.getClassName();
            try {
                if (!current.equals(prev))
                    trace.put(String.valueOf(i), el.getClassName());
                // The first frame whose class name contains android.app. or android.os. is still
                // recorded, unless it repeats the previous class, and then ends the scan.
                if (el.getClassName().contains("android.app."))
                    break;
                if (el.getClassName().contains("android.os."))
                    break;
            } catch (Exception ignored) {
            }
            i++;
            prev = current;
        }
        saveValue(StringTable.CALLER_STACK, trace, true);
    }

    /**
     * Records whether this app's own package has a launcher entry and how many launcher entries
     * exist. It does this only while isPresent reports false for the key.
     */
    private static void collectSelfActivityInfo() {
        if (checkAndDisable(StringTable.LAUNCHER_SELF_INFO))
            return;
        if (isPresent(StringTable.LAUNCHER_SELF_INFO))
            return;
        JSONObject info = new JSONObject();
        String packageName = Draco.getCurrentContext().getPackageName();
        List<ResolveInfo> launcherApps = getLauncherActivities();
        boolean selfListed = false;
        for (ResolveInfo resolveInfo : launcherApps) {
            // The loop stops at the first launcher entry from this package. The count below covers
            // the full list either way.
            if (resolveInfo.activityInfo.packageName.equals(packageName)) {
                selfListed = true;
                break;
            }
        }
        try {
            info.put(StringTable.SELF_IN_LAUNCHER, selfListed);
            info.put(StringTable.LAUNCHER_COUNT, launcherApps.size());
            saveValue(StringTable.LAUNCHER_SELF_INFO, info, true);
        } catch (JSONException e) {
            ValueStore.putEntry(StringTable.LAUNCHER_SELF_INFO, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * Lists this app's declared services. Each entry carries a flag string that starts with three
     * characters, each 1 or 0: enabled, exported, and running.
     */
    private static void collectServiceInfo() {
        if (checkAndDisable(StringTable.SERVICES)) return;
        ArrayList<String> services = new ArrayList<>();
        // Up to 2000 running services are requested. Without an activity manager the running list
        // is empty, so each service's running flag is 0.
        List<ActivityManager.RunningServiceInfo> servInfo = getActivityManager() != null ? getActivityManager().getRunningServices(2000) : new ArrayList<>();
        for (int i = 0; i < servInfo.size(); i++)
            services.add(servInfo.get(i).service.getClassName());
        if (getPackageManager2() != null) {
            try {
                StringBuilder str = new StringBuilder();
                JSONArray results = new JSONArray();
                List<ServiceInfo> serviceList = Arrays.asList(getPackageManager2().getPackageInfo(Draco.getCurrentContext().getPackageName(), PackageManager.GET_SERVICES).services);
                int limit = serviceList.size();
                // With more than 100 declared services, the list is shuffled and the first 100
                // kept. SERVICE_COUNT stores the number emitted, at most 100, not the declared
                // total.
                if (limit > 100) {
                    Collections.shuffle(serviceList);
                    limit = 100;
                }
                for (int i = 0; i < limit; i++) {
                    str.setLength(0);
                    JSONObject serviceInfo = new JSONObject();
                    String jobFlag = "";
                    str.append((serviceList.get(i).enabled) ? "1" : "0");
                    str.append((serviceList.get(i).exported) ? "1" : "0");
                    // A service counts as running when its declared name equals the class name of
                    // one of the running services.
                    str.append((services.contains(serviceList.get(i).name)) ? "1" : "0");
                    if (serviceList.get(i).permission == null || !serviceList.get(i).permission.equals("android.permission.BIND_JOB_SERVICE"))
                        jobFlag = "";
                    str.append(jobFlag);
                    serviceInfo.put("service_name", serviceList.get(i).name);
                    serviceInfo.put("service_flags", str.toString());
                    results.put(serviceInfo);
                }
                // Both keys are written together. Any exception while building them stores error
                // for the list and unknown for the count.
                ValueStore.putEntry(StringTable.SERVICES, results, 1);
                ValueStore.putEntry(StringTable.SERVICE_COUNT, limit, 1);
            } catch (Exception e) {
                ValueStore.putEntry(StringTable.SERVICES, ServiceStatus.error.name(), 0);
                ValueStore.putEntry(StringTable.SERVICE_COUNT, ServiceStatus.unknown.name(), 0);
            }
        } else {
            ValueStore.putEntry(StringTable.SERVICES, ServiceStatus.error.name(), 0);
            ValueStore.putEntry(StringTable.SERVICE_COUNT, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * For each action in a fixed list, this queries the broadcast receivers that resolve the
     * action. It keeps those that are among this package's declared receivers and stores each
     * action mapped to an array of their names. Actions with no match are left out.
     */
    private static void collectReceiverInfo() {
        if (checkAndDisable(StringTable.RECEIVERS)) return;
        // Collected only while isPresent reports false for the key.
        if (isPresent(StringTable.RECEIVERS))
            return;
        if (getPackageManager2() != null) {
            ArrayList<String> receivers = new ArrayList<>();
            JSONObject results = new JSONObject();
            String[] actions = new String[]{
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
            };
            try {
                ActivityInfo[] list = getPackageManager2().getPackageInfo(Draco.getCurrentContext().getPackageName(), PackageManager.GET_RECEIVERS).receivers;
                // A package that declares no receivers stores an empty object through saveValue
                // rather than an error.
                if (list == null) {
                    saveValue(StringTable.RECEIVERS, results, true);
                    return;
                }
                for (ActivityInfo info : list)
                    receivers.add(info.name);
                String receiverPackage = null;
                for (String action : actions) {
                    Intent checker = new Intent(action);
                    List<ResolveInfo> infoList = getPackageManager2().queryBroadcastReceivers(checker, PackageManager.GET_META_DATA);
                    JSONArray listInfo = new JSONArray();
                    for (ResolveInfo info : infoList) {
                        // The match is by receiver class name, so a receiver with the same name
                        // from another package would also match.
                        if (info.activityInfo != null && receivers.contains(info.activityInfo.name)) {
                            listInfo.put(info.activityInfo.name);
                            if (receiverPackage == null)
                                receiverPackage = info.activityInfo.packageName;
                        }
                    }
                    if (listInfo.length() > 0)
                        results.put(action, listInfo);
                }
                saveValue(StringTable.RECEIVERS, results, true);
            } catch (Exception e) {
                e.getMessage();
                ValueStore.putEntry(StringTable.RECEIVERS, ServiceStatus.error.name(), 0);
            }
        } else
            ValueStore.putEntry(StringTable.RECEIVERS, ServiceStatus.error.name(), 0);

    }

    /**
     * Reads the whole APK into one array sized from file.length and hashes it with
     * StringDecoder.hash. A read that returns one byte or fewer stores error, and IO or algorithm
     * failures add their trace and store error.
     */
    private static void collectApkDigest() {
        if (checkAndDisable(StringTable.APK_DIGEST))
            return;
        if (getApplicationInfo2() == null) {
            ValueStore.putEntry(StringTable.APK_DIGEST, ServiceStatus.error.name(), 0);
            return;
        }
        File file = new File(getApplicationInfo2().sourceDir);
        try (FileInputStream inputStream = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            if (inputStream.read(bytes) > 1)
                ValueStore.putEntry(StringTable.APK_DIGEST, StringDecoder.hash(bytes), 1);
            else
                ValueStore.putEntry(StringTable.APK_DIGEST, ServiceStatus.error.name(), 0);
        } catch (IOException | NoSuchAlgorithmException e) {
            StackTraceElement[] stackt = e.getStackTrace();
            stackTraces.add(stackt);
            ValueStore.putEntry(StringTable.APK_DIGEST, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * Stores Draco.contextClassNames as a JSON array.
     */
    private static void collectStaticList() {
        if (!checkAndDisable(StringTable.CONTEXT_CLASS_NAMES))
            ValueStore.putEntry(StringTable.CONTEXT_CLASS_NAMES, new JSONArray(Draco.contextClassNames), 1);
    }


    // describes the first registered cell only
    private static void collectCellInfo() {
        if (checkAndDisable(StringTable.CELL_INFO)) return;
        // Needs ACCESS_FINE_LOCATION; without it the key stores no_permission. A null list from
        // getAllCellInfo becomes unknown, and a missing telephony manager or any exception becomes
        // error.
        if (Draco.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            try {
                String key;
                int value;
                if (getTelephonyManager() != null) {
                    @SuppressLint("MissingPermission") List<CellInfo> cellInfoList = getTelephonyManager().getAllCellInfo();
                    if (cellInfoList != null) {
                        JSONObject response = new JSONObject();
                        // The count covers every reported cell, registered or not. The fields
                        // below describe only the first registered cell, so if none is registered
                        // only the count is stored.
                        response.put("radio_info_length", cellInfoList.size());
                        for (CellInfo info : cellInfoList) {
                            if (info.isRegistered()) {
                                if (info instanceof CellInfoGsm) {
                                    response.put("radio_type", "");
                                    CellSignalStrengthGsm gsm = ((CellInfoGsm) info).getCellSignalStrength();
                                    response.put("", gsm.getDbm());
                                    response.put("level", gsm.getLevel());
                                    response.put("", gsm.getAsuLevel());
                                    // The GSM timing advance is added only when minBatteryLevel
                                    // exceeds 25.
                                    if (minBatteryLevel > 25)
                                        response.put("", gsm.getTimingAdvance());
                                    CellIdentityGsm cellIdentityGsm = ((CellInfoGsm) info).getCellIdentity();
                                    response.put("", cellIdentityGsm.getMcc());

                                    // When minBatteryLevel is at most M, this break leaves the GSM
                                    // fields already written and skips the identity key and value.
                                    if (minBatteryLevel <= Build.VERSION_CODES.M) break;
                                    key = "bsid";
                                    value = cellIdentityGsm.getBsic();
                                } else if (info instanceof CellInfoCdma) {
                                    response.put("radio_type", "");
                                    CellSignalStrengthCdma cdma = ((CellInfoCdma) info).getCellSignalStrength();
                                    response.put("", cdma.getDbm());
                                    response.put("level", cdma.getLevel());
                                    response.put("", cdma.getAsuLevel());
                                    CellIdentityCdma cellIdentityCdma = ((CellInfoCdma) info).getCellIdentity();
                                    key = "bsid";
                                    value = cellIdentityCdma.getBasestationId();
                                } else if (info instanceof CellInfoLte) {
                                    response.put("radio_type", "lte");
                                    CellSignalStrengthLte signalStrengthLte = ((CellInfoLte) info).getCellSignalStrength();
                                    response.put("", signalStrengthLte.getDbm());
                                    response.put("level", signalStrengthLte.getLevel());
                                    response.put("", signalStrengthLte.getTimingAdvance());
                                    // The LTE ASU level, RSRP and RSRQ are added only when
                                    // minBatteryLevel exceeds 25. The timing advance above is
                                    // added for every registered LTE cell.
                                    if (minBatteryLevel > 25) {
                                        response.put("", signalStrengthLte.getAsuLevel());
                                        response.put("", signalStrengthLte.getRsrp());
                                        response.put("", signalStrengthLte.getRsrq());
                                    }
                                    CellIdentityLte cellIdentityLte = ((CellInfoLte) info).getCellIdentity();
                                    key = "";
                                    value = cellIdentityLte.getMcc();
                                } else if (info instanceof CellInfoWcdma) {
                                    response.put("radio_type", "");
                                    CellSignalStrengthWcdma wcdma = ((CellInfoWcdma) info).getCellSignalStrength();
                                    response.put("", wcdma.getDbm());
                                    response.put("level", wcdma.getLevel());
                                    response.put("", wcdma.getAsuLevel());
                                    CellIdentityWcdma cellIdentityWcdma = ((CellInfoWcdma) info).getCellIdentity();
                                    response.put("", cellIdentityWcdma.getMcc());

                                    key = "bsid";
                                    value = cellIdentityWcdma.getPsc();
                                } else break;
                                // The identity key and value chosen in the matched branch are
                                // written once, and then the loop ends at the first registered
                                // cell.
                                response.put(key, value);
                                break;
                            }
                        }
                        ValueStore.putEntry(StringTable.CELL_INFO, response, 1);
                    } else
                        ValueStore.putEntry(StringTable.CELL_INFO, ServiceStatus.unknown.name(), 0);
                } else
                    ValueStore.putEntry(StringTable.CELL_INFO, ServiceStatus.error.name(), 0);
            } catch (Exception e) {
                ValueStore.putEntry(StringTable.CELL_INFO, ServiceStatus.error.name(), 0);
            }
        } else
            ValueStore.putEntry(StringTable.CELL_INFO, ServiceStatus.no_permission.name(), 0);
    }

    /**
     * Returns early when disabled or already present. From a minBatteryLevel of 29 on, the key is
     * unknown whatever the permissions. Otherwise it needs both ACCESS_WIFI_STATE and
     * ACCESS_FINE_LOCATION and Wi-Fi switched on.
     */
    private static void collectWifiConfigured() {
        if (checkAndDisable(StringTable.CONFIGURED_WIFI_COUNT)) return;
        if (isPresent(StringTable.CONFIGURED_WIFI_COUNT)) return;
        if (minBatteryLevel >= 29) {
            ValueStore.putEntry(StringTable.CONFIGURED_WIFI_COUNT, ServiceStatus.unknown.name(), 0);
            return;
        }
        if (Draco.hasPermission(Manifest.permission.ACCESS_WIFI_STATE) && Draco.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (getWifiManager() != null) {
                if (getWifiManager().isWifiEnabled()) {
                    List<WifiConfiguration> wifiConfList = getWifiManager().getConfiguredNetworks();
                    // A null configured list is stored as null with flag 1. A list is counted and
                    // stored through saveValue.
                    if (wifiConfList != null)
                        saveValue(StringTable.CONFIGURED_WIFI_COUNT, wifiConfList.size(), true);
                    else
                        ValueStore.putEntry(StringTable.CONFIGURED_WIFI_COUNT, null, 1);
                } else
                    ValueStore.putEntry(StringTable.CONFIGURED_WIFI_COUNT, ServiceStatus.unknown.name(), 0);
            } else
                ValueStore.putEntry(StringTable.CONFIGURED_WIFI_COUNT, ServiceStatus.error.name(), 0);
        } else
            ValueStore.putEntry(StringTable.CONFIGURED_WIFI_COUNT, ServiceStatus.no_permission.name(), 0);
    }

    /**
     * Reads the ELF e_machine field of the system libc as a little-endian 16-bit value. 3 and 62
     * are the ELF codes for x86 and x86-64 and store 1; any other value stores 0. For example,
     * bytes 0x3E 0x00 give 62 and store 1, while 0xB7 0x00 give 183 and store 0.
     */
    private static void collectElfArchitecture() {
        if (checkAndDisable(StringTable.LIBC_X86))
            return;

        // The lookup tries lib/libc.so under the system root first and then lib/libc64.so. If
        // neither exists, error is stored without opening anything.
        File libc = new File(Environment.getRootDirectory(), "lib/libc.so");

        if (!libc.exists()) {
            libc = new File(Environment.getRootDirectory(), "lib/libc64.so");
            if (!libc.exists()) {
                ValueStore.putEntry(StringTable.LIBC_X86, ServiceStatus.error.name(), 0);
                return;
            }
        }

        try (RandomAccessFile raf = new RandomAccessFile(libc, "")) {
            raf.seek(18); // Offset for e_machine field

            byte[] machineBytes = new byte[2];
            raf.readFully(machineBytes);

            // Low byte first: machineBytes[0] is the low byte and machineBytes[1] is shifted into
            // the high byte.
            int machine = ((machineBytes[0] & 0xFF) | ((machineBytes[1] & 0xFF) << 8));

            raf.close();
            ValueStore.putEntry(StringTable.LIBC_X86, (machine == 3 || machine == 62) ? 1 : 0, 1);
        } catch (Exception e) {
            StackTraceElement[] stackt = e.getStackTrace();
            stackTraces.add(stackt);
            ValueStore.putEntry(StringTable.LIBC_X86, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * Reads /proc/cpuinfo, first through a cat process and then directly from the file. The
     * exceptions field records 0 or 1 for whichever path succeeded. When both fail it records 2,
     * the object holds only that field, and the second failure's trace is pushed onto stackTraces.
     */
    private static void collectCpuInfo() {
        if (checkAndDisable(StringTable.CPU_INFO))
            return;

        JSONObject list = new JSONObject();
        try {
            Process process = runtime.exec("cat /proc/cpuinfo");
            list = parseKeyValueLines(new BufferedReader(new InputStreamReader(process.getInputStream())));
            list.put("exceptions", 0);
        } catch (Exception e) {
            try {
                list = parseKeyValueLines(new BufferedReader(new FileReader("/proc/cpuinfo")));
                list.put("exceptions", 1);
            } catch (Exception e1) {
                try {
                    StackTraceElement[] stackt = e1.getStackTrace();
                    stackTraces.add(stackt);
                    list.put("exceptions", 2);
                } catch (JSONException ignored) {
                }
            }
        }
        ValueStore.putEntry(StringTable.CPU_INFO, list, 1);
    }

    /**
     * Checks a fixed folder path under /sdcard and the same relative path under the external
     * storage directory. The second is checked only when its path differs, ignoring case, from the
     * first, so one existing folder is enough for true.
     */
    private static void collectSharedFolderPresence() {
        if (checkAndDisable(StringTable.SHARED_FOLDER))
            return;

        try {
            String path = File.separatorChar + "sdcard" + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder";
            String rootPath = Environment.getExternalStorageDirectory().toString() + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder";
            ValueStore.putEntry(StringTable.SHARED_FOLDER, (new File(path).exists()) || (!path.equalsIgnoreCase(rootPath) && (new File(rootPath)).exists()), 1);
        } catch (Exception e) {
            ValueStore.putEntry(StringTable.SHARED_FOLDER, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * Three system properties stored as strings. Each holds getSystemProperty's default when the
     * property cannot be read.
     */
    private static void collectPlatformProps() {
        if (!checkAndDisable(StringTable.CLIENT_ID_BASE))
            ValueStore.putEntry(StringTable.CLIENT_ID_BASE, getSystemProperty("ro.com.google.clientidbase"), 1);

        if (!checkAndDisable(StringTable.BOARD_PLATFORM))
            ValueStore.putEntry(StringTable.BOARD_PLATFORM, getSystemProperty("ro.board.platform"), 1);

        if (!checkAndDisable(StringTable.BUILD_CHARACTERISTICS))
            ValueStore.putEntry(StringTable.BUILD_CHARACTERISTICS, getSystemProperty("ro.build.characteristics"), 1);
    }

    private static JSONObject parseKeyValueLines(BufferedReader buf) throws IOException, JSONException {
        String line;
        JSONObject ret = new JSONObject();
        int counter = 0;
        while ((line = buf.readLine()) != null) {
            String[] keyDataPair = line.split(":");
            if (keyDataPair.length == 2) {
                String key = keyDataPair[0].trim();
                if (!ret.has(key)) {
                    try {
                        ret.put(key, keyDataPair[1].trim());
                    } catch (Exception ignored) {
                    }
                }
            }
            counter++;
        }
        ret.put("lines", counter);
        return ret;
    }

    /**
     * The global bluetooth_on setting is read only on devices with the Bluetooth feature. Without
     * the feature, false is stored as a reading, and a missing setting becomes error.
     */
    private static void collectBluetoothState() {
        if (checkAndDisable(StringTable.BLUETOOTH_ON))
            return;
        if (Draco.getCurrentContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            int result = Settings.Global.getInt(Draco.getCurrentContext().getContentResolver(), "bluetooth_on", -1);
            if (result == -1)
                ValueStore.putEntry(StringTable.BLUETOOTH_ON, ServiceStatus.error.name(), 0);
            else
                ValueStore.putEntry(StringTable.BLUETOOTH_ON, result == 1, 1);
        } else
            ValueStore.putEntry(StringTable.BLUETOOTH_ON, false, 1);
    }

    /**
     * The -1 default marks a missing setting and becomes error. Otherwise true means the setting
     * equals 1.
     */
    private static void collectMassStorageEnabled() {
        if (checkAndDisable(StringTable.USB_MASS_STORAGE_ENABLED))
            return;
        int result = Settings.Global.getInt(Draco.getCurrentContext().getContentResolver(), Settings.Global.USB_MASS_STORAGE_ENABLED, -1);
        if (result == -1)
            ValueStore.putEntry(StringTable.USB_MASS_STORAGE_ENABLED, ServiceStatus.error.name(), 0);
        else
            ValueStore.putEntry(StringTable.USB_MASS_STORAGE_ENABLED, result == 1, 1);
    }

    /**
     * Reads the global Wi-Fi setting only on devices with the Wi-Fi feature. Devices without the
     * feature store false as a reading.
     */
    private static void collectWifiState() {
        if (checkAndDisable(StringTable.WIFI_ON))
            return;
        if (Draco.getCurrentContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI)) {
            int result = Settings.Global.getInt(Draco.getCurrentContext().getContentResolver(), Settings.Global.WIFI_ON, -1);
            if (result == -1)
                ValueStore.putEntry(StringTable.WIFI_ON, ServiceStatus.error.name(), 0);
            else
                ValueStore.putEntry(StringTable.WIFI_ON, result == 1, 1);
        } else
            ValueStore.putEntry(StringTable.WIFI_ON, false, 1);
    }

    /**
     * The enabled flag maps a missing setting to error and otherwise stores whether it equals 1.
     * The enabled-services string is stored raw, including null when the setting is absent.
     */
    private static void collectAccessibilityState() {

        if (!checkAndDisable(StringTable.ACCESSIBILITY_ENABLED)) {
            int result = Settings.Secure.getInt(Draco.getCurrentContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, -1);
            if (result == -1)
                ValueStore.putEntry(StringTable.ACCESSIBILITY_ENABLED, ServiceStatus.error.name(), 0);
            else
                ValueStore.putEntry(StringTable.ACCESSIBILITY_ENABLED, result == 1, 1);
        }
        if (!checkAndDisable(StringTable.ACCESSIBILITY_SERVICES)) {
            String result = Settings.Secure.getString(Draco.getCurrentContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            ValueStore.putEntry(StringTable.ACCESSIBILITY_SERVICES, result, 1);
        }
    }

    /**
     * When minBatteryLevel is below R, READ_PHONE_STATE is required and getNetworkType is used.
     * From R on, carrier privileges also suffice and getDataNetworkType is used. A missing
     * permission stores no_permission.
     */
    private static void collectNetworkType() {
        if (checkAndDisable(StringTable.NETWORK_TYPE))
            return;
        if (getTelephonyManager() != null) {
            if (minBatteryLevel < Build.VERSION_CODES.R) {
                if (Draco.hasPermission(Manifest.permission.READ_PHONE_STATE))
                    ValueStore.putEntry(StringTable.NETWORK_TYPE, getTelephonyManager().getNetworkType(), 1);
                else
                    ValueStore.putEntry(StringTable.NETWORK_TYPE, ServiceStatus.no_permission.name(), 0);
            } else {
                if (Draco.hasPermission(Manifest.permission.READ_PHONE_STATE) || getTelephonyManager().hasCarrierPrivileges())
                    ValueStore.putEntry(StringTable.NETWORK_TYPE, getTelephonyManager().getDataNetworkType(), 1);
                else
                    ValueStore.putEntry(StringTable.NETWORK_TYPE, ServiceStatus.no_permission.name(), 0);
            }
        } else
            ValueStore.putEntry(StringTable.NETWORK_TYPE, ServiceStatus.error.name(), 0);
    }

    /**
     * Needs minBatteryLevel of at least O. isDataEnabled is then called when either
     * ACCESS_NETWORK_STATE or MODIFY_PHONE_STATE is held.
     */
    private static void collectMobileDataEnabled() {
        if (checkAndDisable(StringTable.MOBILE_DATA_ENABLED))
            return;
        if (minBatteryLevel >= Build.VERSION_CODES.O) {
            if (getTelephonyManager() != null) {
                if (Draco.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE) || Draco.hasPermission(Manifest.permission.MODIFY_PHONE_STATE))
                    ValueStore.putEntry(StringTable.MOBILE_DATA_ENABLED, getTelephonyManager().isDataEnabled(), 1);
                else
                    ValueStore.putEntry(StringTable.MOBILE_DATA_ENABLED, ServiceStatus.no_permission.name(), 0);
            } else
                ValueStore.putEntry(StringTable.MOBILE_DATA_ENABLED, ServiceStatus.error.name(), 0);
        } else
            ValueStore.putEntry(StringTable.MOBILE_DATA_ENABLED, ServiceStatus.unknown.name(), 0);
    }

    /**
     * isDeviceSecure is called only when minBatteryLevel is at least 23. A missing keyguard
     * manager stores error.
     */
    private static void collectDeviceSecure() {
        if (checkAndDisable(StringTable.DEVICE_SECURE))
            return;
        if (getKeyguardManager() != null) {
            if (minBatteryLevel >= 23) // API 23 specific call, Android Marshmallow or newer
                ValueStore.putEntry(StringTable.DEVICE_SECURE, getKeyguardManager().isDeviceSecure(), 1);
            else
                ValueStore.putEntry(StringTable.DEVICE_SECURE, ServiceStatus.unknown.name(), 0);
        } else
            ValueStore.putEntry(StringTable.DEVICE_SECURE, ServiceStatus.error.name(), 0);
    }

    /**
     * isKeyguardSecure is called only when minBatteryLevel is at least 23. A missing keyguard
     * manager stores error.
     */
    private static void collectKeyguardSecure() {
        if (checkAndDisable(StringTable.KEYGUARD_SECURE))
            return;
        if (getKeyguardManager() != null) {
            if (minBatteryLevel >= 23)
                ValueStore.putEntry(StringTable.KEYGUARD_SECURE, getKeyguardManager().isKeyguardSecure(), 1);
            else
                ValueStore.putEntry(StringTable.KEYGUARD_SECURE, ServiceStatus.unknown.name(), 0);
        } else
            ValueStore.putEntry(StringTable.KEYGUARD_SECURE, ServiceStatus.error.name(), 0);
    }

    /**
     * Idle mode is read only when minBatteryLevel is at least M. Below that the key is unknown,
     * and a missing power manager stores error.
     */
    private static void collectDeviceIdle() {
        if (!checkAndDisable(StringTable.DEVICE_IDLE)) {
            if (minBatteryLevel >= Build.VERSION_CODES.M) {
                if (getPowerManager() != null)
                    ValueStore.putEntry(StringTable.DEVICE_IDLE, getPowerManager().isDeviceIdleMode(), 1);
                else
                    ValueStore.putEntry(StringTable.DEVICE_IDLE, ServiceStatus.error.name(), 0);
            } else
                ValueStore.putEntry(StringTable.DEVICE_IDLE, ServiceStatus.unknown.name(), 0);
        }
    }

    /**
     * Here a missing power manager and a minBatteryLevel of 19 or less both lead to unknown rather
     * than error.
     */
    private static void collectScreenInteractive() {
        if (!checkAndDisable(StringTable.SCREEN_INTERACTIVE)) {
            Boolean screen = null;
            if (minBatteryLevel > 19 && getPowerManager() != null)
                screen = getPowerManager().isInteractive();
            if (screen != null)
                ValueStore.putEntry(StringTable.SCREEN_INTERACTIVE, screen, 1);
            else
                ValueStore.putEntry(StringTable.SCREEN_INTERACTIVE, ServiceStatus.unknown.name(), 0);
        }
    }

    /**
     * isDeviceLocked is called only when minBatteryLevel is at least 22.
     */
    private static void collectDeviceLocked() {
        if (!checkAndDisable(StringTable.DEVICE_LOCKED))
            if (getKeyguardManager() != null) {
                if (minBatteryLevel >= 22)
                    ValueStore.putEntry(StringTable.DEVICE_LOCKED, getKeyguardManager().isDeviceLocked(), 1);
                else
                    ValueStore.putEntry(StringTable.DEVICE_LOCKED, ServiceStatus.unknown.name(), 0);
            } else
                ValueStore.putEntry(StringTable.DEVICE_LOCKED, ServiceStatus.error.name(), 0);
    }

    /**
     * Stores whether the keyguard is currently showing and locked, or error without a keyguard
     * manager.
     */
    private static void collectKeyguardLocked() {
        if (!checkAndDisable(StringTable.KEYGUARD_LOCKED))
            if (getKeyguardManager() != null)
                ValueStore.putEntry(StringTable.KEYGUARD_LOCKED, getKeyguardManager().isKeyguardLocked(), 1);
            else
                ValueStore.putEntry(StringTable.KEYGUARD_LOCKED, ServiceStatus.error.name(), 0);
    }

    /**
     * Stores the AudioManager ringer-mode constant as an integer.
     */
    private static void collectRingerMode() {
        if (!checkAndDisable(StringTable.RINGER_MODE))
            if (getAudioManager() != null)
                ValueStore.putEntry(StringTable.RINGER_MODE, (getAudioManager().getRingerMode()), 1);
            else
                ValueStore.putEntry(StringTable.RINGER_MODE, ServiceStatus.error.name(), 0);
    }

    /**
     * The -1 default marks a missing setting and becomes error. Otherwise true means the setting
     * equals 1.
     */
    private static void collectDevelopmentSettings() {
        if (checkAndDisable(StringTable.DEVELOPMENT_SETTINGS_ENABLED))
            return;
        int result = Settings.Global.getInt(Draco.getCurrentContext().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, -1);
        if (result == -1)
            ValueStore.putEntry(StringTable.DEVELOPMENT_SETTINGS_ENABLED, ServiceStatus.error.name(), 0);
        else
            ValueStore.putEntry(StringTable.DEVELOPMENT_SETTINGS_ENABLED, result == 1, 1);
    }

    /**
     * These are JVM system properties. An unset property gives null, which is stored with flag 1
     * like any other reading.
     */
    private static void collectHttpProxy() {
        if (!checkAndDisable(StringTable.HTTP_PROXY_HOST))
            ValueStore.putEntry(StringTable.HTTP_PROXY_HOST, System.getProperty("http.proxyHost"), 1);
        if (!checkAndDisable(StringTable.HTTP_PROXY_PORT))
            ValueStore.putEntry(StringTable.HTTP_PROXY_PORT, System.getProperty("http.proxyPort"), 1);
        if (!checkAndDisable(StringTable.HTTP_PROXY_USER))
            ValueStore.putEntry(StringTable.HTTP_PROXY_USER, System.getProperty("http.proxyUser"), 1);
        if (!checkAndDisable(StringTable.HTTP_NON_PROXY_HOSTS))
            ValueStore.putEntry(StringTable.HTTP_NON_PROXY_HOSTS, System.getProperty("http.nonProxyHosts"), 1);
    }

    /**
     * Stores the JVM http.agent property, null when unset.
     */
    private static void collectHttpAgent() {
        if (!checkAndDisable(StringTable.HTTP_AGENT))
            ValueStore.putEntry(StringTable.HTTP_AGENT, System.getProperty("http.agent"), 1);
    }

    /**
     * SOCKS settings from JVM system properties. Unset properties are stored as null with flag 1.
     */
    private static void collectSocksProxy() {
        if (!checkAndDisable(StringTable.SOCKS_PROXY_HOST))
            ValueStore.putEntry(StringTable.SOCKS_PROXY_HOST, System.getProperty("socksProxyHost"), 1);
        if (!checkAndDisable(StringTable.SOCKS_PROXY_PORT))
            ValueStore.putEntry(StringTable.SOCKS_PROXY_PORT, System.getProperty("socksProxyPort"), 1);
        if (!checkAndDisable(StringTable.SOCKS_PROXY_VERSION))
            ValueStore.putEntry(StringTable.SOCKS_PROXY_VERSION, System.getProperty("socksProxyVersion"), 1);
        if (!checkAndDisable(StringTable.SOCKS_USERNAME))
            ValueStore.putEntry(StringTable.SOCKS_USERNAME, System.getProperty("java.net.socks.username"), 1);
    }

    /**
     * Copies the static Build and Build.VERSION fields one key at a time. BUILD_TIME is epoch
     * milliseconds and SDK_INT is the running API level.
     */
    private static void collectBuildInfo() {
        if (!checkAndDisable(StringTable.BRAND))
            ValueStore.putEntry(StringTable.BRAND, android.os.Build.BRAND, 1);
        if (!checkAndDisable(StringTable.BOARD))
            ValueStore.putEntry(StringTable.BOARD, android.os.Build.BOARD, 1);
        if (!checkAndDisable(StringTable.BOOTLOADER))
            ValueStore.putEntry(StringTable.BOOTLOADER, android.os.Build.BOOTLOADER, 1);
        if (!checkAndDisable(StringTable.MANUFACTURER))
            ValueStore.putEntry(StringTable.MANUFACTURER, android.os.Build.MANUFACTURER, 1);
        if (!checkAndDisable(StringTable.MODEL))
            ValueStore.putEntry(StringTable.MODEL, android.os.Build.MODEL, 1);
        if (!checkAndDisable(StringTable.BUILD_HOST))
            ValueStore.putEntry(StringTable.BUILD_HOST, android.os.Build.HOST, 1);
        if (!checkAndDisable(StringTable.HARDWARE))
            ValueStore.putEntry(StringTable.HARDWARE, android.os.Build.HARDWARE, 1);
        if (!checkAndDisable(StringTable.DEVICE))
            ValueStore.putEntry(StringTable.DEVICE, android.os.Build.DEVICE, 1);
        if (!checkAndDisable(StringTable.FINGERPRINT))
            ValueStore.putEntry(StringTable.FINGERPRINT, android.os.Build.FINGERPRINT, 1);
        if (!checkAndDisable(StringTable.DISPLAY))
            ValueStore.putEntry(StringTable.DISPLAY, android.os.Build.DISPLAY, 1);
        if (!checkAndDisable(StringTable.BUILD_USER))
            ValueStore.putEntry(StringTable.BUILD_USER, android.os.Build.USER, 1);
        if (!checkAndDisable(StringTable.PRODUCT))
            ValueStore.putEntry(StringTable.PRODUCT, android.os.Build.PRODUCT, 1);
        if (!checkAndDisable(StringTable.BUILD_TAGS))
            ValueStore.putEntry(StringTable.BUILD_TAGS, android.os.Build.TAGS, 1);
        if (!checkAndDisable(StringTable.BUILD_TIME))
            ValueStore.putEntry(StringTable.BUILD_TIME, android.os.Build.TIME, 1);
        if (!checkAndDisable(StringTable.BUILD_TYPE))
            ValueStore.putEntry(StringTable.BUILD_TYPE, android.os.Build.TYPE, 1);
        if (!checkAndDisable(StringTable.BUILD_ID))
            ValueStore.putEntry(StringTable.BUILD_ID, android.os.Build.ID, 1);
        if (!checkAndDisable(StringTable.CODENAME))
            ValueStore.putEntry(StringTable.CODENAME, android.os.Build.VERSION.CODENAME, 1);
        if (!checkAndDisable(StringTable.RELEASE))
            ValueStore.putEntry(StringTable.RELEASE, android.os.Build.VERSION.RELEASE, 1);
        if (!checkAndDisable(StringTable.SDK_INT))
            ValueStore.putEntry(StringTable.SDK_INT, android.os.Build.VERSION.SDK_INT, 1);
        if (!checkAndDisable(StringTable.SUPPORTED_ABI)) {
            // Only the first entry of SUPPORTED_ABIS, the most preferred ABI, is stored, and only
            // when minBatteryLevel exceeds 20.
            if (minBatteryLevel > 20) {
                String[] abiList = android.os.Build.SUPPORTED_ABIS;
                if (abiList != null)
                    ValueStore.putEntry(StringTable.SUPPORTED_ABI, abiList[0], 1);
                else
                    ValueStore.putEntry(StringTable.SUPPORTED_ABI, ServiceStatus.error.name(), 0);
            } else ValueStore.putEntry(StringTable.SUPPORTED_ABI, ServiceStatus.unknown.name(), 0);
        }
        if (!checkAndDisable(StringTable.RADIO_VERSION)) {
            // The radio version, security patch and base OS all need minBatteryLevel of at least M
            // and store unknown below it.
            if (minBatteryLevel >= Build.VERSION_CODES.M)
                ValueStore.putEntry(StringTable.RADIO_VERSION, android.os.Build.getRadioVersion(), 1);
            else
                ValueStore.putEntry(StringTable.RADIO_VERSION, ServiceStatus.unknown.name(), 0);
        }
        if (!checkAndDisable(StringTable.SECURITY_PATCH)) {
            if (minBatteryLevel >= Build.VERSION_CODES.M)
                ValueStore.putEntry(StringTable.SECURITY_PATCH, android.os.Build.VERSION.SECURITY_PATCH, 1);
            else
                ValueStore.putEntry(StringTable.SECURITY_PATCH, ServiceStatus.unknown.name(), 0);
        }
        if (!checkAndDisable(StringTable.BASE_OS))
            if (minBatteryLevel >= Build.VERSION_CODES.M)
                ValueStore.putEntry(StringTable.BASE_OS, android.os.Build.VERSION.BASE_OS, 1);
            else
                ValueStore.putEntry(StringTable.BASE_OS, ServiceStatus.unknown.name(), 0);
    }

    /**
     * Collects several system properties into one JSON object, each under a StringTable key. Each
     * put has its own try, so one failure drops only that field.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    private static void collectBuildProperties() {
        JSONObject ret = new JSONObject();
        if (!checkAndDisable(StringTable.SYSTEM_PROPERTIES)) {
            try {
                ret.put(StringTable.NETWORK_OPERATOR_NAME, getSystemProperty("gsm.operator.alpha"));
            } catch (Exception ignored) {
            }

            try {
                ret.put(StringTable.SIM_OPERATOR_NAME, getSystemProperty("gsm.sim.operator.alpha"));
            } catch (Exception ignored) {
            }
            try {
                ret.put(StringTable.BOARD, getSystemProperty("ro.product.board"));
            } catch (Exception ignored) {
            }
            try {
                ret.put(StringTable.BRAND, getSystemProperty("ro.product.brand"));
            } catch (Exception ignored) {
            }
            try {
                ret.put(StringTable.CPU_ABI, getSystemProperty("ro.product.cpu.abi"));
            } catch (Exception ignored) {
            }
            try {
                ret.put(StringTable.RIL_IMPL, getSystemProperty("gsm.version.ril-impl"));
            } catch (Exception ignored) {
            }
            try {
                ret.put(StringTable.ODM_FINGERPRINT, getSystemProperty("ro.odm.build.fingerprint"));
            } catch (Exception ignored) {
            }
            try {
                ret.put(StringTable.VENDOR_FINGERPRINT, getSystemProperty("ro.vendor.build.fingerprint"));
            } catch (Exception ignored) {
            }
            try {
                // True when either serial-number property contains emulator, ignoring case. An
                // unreadable property contributes getSystemProperty's default.
                ret.put(StringTable.EMULATOR_SERIAL, (getSystemProperty("ro.boot.serialno").toLowerCase().contains("emulator") || getSystemProperty("ro.kernel.androidboot.serialno").toLowerCase().contains("emulator")));
            } catch (Exception ignored) {
            }
            ValueStore.putEntry(StringTable.SYSTEM_PROPERTIES, ret, 1);
        }
    }

    /**
     * Stores the JVM's os.arch, os.name and os.version properties.
     */
    private static void collectOsInfo() {
        if (!checkAndDisable(StringTable.OS_ARCH))
            ValueStore.putEntry(StringTable.OS_ARCH, System.getProperty("os.arch"), 1);
        if (!checkAndDisable(StringTable.OS_NAME))
            ValueStore.putEntry(StringTable.OS_NAME, System.getProperty("os.name"), 1);
        if (!checkAndDisable(StringTable.OS_VERSION))
            ValueStore.putEntry(StringTable.OS_VERSION, System.getProperty("os.version"), 1);
    }

    /**
     * getISO3Language and getISO3Country throw MissingResourceException when the default locale
     * has no three-letter code. That case is stored as error for the affected key only.
     */
    @SuppressLint("HardwareIds")
    private static void collectLocaleInfo() {
        if (!checkAndDisable(StringTable.ISO3_LANGUAGE)) {
            try {
                ValueStore.putEntry(StringTable.ISO3_LANGUAGE, Locale.getDefault().getISO3Language(), 1);
            } catch (MissingResourceException e) {
                ValueStore.putEntry(StringTable.ISO3_LANGUAGE, ServiceStatus.error.name(), 0);
            }
        }
        if (!checkAndDisable(StringTable.ISO3_COUNTRY)) {
            try {
                ValueStore.putEntry(StringTable.ISO3_COUNTRY, Locale.getDefault().getISO3Country(), 1);
            } catch (MissingResourceException e) {
                ValueStore.putEntry(StringTable.ISO3_COUNTRY, ServiceStatus.error.name(), 0);
            }
        }
        if (!checkAndDisable(StringTable.LOCALE_DISPLAY_NAME))
            ValueStore.putEntry(StringTable.LOCALE_DISPLAY_NAME, Locale.getDefault().getDisplayName(), 1);
    }

    /**
     * Stores the state of the adbd service as reported by the init.svc.adbd property.
     */
    private static void collectAdbdService() {
        if (checkAndDisable(StringTable.ADBD_STATE))
            return;
        try {
            ValueStore.putEntry(StringTable.ADBD_STATE, getSystemProperty("init.svc.adbd"), 1);
        } catch (Exception e) {
            ValueStore.putEntry(StringTable.ADBD_STATE, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * Stores the sys.usb.config property string.
     */
    private static void collectUsbConfig() {
        if (checkAndDisable(StringTable.USB_CONFIG))
            return;
        try {
            ValueStore.putEntry(StringTable.USB_CONFIG, getSystemProperty("sys.usb.config"), 1);
        } catch (Exception e) {
            ValueStore.putEntry(StringTable.USB_CONFIG, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * Computes level over scale times 100, truncated to an int; for example, level 50 and scale
     * 100 give 50, and level 1 and scale 3 give 33. A missing level or a scale of zero or less
     * stores error, and no battery stores unknown.
     */
    private static void collectBatteryLevel() {
        if (checkAndDisable(StringTable.BATTERY_LEVEL))
            return;
        if (isBatteryPresent() && (batteryIntent != null)) {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level != -1 && scale > 0)
                ValueStore.putEntry(StringTable.BATTERY_LEVEL, (int) ((level / (float) scale) * 100), 1);
            else
                ValueStore.putEntry(StringTable.BATTERY_LEVEL, ServiceStatus.error.name(), 0);
        } else
            ValueStore.putEntry(StringTable.BATTERY_LEVEL, ServiceStatus.unknown.name(), 0);
    }

    /**
     * Stores the result of isBatteryPresent as a boolean on every run where the key is enabled.
     */
    private static void collectBatteryPresent() {
        if (!checkAndDisable(StringTable.BATTERY_PRESENT))
            ValueStore.putEntry(StringTable.BATTERY_PRESENT, isBatteryPresent(), 1);
    }

    /**
     * Stores the EXTRA_PLUGGED value, where the default 0 means not plugged in.
     */
    private static void collectBatteryPlugged() {
        if (checkAndDisable(StringTable.BATTERY_PLUGGED))
            return;
        if (isBatteryPresent() && (batteryIntent != null))
            ValueStore.putEntry(StringTable.BATTERY_PLUGGED, batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0), 1);
        else
            ValueStore.putEntry(StringTable.BATTERY_PLUGGED, ServiceStatus.unknown.name(), 0);
    }

    /**
     * Stores the BatteryManager health constant, with 0 when the extra is missing.
     */
    private static void collectBatteryHealth() {
        if (checkAndDisable(StringTable.BATTERY_HEALTH))
            return;
        if (isBatteryPresent() && (batteryIntent != null))
            ValueStore.putEntry(StringTable.BATTERY_HEALTH, batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0), 1);
        else
            ValueStore.putEntry(StringTable.BATTERY_HEALTH, ServiceStatus.unknown.name(), 0);
    }

    /**
     * EXTRA_TEMPERATURE is in tenths of a degree Celsius, and the float division turns 312 into
     * 31.2.
     */
    private static void collectBatteryTemperature() {
        if (checkAndDisable(StringTable.BATTERY_TEMPERATURE))
            return;
        if (isBatteryPresent() && (batteryIntent != null)) {
            float temp = (float) batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            ValueStore.putEntry(StringTable.BATTERY_TEMPERATURE, temp, 1);
        } else
            ValueStore.putEntry(StringTable.BATTERY_TEMPERATURE, ServiceStatus.unknown.name(), 0);
    }

    /**
     * Reads the instantaneous battery current from BatteryManager; below LOLLIPOP the key stores
     * unknown.
     */
    private static void collectBatteryCurrent() {
        if (checkAndDisable(StringTable.BATTERY_CURRENT))
            return;
        if (minBatteryLevel >= Build.VERSION_CODES.LOLLIPOP) {
            if (getBatteryManager() != null) {
                int current = getBatteryManager().getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                // From P on, Integer.MIN_VALUE marks an unsupported reading and 0 is stored.
                // Before P, 0 marks unsupported and MIN_VALUE is stored. For example, below P a
                // reading of 0 stores unknown, while at P the same reading is stored.
                if ((current != 0 || minBatteryLevel >= Build.VERSION_CODES.P) && (current != Integer.MIN_VALUE || minBatteryLevel < Build.VERSION_CODES.P))
                    ValueStore.putEntry(StringTable.BATTERY_CURRENT, current, 1);
                else
                    ValueStore.putEntry(StringTable.BATTERY_CURRENT, ServiceStatus.unknown.name(), 0);
            } else
                ValueStore.putEntry(StringTable.BATTERY_CURRENT, ServiceStatus.error.name(), 0);
        } else
            ValueStore.putEntry(StringTable.BATTERY_CURRENT, ServiceStatus.unknown.name(), 0);

    }

    /**
     * Stores the BatteryManager status constant, with 0 when the extra is missing.
     */
    private static void collectBatteryStatus() {
        if (checkAndDisable(StringTable.BATTERY_STATUS))
            return;
        if (isBatteryPresent() && (batteryIntent != null))
            ValueStore.putEntry(StringTable.BATTERY_STATUS, batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, 0), 1);
        else
            ValueStore.putEntry(StringTable.BATTERY_STATUS, ServiceStatus.unknown.name(), 0);
    }

    /**
     * Stores the current volume index of seven audio streams, each on its own stream's scale.
     * Without an audio manager each enabled key stores error.
     */
    private static void collectVolumeLevels() {
        if (getAudioManager() != null) {
            if (!checkAndDisable(StringTable.VOLUME_SYSTEM))
                ValueStore.putEntry(StringTable.VOLUME_SYSTEM, getAudioManager().getStreamVolume(AudioManager.STREAM_SYSTEM), 1);
            if (!checkAndDisable(StringTable.VOLUME_NOTIFICATION))
                ValueStore.putEntry(StringTable.VOLUME_NOTIFICATION, getAudioManager().getStreamVolume(AudioManager.STREAM_NOTIFICATION), 1);
            if (!checkAndDisable(StringTable.VOLUME_MUSIC))
                ValueStore.putEntry(StringTable.VOLUME_MUSIC, getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC), 1);
            if (!checkAndDisable(StringTable.VOLUME_RING))
                ValueStore.putEntry(StringTable.VOLUME_RING, getAudioManager().getStreamVolume(AudioManager.STREAM_RING), 1);
            if (!checkAndDisable(StringTable.VOLUME_DTMF))
                ValueStore.putEntry(StringTable.VOLUME_DTMF, getAudioManager().getStreamVolume(AudioManager.STREAM_DTMF), 1);
            if (!checkAndDisable(StringTable.VOLUME_VOICE_CALL))
                ValueStore.putEntry(StringTable.VOLUME_VOICE_CALL, getAudioManager().getStreamVolume(AudioManager.STREAM_VOICE_CALL), 1);
            if (!checkAndDisable(StringTable.VOLUME_ALARM))
                ValueStore.putEntry(StringTable.VOLUME_ALARM, getAudioManager().getStreamVolume(AudioManager.STREAM_ALARM), 1);
        } else {
            if (!checkAndDisable(StringTable.VOLUME_SYSTEM))
                ValueStore.putEntry(StringTable.VOLUME_SYSTEM, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.VOLUME_NOTIFICATION))
                ValueStore.putEntry(StringTable.VOLUME_NOTIFICATION, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.VOLUME_MUSIC))
                ValueStore.putEntry(StringTable.VOLUME_MUSIC, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.VOLUME_RING))
                ValueStore.putEntry(StringTable.VOLUME_RING, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.VOLUME_DTMF))
                ValueStore.putEntry(StringTable.VOLUME_DTMF, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.VOLUME_VOICE_CALL))
                ValueStore.putEntry(StringTable.VOLUME_VOICE_CALL, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.VOLUME_ALARM))
                ValueStore.putEntry(StringTable.VOLUME_ALARM, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * Stores whether music is playing and whether the speakerphone is on, or error for each
     * without an audio manager.
     */
    private static void collectAudioState() {
        if (getAudioManager() != null) {
            if (!checkAndDisable(StringTable.MUSIC_ACTIVE))
                ValueStore.putEntry(StringTable.MUSIC_ACTIVE, getAudioManager().isMusicActive(), 1);
            if (!checkAndDisable(StringTable.SPEAKERPHONE_ON))
                ValueStore.putEntry(StringTable.SPEAKERPHONE_ON, getAudioManager().isSpeakerphoneOn(), 1);
        } else {
            if (!checkAndDisable(StringTable.MUSIC_ACTIVE))
                ValueStore.putEntry(StringTable.MUSIC_ACTIVE, ServiceStatus.error.name(), 0);
            if (!checkAndDisable(StringTable.SPEAKERPHONE_ON))
                ValueStore.putEntry(StringTable.SPEAKERPHONE_ON, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * The setting is stored as its integer value, where 0 means off. A missing setting becomes
     * error.
     */
    private static void collectStayAwakeSetting() {
        if (checkAndDisable(StringTable.STAY_ON_WHILE_PLUGGED_IN))
            return;
        int result = Settings.Global.getInt(Draco.getCurrentContext().getContentResolver(), Settings.Global.STAY_ON_WHILE_PLUGGED_IN, -1);
        if (result == -1)
            ValueStore.putEntry(StringTable.STAY_ON_WHILE_PLUGGED_IN, ServiceStatus.error.name(), 0);
        else
            ValueStore.putEntry(StringTable.STAY_ON_WHILE_PLUGGED_IN, result, 1);
    }

    /**
     * Counts launcher entries whose application lacks FLAG_SYSTEM. It runs only while isPresent
     * reports false and is stored through saveValue.
     */
    private static void collectNonSystemActivities() {
        if (checkAndDisable(StringTable.NON_SYSTEM_LAUNCHER_COUNT))
            return;
        if (isPresent(StringTable.NON_SYSTEM_LAUNCHER_COUNT))
            return;
        int counter = 0;
        if (getPackageManager2() != null) {
            for (ResolveInfo info : (List<ResolveInfo>) getLauncherActivities()) {
                if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                    counter++;
            }
            saveValue(StringTable.NON_SYSTEM_LAUNCHER_COUNT, counter, true);
        } else
            ValueStore.putEntry(StringTable.NON_SYSTEM_LAUNCHER_COUNT, ServiceStatus.error.name(), 0);
    }

    /**
     * getMyMemoryState fills the supplied object for the calling process, and importance is its
     * importance constant.
     */
    private static void collectProcessImportance() {
        if (checkAndDisable(StringTable.PROCESS_IMPORTANCE))
            return;
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        Integer importance = processInfo.importance;
        if (importance != null)
            ValueStore.putEntry(StringTable.PROCESS_IMPORTANCE, importance, 1);
        else
            ValueStore.putEntry(StringTable.PROCESS_IMPORTANCE, ServiceStatus.unknown.name(), 0);
    }

    /**
     * Stores the value returned by Draco.takeDecisionCount.
     */
    private static void collectDecisionCount() {
        if (checkAndDisable(StringTable.DECISION_COUNT))
            return;
        ValueStore.putEntry(StringTable.DECISION_COUNT, Draco.takeDecisionCount(), 1);
    }

    /**
     * Written on every run. This key is not gated by checkAndDisable.
     */
    private static void collectSdkToken() {
        ValueStore.putEntry(StringTable.SDK_TOKEN, Draco.getSdkToken(), 1);
    }

    /**
     * For any product type other than app, the UI events key is marked disabled instead of being
     * written.
     */
    private static void collectAppMarker() {
        if (DecisionConfig.getCurrentType() != Draco.Product.app) {
            markDisabled(StringTable.UI_EVENTS);
            return;
        }
        ValueStore.putEntry(StringTable.UI_EVENTS, UiEventTracker.drainSummary(), 1);
    }

    /**
     * Stores 1 when the active network carries VPN transport, for minBatteryLevel of M and above.
     * It stores 2 when any network carries it, between LOLLIPOP and M, and 0 otherwise. Below
     * LOLLIPOP it stores unknown. Without ACCESS_NETWORK_STATE nothing is stored for the key.
     */
    private static void collectNetworkTransport() {
        if (checkAndDisable(StringTable.VPN_TRANSPORT))
            return;
        ConnectivityManager cm = (ConnectivityManager) Draco.getCurrentContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        final int VPN_ACTIVE = 1;
        final int VPN_ABSENT = 0;
        final int VPN_ON_SOME_NETWORK = 2;

        if (Draco.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
            if (minBatteryLevel >= Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                boolean vpnActive = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                ValueStore.putEntry(StringTable.VPN_TRANSPORT, vpnActive ? VPN_ACTIVE : VPN_ABSENT, 1);
            } else if (minBatteryLevel >= Build.VERSION_CODES.LOLLIPOP) {
                for (Network network : cm.getAllNetworks()) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        ValueStore.putEntry(StringTable.VPN_TRANSPORT, VPN_ON_SOME_NETWORK, 1);
                        return;
                    }
                }
                ValueStore.putEntry(StringTable.VPN_TRANSPORT, VPN_ABSENT, 1);
            } else {
                ValueStore.putEntry(StringTable.VPN_TRANSPORT, ServiceStatus.unknown.name(), 0);
            }
        }
    }


    /**
     * String.valueOf turns a missing setting into the text null, so only the exact value 1 counts
     * as enabled.
     */
    private static void collectAdbEnabled() {
        if (checkAndDisable(StringTable.ADB_ENABLED))
            return;
        String adb = String.valueOf(Settings.Global.getString(Draco.getCurrentContext().getContentResolver(), Settings.Global.ADB_ENABLED));
        ValueStore.putEntry(StringTable.ADB_ENABLED, adb.equals("1"), 1);
    }

    /**
     * The -1 default marks a missing setting and becomes error. Otherwise true means the setting
     * equals 1.
     */
    private static void collectUnknownSourcesEnabled() {
        if (checkAndDisable(StringTable.INSTALL_NON_MARKET_APPS))
            return;
        int result = Settings.Secure.getInt(Draco.getCurrentContext().getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, -1);
        if (result == -1)
            ValueStore.putEntry(StringTable.INSTALL_NON_MARKET_APPS, ServiceStatus.error.name(), 0);
        else
            ValueStore.putEntry(StringTable.INSTALL_NON_MARKET_APPS, result == 1, 1);
    }

    /**
     * Stores 1 when Draco.getAppContext returns a context and 0 when it returns null.
     */
    private static void collectSdkPresence() {
        if (checkAndDisable(StringTable.APP_CONTEXT_SET))
            return;
        ValueStore.putEntry(StringTable.APP_CONTEXT_SET, (Draco.getAppContext() != null ? 1 : 0), 1);
    }

    /**
     * The disabled check for HAS_ETHERNET returns from the method. It sits last in each branch, so
     * no other key is skipped. Ethernet is queried only when minBatteryLevel is at least N.
     */
    private static void collectHardwareFeatures() {
        if (getPackageManager2() != null) {
            if (!checkAndDisable(StringTable.HAS_NFC))
                ValueStore.putEntry(StringTable.HAS_NFC, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_NFC), 1);

            if (!checkAndDisable(StringTable.HAS_USB_HOST))
                ValueStore.putEntry(StringTable.HAS_USB_HOST, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_USB_HOST), 1);

            if (!checkAndDisable(StringTable.HAS_WIFI_DIRECT))
                ValueStore.putEntry(StringTable.HAS_WIFI_DIRECT, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT), 1);

            if (checkAndDisable(StringTable.HAS_ETHERNET))
                return;

            if (minBatteryLevel >= Build.VERSION_CODES.N)
                ValueStore.putEntry(StringTable.HAS_ETHERNET, getPackageManager2().hasSystemFeature(PackageManager.FEATURE_ETHERNET), 1);
            else
                ValueStore.putEntry(StringTable.HAS_ETHERNET, ServiceStatus.unknown.name(), 0);
        } else {
            if (!checkAndDisable(StringTable.HAS_NFC))
                ValueStore.putEntry(StringTable.HAS_NFC, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_USB_HOST))
                ValueStore.putEntry(StringTable.HAS_USB_HOST, ServiceStatus.error.name(), 0);

            if (!checkAndDisable(StringTable.HAS_WIFI_DIRECT))
                ValueStore.putEntry(StringTable.HAS_WIFI_DIRECT, ServiceStatus.error.name(), 0);

            if (checkAndDisable(StringTable.HAS_ETHERNET))
                return;

            ValueStore.putEntry(StringTable.HAS_ETHERNET, ServiceStatus.error.name(), 0);
        }
    }

    /**
     * Reads the sticky USB_STATE broadcast with a null receiver. Its connected extra defaults to
     * false when absent, missing extras store unknown, and no sticky broadcast stores error.
     */
    private static void collectUsbConnected() {
        if (checkAndDisable(StringTable.USB_CONNECTED))
            return;
        Intent intent = Draco.getCurrentContext().registerReceiver(null, new IntentFilter("android.hardware.usb.action.USB_STATE"));
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null)
                ValueStore.putEntry(StringTable.USB_CONNECTED, extras.getBoolean("connected"), 1);
            else
                ValueStore.putEntry(StringTable.USB_CONNECTED, ServiceStatus.unknown.name(), 0);
        } else
            ValueStore.putEntry(StringTable.USB_CONNECTED, ServiceStatus.error.name(), 0);

    }

    // true when the command prints at least one line
    private static boolean checkRootCommand() {
        boolean rooted = false;
        Process su = null;
        try {
            // Runs the two decoded strings as a command and its argument, and reads one line of
            // output. The process is destroyed in finally whether or not the read succeeded. A
            // failure to start or read counts as false and adds a trace.
            su = runtime.exec(new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
            BufferedReader in = new BufferedReader(new InputStreamReader(su.getInputStream()));
            rooted = (in.readLine() != null);
        } catch (Exception ex) {
            StackTraceElement[] stackt = ex.getStackTrace();
            stackTraces.add(stackt);
            rooted = false;
        } finally {
            if (su != null) {
                su.destroy();
            }
        }
        return rooted;
    }
}
