/*
 * Detects shakes from accelerometer readings and calls the animator's shake once for each shake.
 * start registers this listener for the default accelerometer and stop unregisters it, so calls to
 * shake happen only between the two. onSensorChanged compares the size of each reading with the
 * threshold and spaces triggers by the interval.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/** Listens to the accelerometer and calls the animator's shake() when the device is shaken. */
public final class ShakeDetector implements SensorEventListener {
    /** A shake is an acceleration of more than 1.8 g. */
    private static final float THRESHOLD = 1.8f * SensorManager.GRAVITY_EARTH;
    /** Shakes closer together than this count once. */
    private static final long INTERVAL = 1000;
    private SensorManager sensorManager;
    private ShakeAnimator animator;
    /**
     * Starting at minus the interval lets the first strong reading trigger as soon as uptime is
     * above zero: now - (-1000) exceeds 1000 for any positive now.
     */
    private long lastShake = -INTERVAL;

    public ShakeDetector(Context context, ShakeAnimator animator) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        this.animator = animator;
    }

    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // On a device without an accelerometer nothing is registered, and shake is never called.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = SystemClock.uptimeMillis();
        // The size includes gravity, so a device at rest reads about 9.81 and the threshold is
        // about 17.65 m/s². For example, a reading of (12, 12, 5) has size √313 ≈ 17.69 and
        // triggers, provided more than 1000 ms have passed since the last shake.
        if (Math.sqrt(x * x + y * y + z * z) > THRESHOLD && now - lastShake > INTERVAL) {
            lastShake = now;
            animator.shake();
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
