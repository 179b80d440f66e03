/*
 * Forwards a pause to the shared CListMapView returned by getInstance.
 */
package unnamed;

import cn.zhui.client3783507.view.CListMapView;

public class CListMapLifecycle {
    public CListMapLifecycle(CListMapView view) {
    }

    public void pause() {
        CListMapView.getInstance().onPause();
    }
}
