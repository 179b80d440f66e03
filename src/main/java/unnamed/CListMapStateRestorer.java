/*
 * Hands a saved Bundle to onRestoreInstanceState of the shared CListMapView returned by
 * getInstance.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3783507.view.CListMapView;

public class CListMapStateRestorer {
    public CListMapStateRestorer(CListMapView view) {
    }

    public void restoreState(Bundle savedInstanceState) {
        CListMapView.getInstance().onRestoreInstanceState(savedInstanceState);
    }
}
