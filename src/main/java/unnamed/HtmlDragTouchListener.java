/*
 * Touch listener for the HTML-mode quit button. A drag moves the button and the activity's side
 * panel vertically together, clamped between 0 and the activity's max Y. A tap with no move goes
 * back in the WebView history or, with none left, opens a confirm-exit dialog. Drag state (last Y,
 * dragging, moved) is kept on the activity and shared with the panel drag listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.HtmlModeActivity;
import cn.zhui.client3783507.R;

final class HtmlDragTouchListener implements View.OnTouchListener {
	/**
	 * Package-visible so ExitClickListener can reach the activity through holder.host.activity.
	 */
	final HtmlModeInitTask holder;
	
	HtmlDragTouchListener(HtmlModeInitTask h) {
		this.holder=h;
	}

	@Override
    public final boolean onTouch(View v, MotionEvent event) {
            // Down and move leave this false, so the view still sees them and can register a
            // click.
            boolean handled = false;
            switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                            // Down records the raw Y and clears moved, so every gesture begins as
                            // a tap.
                            HtmlModeActivity.setLastY(this.holder.host.activity, (int)event.getRawY());
                            HtmlModeActivity.setDragging(this.holder.host.activity, true);
                            HtmlModeActivity.setMoved(this.holder.host.activity, false);
                            break;
                    case MotionEvent.ACTION_MOVE:
                            int dpxDelta = (int)event.getRawY();
                            // Raw screen Y is used because the view moves under the finger.
                            // Example: start 400, now 430 gives a delta of 30, so top 100 becomes
                            // 130.
                            int dpxDelta2 = dpxDelta - HtmlModeActivity.getDragStartY(this.holder.host.activity);
                            int panelLeft = v.getLeft();
                            int panelRight = v.getRight();
                            int shadowLeft = HtmlModeActivity.getSidePanel(this.holder.host.activity).getLeft();
                            int shadowRight = HtmlModeActivity.getSidePanel(this.holder.host.activity).getRight();
                            int panelTop = v.getTop() + dpxDelta2;
                            int panelBottom = v.getBottom() + dpxDelta2;
                            
                            if (HtmlModeActivity.isDraggable(this.holder.host.activity)) {                              	
                            // Both differences equal the delta, so only moves over 5 px count;
                            // smaller jitter leaves moved false and the up is treated as a tap.
                            if ((Math.abs(panelTop - v.getTop()) > 5) || (Math.abs(panelBottom - v.getBottom()) > 5)) {
                            	// keep the panel within the screen bounds
                            	if (panelTop < 0) {
                        			panelTop = 0;
                        			panelBottom = v.getHeight();
                        		}
                        		// Example: max Y 800, height 100 and a proposed bottom of 850 give
                        		// bottom 800 and top 700.
                        		if (panelBottom > HtmlModeActivity.getMaxY(this.holder.host.activity)) {
                        			panelBottom = HtmlModeActivity.getMaxY(this.holder.host.activity);
                        			panelTop = panelBottom - v.getHeight();
                        		}
                            	
                            	v.layout(panelLeft, panelTop, panelRight, panelBottom);
                            	// The side panel keeps its own left and right but takes the
                            	// button's new top and bottom.
                            	HtmlModeActivity.getSidePanel(this.holder.host.activity).layout(shadowLeft, panelTop, shadowRight, panelBottom);
                            	HtmlModeActivity.setLastY(this.holder.host.activity, (int)event.getRawY());
                            	HtmlModeActivity.setMoved(this.holder.host.activity, true);
                            	}
                            }
                            break;
                    case MotionEvent.ACTION_UP:
                    	// The moved flag is checked here; the else branch ends the drag and handles its up.
                    	if (!HtmlModeActivity.isMoved(this.holder.host.activity)) {
                            if (this.holder.host.activity.webView.canGoBack()) {
                            	this.holder.host.activity.webView.goBack();
                            	handled = true;
                            }
                            else {
                            	new AlertDialog.Builder(this.holder.host.activity)
                                .setIcon(R.drawable.about_icon_email)
                                .setTitle(R.string.app_name)
                                .setMessage(2131165375)
                                .setPositiveButton(R.string.ok, new ExitClickListener(this))
                                .setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
                            	handled = true;
	                        } 
						} else {
	                        HtmlModeActivity.setDragging(this.holder.host.activity, false);
	                        handled = true;
						}
                    	break;
    }

        // Returns true on the up of a tap that went back or asked to exit, or of a drag, so the
        // view's own click (the quit listener) does not ask (again).
        return handled;
}
}
