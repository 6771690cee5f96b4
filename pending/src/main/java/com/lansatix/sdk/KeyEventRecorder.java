/*
 * Turns a key press into one JSON record. A key-down (action 0) only stores its down time. The
 * matching key-up (action 1) reads the device, meta state, flags and event time, builds the record
 * and clears the down time. All state is in static fields shared by every call, so keys pressed in
 * an overlapping way share one down time. Any other action, or a JSON failure, returns null.
 */
package com.lansatix.sdk;

import android.view.KeyEvent;

import org.json.JSONObject;

final class KeyEventRecorder {
    private static int deviceId=-1;
    private static int flags=-1;
    private static long downTime;
    private static float metaState;
    private static long eventTime;
    private static int keyEventCount;

    static JSONObject buildKeyEvent(KeyEvent paramKeyEvent) {
        int action = paramKeyEvent.getAction();
        if (action == 0)
            downTime = paramKeyEvent.getDownTime();
        JSONObject jSONObject = null;
        if (action == 1){
            // Counts key-ups for the life of the process; nothing here resets it, and it becomes
            // the record's sequence number.
            keyEventCount++;
            metaState = paramKeyEvent.getMetaState();
            deviceId = paramKeyEvent.getDeviceId();
            flags = paramKeyEvent.getFlags();
            eventTime = paramKeyEvent.getEventTime();
            JSONObject jSONObject1 = new JSONObject();
            try {
                jSONObject1.put(StringTable.DEVICE_ID, deviceId);
                String str = StringTable.DURATION;
                // -1 when no key-down was recorded before this key-up
                long l = (downTime > 0L)?eventTime - downTime : -1L;

                jSONObject1.put(str, l);
                jSONObject1.put(StringTable.SEQUENCE, keyEventCount)
                        .put(StringTable.META_STATE, metaState)
                        .put(StringTable.FLAGS, flags)
                        .put(StringTable.TIMESTAMP, System.currentTimeMillis());
                jSONObject = jSONObject1;
            } catch (Exception exception) {

            }
            // Clearing the down time means a second key-up with no new key-down reports -1. For
            // example, down at 1000 and up at 1080 give 80, and a repeat up gives -1.
            downTime = 0L;
        }
        return jSONObject;
    }
}
