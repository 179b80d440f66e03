/*
 * Opens the full image viewer for the dialog's source id, passed as the SourceID extra, and
 * finishes the dialog activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3783507.ImageViewDialogActivity;
import cn.zhui.client3783507.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;
	
	public OpenViewerClickListener(ImageViewDialogActivity a) {
		this.activity=a;
	}
	
	@Override				
	public final void onClick(View v) {
		Intent i = new Intent(this.activity, ImageViewerActivity.class);                                                  
		i.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));                                                              
		this.activity.startActivity(i);                                                        
		// Finishing after startActivity takes the dialog off the back stack, so back does not
		// return to it.
		this.activity.finish();
	}
}
