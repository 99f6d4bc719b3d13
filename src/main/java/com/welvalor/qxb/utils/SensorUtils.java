/*
 * Turns accelerometer and magnetometer readings into one of four screen rotations (0, 90, 180 or
 * 270 degrees) and reports them to a single listener. init must run first to look up the sensor
 * service and both sensors. setOnOrientationChangeListener then registers one shared callback,
 * which recomputes the orientation from the latest pair of readings. A clear tilt decides the
 * rotation from pitch or roll; when the device lies flat, the heading change since a locked
 * reference heading decides it.
 */
package com.welvalor.qxb.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.blankj.utilcode.util.Utils;

public class SensorUtils {

    public interface OnOrientationChangeListener {

        void onOrientationChanged(float orientation);
    }

    /**
     * Set by init and by every tilted sample, and cleared once a reference heading is locked.
     */
    private static boolean canLockCurrentAngle = true;

    /**
     * Reference heading in 0..359 for flat samples; -1 until the first lock.
     */
    private static int lockedAngle = -1;

    private static OnOrientationChangeListener listener;

    private static SensorManager sensorManager;
    private static Sensor accelerometerSensor;
    private static Sensor magneticFieldSensor;
    private static SensorEventListener sensorListener = new SensorEventListener() {

        // These keep the latest reading of each sensor and stay zero until that sensor reports.
        private float[] accelerometerValues = new float[3];
        private float[] magneticFieldValues = new float[3];

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event == null) return;
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    accelerometerValues = event.values;
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    magneticFieldValues = event.values;
                    break;
            }

            // Runs on every sample of either sensor, pairing it with the most recent reading of
            // the other.
            calculateOrientation(accelerometerValues, magneticFieldValues);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Each lookup runs only while its field is null; a missing sensor stays null and is later
     * skipped at registration.
     */
    public static void init() {
        canLockCurrentAngle = true;
        if (sensorManager == null) {
            sensorManager = (SensorManager) Utils.getApp().getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager != null && accelerometerSensor == null) {
            accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensorManager != null && magneticFieldSensor == null) {
            magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
    }

    /**
     * Registers nothing unless init has already filled the manager and sensor fields.
     */
    public static void setOnOrientationChangeListener(OnOrientationChangeListener listener) {
        SensorUtils.listener = listener;
        if (sensorManager != null && accelerometerSensor != null) {
            sensorManager.registerListener(sensorListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (sensorManager != null && magneticFieldSensor != null) {
            sensorManager.registerListener(sensorListener, magneticFieldSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private static void calculateOrientation(float[] accelerometerValues, float[] magneticFieldValues) {
        float[] values = new float[3];
        float[] R = new float[9];
        // Returns without notifying when no rotation matrix can be built from the two readings.
        if (!SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticFieldValues)) {
            return;
        }
        SensorManager.getOrientation(R, values);
        double degree = Math.toDegrees(values[0]);

        float rotateDegree = -1;
        int changedDegree = 0;
        // getOrientation gives azimuth, pitch and roll in radians; the larger tilt axis wins once
        // it exceeds 0.35. For example, roll 0.5 gives 270 with changedDegree -90, so a heading of
        // 100 locks as 10.
        if (Math.abs(values[1]) > Math.abs(values[2])) {
            if (values[1] > 0.35f){
                rotateDegree = 180.0f;
            }else if (values[1] < -0.35f){
                rotateDegree = 0.0f;
            }
        } else {
            if (values[2] > 0.35f) {
                rotateDegree = 270.0f;
                changedDegree = -90;
            } else if (values[2] < -0.35f) {
                rotateDegree = 90.0f;
                changedDegree = 90;
            }
        }

        //角度 0-360
        int currentAngle = (int) degree;
        while (currentAngle >= 360)
            currentAngle -= 360;
        while (currentAngle < 0)
            currentAngle += 360;
        int newAngle = 0;
        // Only the first sample after a reset locks, and only for a heading above 0. newAngle is
        // then the heading plus changedDegree, so a flat lock gives diff 0. Otherwise newAngle is
        // the last locked value, or -1 before any lock, giving diff heading + 1.
        if (canLockCurrentAngle && currentAngle > 0) {
            canLockCurrentAngle = false;
            newAngle = currentAngle + changedDegree;
            while (newAngle >= 360)
                newAngle -= 360;
            while (newAngle < 0)
                newAngle += 360;
            lockedAngle = newAngle;
        } else {
            newAngle = lockedAngle;
        }

        // Wraps the heading change into 0..359, e.g. heading 20 against lock 350 gives -330, then
        // 30.
        int diff = currentAngle - newAngle;
        if (diff < 0)
            diff += 360;
        if (rotateDegree == -1) {
            // Device lies flat: derive the orientation from the heading difference
            if (330 >= diff && diff >= 30) {
                if (90 - 30 <= diff && diff <= 90 + 30)
                    rotateDegree = 270.0f;
                else if (180 - 30 <= diff && diff <= 180 + 30)
                    rotateDegree = 180.0f;
                else if (270 - 30 <= diff && diff <= 270 + 30)
                    rotateDegree = 90.0f;
                else
                    return;
            } else {
                rotateDegree = 0.0f;
            }
        } else {
            // Re-arms locking, so each tilted sample with a heading above 0 refreshes the
            // reference that flat samples will use.
            canLockCurrentAngle = true;
        }

        if (listener != null) {
            listener.onOrientationChanged(rotateDegree);
        }
    }

    /**
     * Keeps the manager and sensors, so setOnOrientationChangeListener can register again without
     * init.
     */
    public static void unregisterSenserChangeListener() {
        listener = null;
        if (sensorManager != null && accelerometerSensor != null) {
            sensorManager.unregisterListener(sensorListener, accelerometerSensor);
        }
        if (sensorManager != null && magneticFieldSensor != null) {
            sensorManager.unregisterListener(sensorListener, magneticFieldSensor);
        }
    }

}
