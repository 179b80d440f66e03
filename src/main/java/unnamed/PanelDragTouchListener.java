/*
 * Touch listener that drags the touched view and the activity's panel view vertically together,
 * using the same 5 px threshold and screen clamps as the quit-button drag listener. A tap without
 * movement collapses the UI to the collapsed view. It shares the activity's last Y, moved and
 * dragging state with that listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.HtmlModeActivity;

final class PanelDragTouchListener implements View.OnTouchListener {
        private HtmlModeInitTask holder;
        
        PanelDragTouchListener(HtmlModeInitTask h) {
                this.holder=h;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                        // Down resets moved, so each gesture starts as a tap.
                        HtmlModeActivity.setLastY(this.holder.host.activity, (int)event.getRawY());
                        HtmlModeActivity.setMoved(this.holder.host.activity, false);
                        HtmlModeActivity.setDragging(this.holder.host.activity, true);
                        break;
                case MotionEvent.ACTION_MOVE:
                        View pane = HtmlModeActivity.getPanelView(this.holder.host.activity);
                        // The panel view keeps its horizontal position; only its top and bottom
                        // follow the touched view.
                        int from = pane.getLeft();
                        int from2 = pane.getRight();
                        int dpxDelta = (int)event.getRawY();
                        // Example: a drag start of 500 and a current raw Y of 460 give -40, moving
                        // both views up 40 px.
                        int dpxDelta2 = dpxDelta - HtmlModeActivity.getDragStartY(this.holder.host.activity);
                        int panelLeft = v.getLeft();
                        int panelRight = v.getRight();
                        int panelTop = v.getTop() + dpxDelta2;
                        int panelBottom = v.getBottom() + dpxDelta2;
                        if (HtmlModeActivity.isDraggable(this.holder.host.activity)) {
                        // Moves of 5 px or less are ignored and leave moved false, so a shaky tap
                        // still collapses.
                        if ((Math.abs(panelTop - v.getTop()) > 5) || (Math.abs(panelBottom - v.getBottom()) > 5)) {
                        	// keep the panel within the screen bounds
                        	if (panelTop < 0) {
                    			panelTop = 0;
                    			panelBottom = v.getHeight();
                    		}
                    		// Checked after the top clamp, so when the view is taller than the
                    		// room up to max Y, the bottom limit wins.
                    		if (panelBottom > HtmlModeActivity.getMaxY(this.holder.host.activity)) {
                    			panelBottom = HtmlModeActivity.getMaxY(this.holder.host.activity);
                    			panelTop = panelBottom - v.getHeight();
                    		}
                        	
                        	v.layout(panelLeft, panelTop, panelRight, panelBottom);
                        	HtmlModeActivity.getPanelView(this.holder.host.activity).layout(from, panelTop, from2, panelBottom);
                        	HtmlModeActivity.setLastY(this.holder.host.activity, (int)event.getRawY());
                        	HtmlModeActivity.setMoved(this.holder.host.activity, true);
                        	}
                        }
                        break;
                case MotionEvent.ACTION_UP:
                		// Collapses only when the touch never moved and the collapsed view is not
                		// already showing, so a repeat tap does nothing.
                		if (!HtmlModeActivity.isMoved(this.holder.host.activity)
                    		&& HtmlModeActivity.getCollapsedView(this.holder.host.activity).getVisibility() != View.VISIBLE) {
	                    HtmlModeActivity.getCollapsedView(this.holder.host.activity).setVisibility(View.VISIBLE);
	                    HtmlModeActivity.getPanelView(this.holder.host.activity).setVisibility(View.GONE);
	                    HtmlModeActivity.getSidePanel(this.holder.host.activity).setVisibility(View.GONE);
	                	}
	                // Dragging is cleared on every up, whether the touch moved or not.
	                HtmlModeActivity.setDragging(this.holder.host.activity, false);
	                break;
                }
                // The whole gesture is the panel's: the view itself is not clickable.
                return true;
        }
}
