/*
 * Turns the device's orientation sensor readings into a rotation angle for a map marker. start
 * registers this listener with the sensor manager and stop unregisters it. Between those calls,
 * each event is throttled, shifted by the screen rotation and wrapped into -180..180. If the
 * heading has moved enough, it is applied to whatever marker setMarker last supplied.
 */
package cn.talvilia.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

public class MarkerRotationListener implements SensorEventListener {

    private Context context;
    private Marker marker;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * The last applied heading, in degrees within -180..180. It starts at 0.
     */
    private float currentRotation;
    private long lastUpdateTime = 0;
    private final int throttleMillis = 100;//每100毫秒更新一次

    public MarkerRotationListener(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }


    public void start() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        sensorManager.unregisterListener(this, sensor);
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events arriving within 100 ms of the last applied update are dropped. lastUpdateTime
        // only advances when a new rotation is actually accepted.
        if ((System.currentTimeMillis() - lastUpdateTime) < throttleMillis) return;
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ORIENTATION:
                // For azimuth 200 with the screen at ROTATION_0, 200 wraps to -160 and the marker
                // gets 360 - (-160) = 520. For azimuth 350 at ROTATION_90, 440 % 360 gives 80 and
                // the marker gets 280.
                float rotation = (event.values[0] + getDisplayRotation(context)) % 360;
                if (rotation > 180) rotation -= 360;
                else if (rotation < -180) rotation += 360;
                // Changes under 3 degrees are ignored, which keeps the marker from jittering. A
                // NaN rotation fails this test and is stored as 0.
                if (Math.abs(currentRotation - rotation) < 3f) break;
                currentRotation = Float.isNaN(rotation) ? 0 : rotation;
                if (marker != null) marker.setRotateAngle(360 - currentRotation);
                lastUpdateTime = System.currentTimeMillis();
                break;
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Converts the default display's rotation constant to degrees, with ROTATION_270 given as -90.
     * Any other value yields 0.
     */
    public static int getDisplayRotation(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
        }
        return 0;
    }
}
