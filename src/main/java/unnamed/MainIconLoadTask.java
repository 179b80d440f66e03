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
protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadIcon((String[])paramArrayOfObject);
  }

  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap = (Bitmap)paramObject;
    if (localBitmap != null)
    {
      this.imageView.setImageBitmap(localBitmap);
      if (main.getShopHome(this.activity).state.mode == 0)
        this.imageView.setOnClickListener(new MainIconClickListener(this));
      main.setIconLoaded(this.activity, true);
    }
    main.getLatch().countDown();
  }

  public MainIconLoadTask(main parammain, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
  {
    this.activity = parammain;
    this.context = paramContext;
    this.imageView = paramImageView;
    this.items = paramArrayList;
  }

  private Bitmap loadIcon(String[] paramArrayOfString)
  {
    Bitmap localBitmap1 = null;
    try
    {
      String str1 = paramArrayOfString[0];
      String str2 = "ZHUI_ICONCACHE_" + AppUtils.hash(str1) + ".png";
      if (this.activity.getFileStreamPath(str2).exists())
        return BitmapFactory.decodeFile(this.activity.getFileStreamPath(str2).getAbsolutePath());
      Bitmap localBitmap2 = HttpClient.downloadBitmap(this.context, str1);
      int i = localBitmap2.getHeight();
      int j = localBitmap2.getWidth();
      int k = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
      int m = i * k / j;
      localBitmap1 = Bitmap.createScaledBitmap(localBitmap2, k, m, true);
      localBitmap2.recycle();
      FileOutputStream localFileOutputStream = this.activity.openFileOutput(str2, 0);
      localBitmap1.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
      localFileOutputStream.close();
      return localBitmap1;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localBitmap1;
  }
}
