/*
 * Reduces one touch gesture to a single JSON record that is emitted on ACTION_UP. ACTION_DOWN (0)
 * resets the gesture state and captures the view location, raw start point, down time, device and
 * flags. Each later event while the gesture is open ORs its action into a mask and widens the
 * min/max contact size. ACTION_UP (1) closes the gesture and builds the record with duration, raw
 * deltas and view size. All state is static, so one gesture at a time is tracked across all views;
 * every call other than a successful up returns null.
 */
package com.lansatix.sdk;

import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;

import com.lansatix.sdk.util.StringDecoder;

final class TouchEventRecorder {
    private static int pointerMask;
    private static long downTime;
    private static float maxSize;
    private static float downViewX;
    private static float upRawX;
    private static int flags=-1;
    private static float downRawY;
    /**
     * Starts at 1.0 and is reset to 1.0 on each down, so the first nonzero size below 1 lowers it.
     */
    private static float minSize = 1.0F;
    private static float downRawX;
    private static float downViewY;
    private static long viewHeight;
    private static float upRawY;
    private static long viewWidth;
    private static long eventTime;
    private static int tapCount;
    private static int deviceId=-1;
    private static boolean touchSeen;

    static JSONObject buildTouchEvent(MotionEvent paramMotionEvent, View paramView) {
        int arrayOfInt[];
        JSONObject jSONObject = null;
        int i = paramMotionEvent.getActionMasked();
        if (i == 0) {
            touchSeen = true;
            pointerMask = 0;
            maxSize = 0.0F;
            minSize = 1.0F;
            // Index 0 and 1 of the returned array are kept as the view's x and y at touch-down.
            arrayOfInt = StringDecoder.getLocation(paramView);
            downViewX = arrayOfInt[0];
            downViewY = arrayOfInt[1];
            downRawX = paramMotionEvent.getRawX();
            downRawY = paramMotionEvent.getRawY();
            downTime = paramMotionEvent.getDownTime();
            deviceId = paramMotionEvent.getDeviceId();
            flags = paramMotionEvent.getFlags();
        }
        // Events that arrive before any down leave touchSeen false and are ignored.
        if (touchSeen) {
            // Accumulates every action seen during the gesture
            pointerMask |= i;
            float f = paramMotionEvent.getSize();
            // Zero sizes are skipped, so a device that reports no size leaves max at 0 and min at
            // 1. Sizes 0.2, 0.35 and 0.3 give max 0.35 and min 0.2.
            if (f != 0.0F) {
                if (f > maxSize)
                    maxSize = f;
                if (f < minSize)
                    minSize = f;
            }
        }
        if (i == 1 && touchSeen) {
            // Clearing the flag means a second up without a new down produces no record.
            touchSeen = false;
            tapCount++;
            upRawX = paramMotionEvent.getRawX();
            upRawY = paramMotionEvent.getRawY();
            eventTime = paramMotionEvent.getEventTime();
            viewWidth = paramView.getWidth();
            viewHeight = paramView.getHeight();
            try {
                JSONObject jSONObject1 = new JSONObject();
                jSONObject1.put(StringTable.DEVICE_ID, deviceId);
                jSONObject1.put(StringTable.ACTION_MASK, pointerMask);
                jSONObject1.put(StringTable.DURATION, eventTime - downTime);
                jSONObject1.put(StringTable.MAX_SIZE, maxSize);
                jSONObject1.put(StringTable.MIN_SIZE, minSize);
                jSONObject1.put(StringTable.SEQUENCE, tapCount);
                jSONObject1.put(StringTable.DOWN_RAW_X, downRawX);
                jSONObject1.put(StringTable.DOWN_RAW_Y, downRawY);
                // Deltas use raw screen coordinates; for example, a down at x 100 and an up at x
                // 160 give 60.
                jSONObject1.put(StringTable.DELTA_X, upRawX - downRawX);
                jSONObject1.put(StringTable.DELTA_Y, upRawY - downRawY);
                jSONObject1.put(StringTable.VIEW_WIDTH, viewWidth);
                jSONObject1.put(StringTable.VIEW_HEIGHT, viewHeight);
                jSONObject1.put(StringTable.VIEW_X, downViewX);
                jSONObject1.put(StringTable.VIEW_Y, downViewY);
                jSONObject1.put(StringTable.FLAGS, flags);
                jSONObject1.put(StringTable.TIMESTAMP, System.currentTimeMillis());
                jSONObject = jSONObject1;
            } catch (Exception exception) {

            }
        }
        return jSONObject;
    }
}
