/*
 * Loads the main icon off the UI thread and shows it in the given ImageView. The bitmap comes from
 * a file cache keyed by a hash of the URL, or is downloaded, scaled to 60% of the screen width and
 * cached as PNG. Afterwards it marks the icon loaded and, in mode 0, makes it clickable. It counts
 * down the activity's shared latch whether or not a bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3783507.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class MainIconLoadTask extends AsyncTask
{
  final main activity;
  private Context context;
  private ImageView imageView;
  ArrayList items;

  @Override
protected final Object doInBackground(Object[] params)
  {
    return loadIcon((String[])params);
  }

  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null)
    {
      this.imageView.setImageBitmap(bitmap);
      if (main.getShopHome(this.activity).state.mode == 0)
        this.imageView.setOnClickListener(new MainIconClickListener(this));
      main.setIconLoaded(this.activity, true);
    }
    main.getLatch().countDown();
  }

  public MainIconLoadTask(main activity, Context context, ImageView imageView, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.imageView = imageView;
    this.items = items;
  }

  private Bitmap loadIcon(String[] urls)
  {
    Bitmap scaled = null;
    try
    {
      String iconUrl = urls[0];
      String cacheName = "ZHUI_ICONCACHE_" + AppUtils.hash(iconUrl) + ".png";
      // A cached file is decoded as stored, with no rescaling.
      if (this.activity.getFileStreamPath(cacheName).exists())
        return BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheName).getAbsolutePath());
      Bitmap downloaded = HttpClient.downloadBitmap(this.context, iconUrl);
      int height = downloaded.getHeight();
      int width = downloaded.getWidth();
      int scaledWidth = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
      // The height keeps the aspect ratio: a 200x100 download on a 720-pixel-wide screen becomes
      // 432 by 216.
      int scaledHeight = height * scaledWidth / width;
      scaled = Bitmap.createScaledBitmap(downloaded, scaledWidth, scaledHeight, true);
      downloaded.recycle();
      FileOutputStream out = this.activity.openFileOutput(cacheName, 0);
      scaled.compress(Bitmap.CompressFormat.PNG, 90, out);
      out.close();
      return scaled;
    }
    catch (Exception e)
    {
      // On failure the result is null, unless scaling already succeeded; then the scaled bitmap is
      // still returned even though caching failed.
      e.printStackTrace();
    }
    return scaled;
  }
}
