/*
 * Scrolls the user-info view in steps: the background loop publishes one tick per step every 10
 * ms, and onProgressUpdate, on the UI thread, turns each tick into a move applied to the view.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3783507.view.WeShopUserInfoView;

public final class UserInfoScrollTask extends AsyncTask {
    private WeShopUserInfoView view;

    public UserInfoScrollTask(WeShopUserInfoView view) {
        this.view = view;
    }

    protected final Object doInBackground(Object[] objArr) {
        // the step loop's own thread, not the main thread onPreExecute runs on
        Process.setThreadPriority(-19);
        return scrollInSteps((Integer[]) objArr);
    }

    protected final void onProgressUpdate(Object[] objArr) {
        Integer[] values = (Integer[]) objArr;
        int step = 0;
        // Inputs are total distance, signed step size and 1-based step index; remaining drops to
        // zero or below on the last step, which then moves only the leftover.
        int remaining = values[0].intValue() - (Math.abs(values[1].intValue()) * values[2].intValue());
        if (values[1].intValue() < 0) {
            if (remaining > 0) {
                step = values[1].intValue();
            } else {
                // Example: total 25, step -10, index 3 gives remaining -5, so the step is -(10 -
                // 5) = -5 and the moves sum to -25.
                step = -(Math.abs(values[1].intValue()) - Math.abs(remaining));
            }
        } else if (remaining > 0) {
            step = values[1].intValue();
        } else {
            step = Math.abs(values[1].intValue()) - Math.abs(remaining);
        }
        WeShopUserInfoView.applyScrollStep(this.view, step);
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }

    private Void scrollInSteps(Integer... integers) {
        int stepCount;
        // Step count is the ceiling of total over step size (25 / 10 gives 3); a zero step size
        // would divide by zero.
        int fullSteps = integers[0].intValue() / Math.abs(integers[1].intValue());
        if (integers[0].intValue() % Math.abs(integers[1].intValue()) != 0) {
            stepCount = fullSteps + 1;
        } else {
            stepCount = fullSteps;
        }
        for (int step = 0; step < stepCount; step++) {
            publishProgress(new Integer[]{integers[0], integers[1], Integer.valueOf(step + 1)});
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
