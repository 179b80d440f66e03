/*
 * Reports paged progress to the activity through an AsyncTask: it marks the activity loading,
 * counts pages in the background, turns each page into a progress value on the UI thread and
 * clears loading when done. execute must receive an Integer[] of a total and a signed step; a zero
 * step throws ArithmeticException.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3783507.BaseActivity;

public final class PagedLoadTask extends AsyncTask {
    private BaseActivity activity;

    public PagedLoadTask(BaseActivity baseActivity) {
        super();
        activity = baseActivity;
    }

    protected final Object doInBackground(Object[] params) {
        // For a total of 25 and step 10, 25 / 10 gives 2 pages and the remainder 5 adds one, so
        // pages 1 to 3 are published.
        Integer[] args = (Integer[])params;
        // 计算总页数
        int totalPages = args[0].intValue() / Math.abs(args[1].intValue());
        // 如果有余数则加一页
        if (args[0].intValue() % Math.abs(args[1].intValue()) != 0) {
            totalPages++;
        }

        // 逐页发布进度
        for (int currentPage = 0; currentPage < totalPages; currentPage++) {
            // 发布进度更新
            publishProgress(new Integer[] {
                    args[0],
                    args[1],
                    currentPage + 1
            });
        }

        return null;
    }

    protected final void onProgressUpdate(Object[] params) {
        // Each page yields the step, except a partial last page: 25 and 10 give 10, 10, then 10 -
        // 5 = 5, and a step of -10 gives -10, -10, -5.
        Integer[] args = (Integer[])params;
        // 计算已加载数量
        int loadedCount = Math.abs(args[1].intValue()) * args[2].intValue();
        // 计算尾部数量
        int tailCount = args[0].intValue() - loadedCount;
        int progress;

        // 根据尾部数量和方向计算进度
        if (args[1].intValue() < 0) {
            if (tailCount > 0) {
                progress = args[1].intValue();
            } else {
                progress = -(Math.abs(args[1].intValue()) - Math.abs(tailCount));
            }
        } else if (tailCount > 0) {
            progress = args[1].intValue();
        } else {
            progress = Math.abs(args[1].intValue()) - Math.abs(tailCount);
        }

        // 更新进度显示
        BaseActivity.setProgress(activity, progress);
    }

    protected final void onPostExecute(Object result) {
        // 停止加载状态
        BaseActivity.setLoading(activity, false);
        super.onPostExecute((Void)result);
    }

    /**
     * onPreExecute runs on the UI thread, so the -19 priority applies to that thread.
     */
    protected final void onPreExecute() {
        // 开始加载状态
        BaseActivity.setLoading(activity, true);
        // 提高当前线程优先级
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
