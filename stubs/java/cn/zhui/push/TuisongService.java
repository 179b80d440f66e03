// Stand-in for the push client of the app's maker (cn.zhui.push), which can't be had: a Service
// that only starts and stops.
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
