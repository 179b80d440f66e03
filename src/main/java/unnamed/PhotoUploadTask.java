/*
 * Uploads one evaluation picture, found by its position in the view's image adapter, and tracks
 * its state through that adapter item. The constructor hides the delete button and sets progress
 * to 0, and the background step sends a multipart upload. A failure posts UploadResetRunnable to
 * restore the delete button. A success adds the parsed UploadResult to the view's list and sets
 * progress to 100, which hides the mask.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopEvaluationView;

public final class PhotoUploadTask extends AsyncTask {
    final WeShopEvaluationView evaluationView;
    int position;
    private UploadResult result;

    public PhotoUploadTask(WeShopEvaluationView paramWeShopEvaluationView, int paramInt) {
        this.evaluationView = paramWeShopEvaluationView;
        this.position = paramInt;
        // This runs on the thread that creates the task, before execute, so the item shows 0% with
        // a full mask and no delete button straight away.
        WeShopEvaluationView.getImageAdapter(paramWeShopEvaluationView).getPicItem(this.position).hasDelete = 0;
        WeShopEvaluationView.getImageAdapter(paramWeShopEvaluationView).getPicItem(this.position).progress = 0;
        WeShopEvaluationView.getImageAdapter(paramWeShopEvaluationView).notifyDataSetChanged();
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject) {
        return upload();
    }

    private UploadResult upload() {
        try {
            Object localObject = null;
            if (WeShopEvaluationView.getImageAdapter(this.evaluationView).getPicItem(this.position).type == 1) {
                // Only type 1 items are read from disk, decoding the file at the path looked up by
                // the item's id into bytes. For other types the file part carries null bytes.
                localObject = AppUtils.bitmapToBytes(BitmapFactory.decodeFile(WeShopEvaluationView.getPicPath(this.evaluationView, WeShopEvaluationView.getImageAdapter(this.evaluationView).getPicItem(this.position).id)), false);
            }
            // A single part named Camera.jpg with a JPEG content type, whose third value is the
            // item id as text.
            UploadFilePart[] arrayOfUploadFilePart = {new UploadFilePart("Camera.jpg", (byte[]) localObject, WeShopEvaluationView.getImageAdapter(this.evaluationView).getPicItem(this.position).id + "", "image/jpeg")};
            BaseActivity localBaseActivity = WeShopEvaluationView.getActivity(this.evaluationView);
            Handler localHandler = WeShopEvaluationView.getHandler(this.evaluationView);
            // The host comes from the photo_host string resource rather than from getServerUrl.
            // The form always sends itemId=0 and picType=2 ahead of the common parameters.
            String str = localBaseActivity.getString(R.string.photo_host) + "/api/PicUpload." + ApiConfig.extension;
            StringBuilder localStringBuilder = new StringBuilder("itemId=0&picType=2").append(ApiConfig.getCommonParams(localBaseActivity));
            this.result = new UploadResult(HttpClient.upload(localBaseActivity, str, localStringBuilder.toString(), arrayOfUploadFilePart, localHandler, WeShopEvaluationView.getImageAdapter(this.evaluationView), WeShopEvaluationView.getImageAdapter(this.evaluationView).getPicItem(this.position)));
        } catch (Exception localException) {
            localException.printStackTrace();
            // The reset goes through the handler because this runs on the background thread and
            // changes adapter data.
            WeShopEvaluationView.getHandler(this.evaluationView).post(new UploadResetRunnable(this));
        }
        // Null when the upload threw; onPostExecute then adds no result.
        return this.result;
    }

    @Override
    protected final void onPostExecute(Object paramObject) {
        UploadResult localUploadResult = (UploadResult) paramObject;
        // A failed upload adds nothing and leaves the picture as the reset set it.
        if (localUploadResult == null)
            return;
        WeShopEvaluationView.getUploadResults(this.evaluationView).add(localUploadResult);
        // Progress 100 makes the adapter hide the mask and percentage on this refresh; hasDelete
        // is left at 0.
        WeShopEvaluationView.getImageAdapter(this.evaluationView).getPicItem(this.position).progress = 100;
        WeShopEvaluationView.getImageAdapter(this.evaluationView).notifyDataSetChanged();
    }
}
