package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.zhui.client3783507.view.CShakeView;

/** Listens to the accelerometer; a shake stops listening and is handed to the shake view. */
public final class ShakeController implements SensorEventListener {
	/** Acceleration beyond gravity, in m/s², that counts as a shake. */
	private static final double THRESHOLD = 12;
	private SensorManager manager;
	private CShakeView view;

	public ShakeController(Context context, CShakeView view) {
		manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.view = view;
	}

	/**
	 * stop unregisters after a shake, so start must be called again to detect another one.
	 */
	public void start() {
		manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		manager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// At rest the magnitude is about 9.81, giving 0. A shake needs more than about 21.81 m/s²
		// in total.
		if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > THRESHOLD) {
			// Listening stops before the view is told, so the following events of the same shake
			// are not reported again.
			stop();
			view.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
