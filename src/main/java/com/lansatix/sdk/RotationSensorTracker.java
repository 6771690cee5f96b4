package com.lansatix.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Samples device orientation as quaternions. It keeps at most two readings per run and stops the
 * sensor after the second.
 */
final class RotationSensorTracker implements SensorEventListener {
    @Override
    public void onSensorChanged(SensorEvent paramSensorEvent) {
        float arrayOfFloat1[] = new float[4];
        SensorManager.getQuaternionFromVector(arrayOfFloat1, paramSensorEvent.values);
        // The first reading is kept; the next one is stored as pending and stops the sensor
        if (currentRotation == null) {
            currentRotation = arrayOfFloat1;
        } else {
            // After a restart, current already holds a value. The first new reading then becomes
            // pending, and the old pending one becomes current.
            if (pendingRotation != null)
                currentRotation = pendingRotation;
            pendingRotation = arrayOfFloat1;
            if (sensorManager != null && (Sensor) sensor != null)
                sensorManager.unregisterListener(RotationSensorTracker.this, (Sensor) sensor);
            state = SensorState.STOPPED;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor paramSensor, int paramInt) {}

    private float[] pendingRotation = null;

    /**
     * Stops the sensor first. Returns [] with no reading, one entry with only the current one, and
     * two when one is pending. The pending reading then becomes current, so it is reported again
     * on the next drain. Returns null if JSON rejects a value such as NaN.
     */
    JSONArray drainRotations(){
        JSONArray jSONArray = new JSONArray();
        if (sensorManager != null && (Sensor) sensor != null)
            sensorManager.unregisterListener(RotationSensorTracker.this, (Sensor) sensor);
        state = SensorState.STOPPED;
        if (currentRotation == null)
            return jSONArray;
        try {
            jSONArray.put(new JSONObject().put("w", currentRotation[0]).put("x", currentRotation[1]).put("y", currentRotation[2]).put("z", currentRotation[3]));
            if (pendingRotation != null) {
                jSONArray.put(new JSONObject().put("w", pendingRotation[0]).put("x", pendingRotation[1]).put("y", pendingRotation[2]).put("z", pendingRotation[3]));
                currentRotation = pendingRotation;
                pendingRotation = null;
            }
        } catch (JSONException jSONException) {
            jSONArray = null;
        }
        return jSONArray;
    }

    private enum SensorState {
        STOPPED, RUNNING;
    }

    private Sensor sensor = null;

    RotationSensorTracker(Context paramContext) {
        // "sensor" is Context.SENSOR_SERVICE.
        SensorManager sensorManager1 = (SensorManager) paramContext.getSystemService("sensor");
        this.sensorManager = sensorManager1;
        if (sensorManager1 == null)
            return;
        // Game rotation vector when available, otherwise the rotation vector
        int i = sensorManager1.getSensorList(20).size() > 0 ? 20 : 11;
        // Null when the device has neither sensor, so start only changes the state.
        this.sensor = this.sensorManager.getDefaultSensor(i);
    }

    private SensorManager sensorManager = null;

    private float[] currentRotation = null;

    void start() {
        // Starts only from STOPPED. The listener stops itself after its second reading.
        if (state != SensorState.STOPPED)
            return;
        state = SensorState.RUNNING;
        if (sensorManager != null && (Sensor)sensor != null)
            sensorManager.registerListener(RotationSensorTracker.this, (Sensor)sensor, 0);
    }

    private SensorState state = SensorState.STOPPED;
}
