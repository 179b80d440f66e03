/*
 * Reloads the evaluation view by passing its own current load parameter back into its data-loading
 * method.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopEvaluationView;

public final class EvaluationLoader implements Loadable {
    private WeShopEvaluationView view;

    public EvaluationLoader(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void load() {
        WeShopEvaluationView.loadData(view, WeShopEvaluationView.getLoadParam(view));
    }
}
