/*
 * Map SDK status callback that logs each network or permission error code and shows the same long
 * toast for both. Only a nonzero permission code also clears the application's permissionGranted
 * flag.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralNetworkListener implements MKGeneralListener {
	
	@Override
	public final void onGetNetworkState(int iError) {
		ApiClient.logDebug("MyGeneralListener", "onGetNetworkState error is " + iError);
		// Network errors toast on every call and leave the permission flag alone.
		Toast.makeText(MyApplication.instance.getApplicationContext(),
		MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int iError) {
		ApiClient.logDebug("MyGeneralListener", "onGetPermissionState error is " + iError);
		// Code 0 is a granted permission; every other code clears the permission flag.
		if (iError != 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(),
			MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
			MyApplication.instance.permissionGranted=false;
		}
	}
}
