/*
 * Runnable that sets the application's flag to false when it runs.
 */
package unnamed;

import cn.zhui.client3783507.MyApplication;

public final class DelayedFlagReset implements Runnable {
	private MyApplication application;
	
	public DelayedFlagReset(MyApplication a) {
		this.application=a;
	}
	
	@Override
    public final void run() {
		MyApplication.setFlag(this.application, false);
    }
}
