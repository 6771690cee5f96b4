/*
 * Captures touch gestures on chosen views and turns each completed gesture into a decision
 * request. installTouchListener swaps in a wrapper that forwards every event to the view's
 * previous listener and then to dispatchTouch; recordTouch gathers one gesture's attributes in
 * static fields from DOWN to UP and stores them as a JSON event that takeLastEvent hands out once.
 * Because the gesture state is static, all wrapped views share one gesture in progress. The saved
 * previous listeners, keyed by view, are guarded by a SimpleLock and put back by
 * removeTouchListener.
 */
package com.lansatix.sdk;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import com.lansatix.sdk.util.ListenerAccess;
import com.lansatix.sdk.util.SimpleLock;
import com.lansatix.sdk.util.StringDecoder;

/**
 * Touch capture and tracking.
 *
 * Installs a transparent OnTouchListener on measured views
 * to capture touch attributes and trigger decisions on UP events.
 */
final class TouchTracker {

    /**
     * Maps a view key (the view id, or its identity hash when the id is not positive) to a
     * WeakReference to that view's previous touch listener.
     */
    private static SparseArray listeners = new SparseArray();
    private static long downTime = 0;
    private static long upTime = 0;
    private static int deviceId = -1;
    private static int actionMask = 0;
    private static boolean tracking = false;
    private static float maxSize = 0;
    private static float minSize = 1;
    private static float downRawX = 0;
    private static float viewX = 0;
    private static float viewY = 0;
    private static float downRawY = 0;
    private static float upRawX = 0;
    private static float upRawY = 0;
    private static int touchCount = 0;
    private static long viewWidth = 0;
    private static long viewHeight = 0;
    private static int viewId = 0;
    private static String resourceName = "";
    /**
     * Not reentrant, so code holding it must not call anything else that acquires it.
     */
    private static SimpleLock lock = new SimpleLock();
    private static JSONObject lastEvent = null;

