/*
 * Handles the camera button of an album picker. It either refuses because the album is full, or
 * starts the system camera writing to a fixed file in the app's external files folder. The image
 * list, hint animation, camera path and activity all belong to the WeShopAlbumView reached through
 * the owning adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3783507.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraButtonListener implements View.OnClickListener {
    private AlbumFolderAdapter owner;
    CameraButtonListener(AlbumFolderAdapter owner) {
        this.owner = owner;
    }
    
	@Override
	public final void onClick(View v) {
		// Capture is refused at 10 list entries. ImageGridAdapter shows one entry fewer than the
		// list holds, so this caps the visible photos at 9, matching the "/9" counter set in
		// ImageRemoveListener.
		if (WeShopAlbumView.getImages(owner.albumView).size() >= 10) {
			WeShopAlbumView.getHintView(owner.albumView).startAnimation(WeShopAlbumView.getHintAnimation(owner.albumView));
		} else {
			String sdCardStatus = Environment.getExternalStorageState();
			if (sdCardStatus.equals(Environment.MEDIA_MOUNTED)) {
				// The path is <external storage>/Android/data/<package>/files/camera.jpg and is
				// stored on the album view; every capture reuses the same file name.
				WeShopAlbumView.setCameraPath(owner.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + 
						WeShopAlbumView.getActivity(owner.albumView).getPackageName() + "/files/camera.jpg");
				File cameraFile = new File(WeShopAlbumView.getCameraPath(owner.albumView));
				// A failure to create the file is only logged, and the camera intent is still sent
				// with this file's URI.
				try {
					if (!cameraFile.exists()) {
						cameraFile.getParentFile().mkdirs();
						cameraFile.createNewFile();
					}
				} catch (IOException e) {
					ApiClient.logError("ZhuiDebug", "Could not create file.", e);
				}
				ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(owner.albumView));
				Uri outputFileUri = Uri.fromFile(cameraFile);
				// EXTRA_OUTPUT makes the camera write the full image to that file, and 50001 is
				// the request code the activity's result will carry.
				Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
				WeShopAlbumView.getActivity(owner.albumView).startActivityForResult(takePhoto, 50001);
			} else {
				//SD卡不可见
				AlertDialog.Builder ibuilder = new AlertDialog.Builder(
						WeShopAlbumView.getActivity(owner.albumView)).setMessage(WeShopAlbumView.getActivity(owner.albumView).getString(
								2131165372) + sdCardStatus).setCancelable(true);
				// When storage is not mounted, the dialog shows a resource string followed by the
				// raw storage state, such as "removed".
				AlertDialog alert = ibuilder.create();
				alert.show();
			}
		}
	}
}
