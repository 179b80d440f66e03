/*
 * Loads one icon bitmap off the main thread, either from a PNG cache in the app's private files or
 * by downloading it and scaling it to 60% of the display width. On success it shows the bitmap,
 * may attach the click listener and marks the icon shown. Success or not, it counts the activity's
 * init latch down once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3783507.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Void, Bitmap> {
	private Context context;
	private ImageView imageView;
	ArrayList items;
	final HtmlModeActivity activity;
	
	public IconLoadTask(HtmlModeActivity a, Context c, ImageView i, ArrayList u) {
		this.activity=a;
		this.context=c;
		this.imageView=i;
		this.items=u;
	}

	private Bitmap loadIcon(String... urls) {
		Bitmap bitmap = null;
        try {
            String iconUrl = urls[0];
            // The cache name comes from a hash of the URL, so the same URL reuses one file.
            String imgCacheName = "ZHUI_ICONCACHE_" + AppUtils.hash(iconUrl) + ".png";
            if (this.activity.getFileStreamPath(imgCacheName).exists())
            	bitmap=BitmapFactory.decodeFile(this.activity.getFileStreamPath(imgCacheName).getAbsolutePath());
            else {
                Bitmap b0 = HttpClient.downloadBitmap(this.context, iconUrl);
                int pictureHeight = b0.getHeight();
                int pictureWidth = b0.getWidth();
                int width = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // Height keeps the aspect ratio. Example: a 1080-wide display gives width 648, and
                // a 400x200 source gets height 200*648/400 = 324.
                int height = pictureHeight * width / pictureWidth;
                bitmap = Bitmap.createScaledBitmap(b0, width, height, true);
                b0.recycle();
                FileOutputStream out = this.activity.openFileOutput(imgCacheName, 0);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return bitmap;
	}

	@Override
	protected final Bitmap doInBackground(String... urls) {
		return this.loadIcon(urls);
	}
    
    @Override
	protected final void onPostExecute(Bitmap result) {
    	if (result != null) {
            this.imageView.setImageBitmap(result);
            if (this.activity.config.iconMode==0)
            	this.imageView.setOnClickListener(new IconClickListener(this));
	        HtmlModeActivity.setIconShown(this.activity, true);
        }
        // Counted down on both paths, so anything waiting on the latch is released even when the
        // icon fails.
        HtmlModeActivity.getInitLatch().countDown();
    }
}
