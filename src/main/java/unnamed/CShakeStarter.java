/*
 * Keeps a CShakeView and, on start, starts the controller that CShakeView.getController returns
 * for it.
 */
package unnamed;

import cn.zhui.client3783507.view.CShakeView;

public class CShakeStarter {
    public final CShakeView view;

    public CShakeStarter(CShakeView shakeView) {
        view = shakeView;
    }

    public void start() {
        CShakeView.getController(view).start();
    }
}