    static void dispatchTouch(final MotionEvent event, final View view, final Draco.Product product, final Draco.DecisionMode mode, final JSONObject gsData, final DecisionListener listener) {
        // Decisions start only on an UP that ends a tracked gesture; when the SDK is not ready,
        // only UP events reach the listener, with error code 5, so a gesture yields one error
        // rather than one per event.
        if (Draco.getState() == Draco.SdkState.READY) {
            try {
                if (recordTouch(event, view, product)) {
                    Draco.startDecision(product, mode, gsData, listener);
                }
            }
            catch (Exception ex) {
                ex.getMessage();
            }
        }
        else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            //not ready, but send response with error
            listener.onDecisionError(new DracoInfo(5, "SDK not ready"), gsData);
        }
    }

    static void removeTouchListener(View view) {
        try {
            lock.acquire();
            int key = view.getId();
            if (key <= 0) {
                key = System.identityHashCode(view);
            }
            // Restores whatever was saved, which is null when the view had no listener or the
            // reference was cleared; in that case the wrapper is simply removed.
            if (listeners.indexOfKey(key) > -1) {
                WeakReference wr = (WeakReference) listeners.get(key);
                View.OnTouchListener listener = (View.OnTouchListener) wr.get();
                view.setOnTouchListener(listener);
                listeners.delete(key);
                String.valueOf(key);
            }
        }
        catch (Exception ex) {
            ex.getMessage();
        }
        finally {
            lock.release();
        }
    }

    static void installTouchListener(final View view, final Draco.Product product, final Draco.DecisionMode mode, final JSONObject gsData, final DecisionListener listener) {
        try {
            int key = view.getId();
            if (key <= 0) {
                key = System.identityHashCode(view);
            }
            // This runs before lock.acquire below because removeTouchListener takes the same
            // non-reentrant lock; putting the prior listener back first keeps the new wrapper from
            // capturing the old wrapper as the original.
            if (listeners.indexOfKey(key) > -1) {
                removeTouchListener(view);
            }
            ensureClickable(view);
            final View.OnTouchListener original = (View.OnTouchListener) ListenerAccess.getListener(view, ListenerAccess.ListenerField.TOUCH);
            lock.acquire();
            listeners.put(key, new WeakReference(original));
            // The previous listener sees each event first and its return value is kept, so the
            // wrapper never changes whether the view consumes the touch.
            view.setOnTouchListener(new View.OnTouchListener() {
                                       @Override
                                       public boolean onTouch(View v, MotionEvent event) {
                                           boolean result = false;
                                           if (original != null) {
                                               //pass the event to original listener
                                               result = original.onTouch(v, event);
                                           }
                                           dispatchTouch(event, v, product, mode, gsData, listener);
                                           return result;
                                       }
                                   });
            String.valueOf(key);
        }
        catch (Exception ex) {
            ex.getMessage();
        }
        finally {
            lock.release();
        }
    }

    private static boolean recordTouch(MotionEvent event, View view, Draco.Product product) {
        boolean isUp = false;
        int eventAction = event.getActionMasked();
        String.valueOf(eventAction);
        // A DOWN resets the per-gesture values and records start position, time and device;
        // minSize starts at 1 and maxSize at 0 so the first nonzero size sets both.
        if (eventAction == MotionEvent.ACTION_DOWN) {
            if (!SystemServices.isDecisionAllowed(product, StringTable.TOUCH_TRACKING)) {
                tracking = true;
                actionMask = 0;
                maxSize = 0;
                minSize = 1;
                int[] xy = StringDecoder.getViewLocation(view);
                viewX = xy[0];
                viewY = xy[1];
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTime = event.getDownTime();
                deviceId = event.getDeviceId();
            }
        }
        if (tracking) {
            // Action codes are ORed together: with DOWN 0, UP 1 and MOVE 2, a down-move-up gesture
            // gives 0|2|1 = 3 and a plain tap gives 1.
            actionMask |= eventAction;
            float size = event.getSize();
            if (size != 0) { // Sometimes the size is 0
                if (size > maxSize) {
                    maxSize = size;
                }
                if (size < minSize) {
                    minSize = size;
                }
            }
        }

        if (eventAction == MotionEvent.ACTION_UP) {
            if (tracking) {
                isUp = true;
                tracking = false;
                // touchCount is never reset, so it counts every tracked gesture since the class
                // loaded.
                touchCount++;
                upRawX = event.getRawX();
                upRawY = event.getRawY();
                upTime = event.getEventTime();
                viewWidth = view.getWidth();
                viewHeight = view.getHeight();
                viewId = view.getId();
                try {
                    Resources r = view.getResources();
                    // A view without an id resource, such as one with id -1, throws
                    // NotFoundException and gets the fixed placeholder name.
                    resourceName = r.getResourceName(view.getId());
                }
                catch (Resources.NotFoundException ex) {
                    resourceName = "Resource_Not_Found";
                }
                JSONObject data = new JSONObject();
                try {
                    data.put(StringTable.KEY_DEVICE_ID, deviceId);
                    data.put(StringTable.KEY_ACTION_MASK, actionMask);
                    // Duration is the UP event time minus the gesture's down time, both in uptime
                    // milliseconds; a DOWN at 1000 and an UP at 1150 give 150.
                    data.put(StringTable.KEY_TOUCH_DURATION, (upTime - downTime));
                    data.put(StringTable.KEY_MAX_SIZE, maxSize);
                    data.put(StringTable.KEY_MIN_SIZE, minSize);
                    data.put(StringTable.KEY_TOUCH_COUNT, touchCount);
                    data.put(StringTable.KEY_DOWN_X, downRawX);
                    data.put(StringTable.KEY_DOWN_Y, downRawY);
                    data.put(StringTable.KEY_DELTA_X, (upRawX - downRawX));
                    data.put(StringTable.KEY_DELTA_Y, (upRawY - downRawY));
                    data.put(StringTable.KEY_VIEW_WIDTH, viewWidth);
                    data.put(StringTable.KEY_VIEW_HEIGHT, viewHeight);
                    data.put(StringTable.KEY_VIEW_ID, viewId);
                    data.put(StringTable.KEY_RESOURCE_NAME, resourceName);
                    data.put(StringTable.KEY_VIEW_X, viewX);
                    data.put(StringTable.KEY_VIEW_Y, viewY);
                    data.put(StringTable.KEY_UP_TIME, upTime);
                    lastEvent = data;
                }
                catch (Exception ex) {
                    //noop
                }
            }
            else {
                // An UP without a tracked DOWN stores an empty object instead of stale data, and
                // recordTouch returns false, so no decision starts.
                lastEvent = new JSONObject();
            }
        }

        return isUp;
    }

    /**
     * Hands out each event at most once: the field is cleared, so a second call before the next UP
     * returns null.
     */
    static JSONObject takeLastEvent() {
        JSONObject event = lastEvent;
        lastEvent = null;
        return event;
    }

    private static void ensureClickable(final View view) {
        // hasOnClickListeners exists from API 15 on; a no-op click listener makes the view
        // clickable so it receives the full touch sequence, and posting to the main looper applies
        // that change on the main thread.
        if (StringDecoder.sdkVersion.intValue() >= 15) {
            if (!view.hasOnClickListeners()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // Do nothing!
                            }
                        });
                    }
                });
            }
        }
    }
}
