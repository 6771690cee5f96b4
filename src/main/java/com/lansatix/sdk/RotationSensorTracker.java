/*
 * Samples device orientation as quaternions from the game rotation vector sensor, or from the
 * rotation vector sensor when no game sensor is listed. start registers at the fastest rate, and
 * only from STOPPED. The first reading is kept; the second is stored as pending and unregisters
 * the listener. drainRotations also unregisters and returns up to two {w,x,y,z} objects, then
 * moves pending into current so the next drain starts from the last reading.
 */
package com.lansatix.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RotationSensorTracker implements SensorEventListener {
    @Override
    public void onSensorChanged(SensorEvent event) {
        float rotation[] = new float[4];
        // Writes the quaternion in w, x, y, z order, which is the order drainRotations uses.
        SensorManager.getQuaternionFromVector(rotation, event.values);
        // The first reading is kept; the next one is stored as pending and stops the sensor
        if (currentRotation == null) {
            currentRotation = rotation;
        } else {
            // Trace: readings A then B leave current A and pending B. A drain makes current B.
            // After start again, reading C leaves current B and pending C.
            if (pendingRotation != null)
                currentRotation = pendingRotation;
            pendingRotation = rotation;
            if (sensorManager != null && sensor != null)
                sensorManager.unregisterListener(RotationSensorTracker.this, sensor);
            state = SensorState.STOPPED;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor changedSensor, int accuracy) {}

    private float[] pendingRotation = null;

    JSONArray drainRotations(){
        JSONArray rotations = new JSONArray();
        if (sensorManager != null && sensor != null)
            sensorManager.unregisterListener(RotationSensorTracker.this, sensor);
        state = SensorState.STOPPED;
        if (currentRotation == null)
            return rotations;
        try {
            rotations.put(new JSONObject().put("w", currentRotation[0]).put("x", currentRotation[1]).put("y", currentRotation[2]).put("z", currentRotation[3]));
            if (pendingRotation != null) {
                rotations.put(new JSONObject().put("w", pendingRotation[0]).put("x", pendingRotation[1]).put("y", pendingRotation[2]).put("z", pendingRotation[3]));
                currentRotation = pendingRotation;
                pendingRotation = null;
            }
        } catch (JSONException e) {
            // A JSON failure returns null instead of an array.
            rotations = null;
        }
        return rotations;
    }

    private enum SensorState {
        STOPPED, RUNNING;
    }

    private Sensor sensor = null;

    RotationSensorTracker(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null)
            return;
        // The sensor may be null when neither type exists, and then start and drainRotations skip
        // registration.
        int sensorType = sensorManager.getSensorList(Sensor.TYPE_GAME_ROTATION_VECTOR).size() > 0 ? Sensor.TYPE_GAME_ROTATION_VECTOR : Sensor.TYPE_ROTATION_VECTOR;
        this.sensor = this.sensorManager.getDefaultSensor(sensorType);
    }

    private SensorManager sensorManager = null;

    private float[] currentRotation = null;

    void start() {
        if (state != SensorState.STOPPED)
            return;
        state = SensorState.RUNNING;
        if (sensorManager != null && sensor != null)
            sensorManager.registerListener(RotationSensorTracker.this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    /**
     * Starts as STOPPED so the first start registers the listener.
     */
    private SensorState state = SensorState.STOPPED;
}
