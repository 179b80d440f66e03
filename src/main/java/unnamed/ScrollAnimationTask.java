/*
 * Slides the detail page's fold panel by a given distance in small steps, then flips the collapsed
 * flag. The background work only counts steps and sleeps, and each step is published and applied
 * on the UI thread through offsetPanel. The animating flag is set before the first step and
 * cleared at the end, which is what makes ExpandButtonListener ignore clicks in between.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class ScrollAnimationTask extends AsyncTask {
    private WeShopDetailPageView pageView;

    ScrollAnimationTask(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return animate((Integer[])aobj);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Before the flip, not collapsed means the panel has just closed, so it is hidden (4 is
        // INVISIBLE); for an opening slide the caller has already made the panel visible.
        if (!WeShopDetailPageView.isCollapsed(pageView))
            WeShopDetailPageView.getFoldPanel(pageView).setVisibility(4);
        WeShopDetailPageView.setCollapsed(pageView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(pageView).booleanValue()));
        WeShopDetailPageView.setAnimating(pageView, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        // remaining is the distance still left after this step; with distance 100, step 15 and
        // step number 7 it is 100 - 105 = -5.
        int remaining = progress[0].intValue() - Math.abs(progress[1].intValue()) * progress[2].intValue();
        // The last step only moves by what is left of the distance.
        int step;
        if (progress[1].intValue() < 0)
            step = remaining > 0 ? progress[1].intValue() : -(Math.abs(progress[1].intValue()) - Math.abs(remaining));
        else
            step = remaining > 0 ? progress[1].intValue() : Math.abs(progress[1].intValue()) - Math.abs(remaining);
        WeShopDetailPageView.offsetPanel(pageView, step);
    }

    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(pageView, true);
        // onPreExecute runs on the UI thread, so this raises that thread's priority, not the
        // worker's.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    /**
     * Expects exactly two values, the distance and the signed step; any other count does nothing.
     */
    private Void animate(Integer... ainteger) {
        if (ainteger.length == 2) {
            // The step count is the distance over the step size, rounded up: 100 over 15 gives 6
            // with remainder 10, so 7 steps.
            int i = ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
            if (ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0)
                i++;
            for (int j = 0; j < i; j++) {
                publishProgress(new Integer[] {
                    ainteger[0], ainteger[1], Integer.valueOf(j + 1)
                });
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
            // When opening, finish with a short bounce over a tenth of the distance.
            if (ainteger[1].intValue() > 0) {
                // The bounce covers a tenth of the distance in quarter-size steps: a distance of
                // 100 and a step of 15 give 10 in steps of 3, rounded up to 4 steps. It moves back
                // first and then forward again, so the panel ends where the main slide left it.
                int distance = ainteger[0].intValue() * 10 / 100;
                int steps = distance / Math.abs(ainteger[1].intValue() / 4);
                if (distance % Math.abs(ainteger[1].intValue() / 4) != 0)
                    steps++;
                for (int k = 0; k < steps; k++) {
                    publishProgress(new Integer[] {
                        Integer.valueOf(distance), Integer.valueOf(-ainteger[1].intValue() / 4), Integer.valueOf(k + 1)
                    });
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException interruptedexception1) {
                        interruptedexception1.printStackTrace();
                    }
                }
                for (int k = 0; k < steps; k++) {
                    publishProgress(new Integer[] {
                        Integer.valueOf(distance), Integer.valueOf(ainteger[1].intValue() / 4), Integer.valueOf(k + 1)
                    });
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException interruptedexception2) {
                        interruptedexception2.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
