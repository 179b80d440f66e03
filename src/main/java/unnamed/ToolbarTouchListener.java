/*
 * Lets the toolbar be dragged vertically, with the menu moved alongside it, and treats a touch
 * without a drag as back navigation. Down records the raw Y. Move shifts both views by the change
 * since the last recorded Y, kept within the screen. Up goes back or finishes the activity if
 * nothing moved.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener {
	private ContentShowView view;

	public ToolbarTouchListener(ContentShowView contentShowView) {
		view= contentShowView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN: {
			
			view.webviewtool_y = (int) event.getRawY();
			view.canscroll = true;
			view.change = false;
			break;
						
		}
		
		case MotionEvent.ACTION_MOVE:
			
			// The change is measured from the last Y that caused a move, so small steps can add up
			// until they pass the threshold.
			int dy = ((int) event.getRawY()) - view.webviewtool_y;
			int left = v.getLeft();
			int left_menu = view.menu.getLeft();			
			int top = v.getTop() + dy;
			int right = v.getRight();
			int right_menu = view.menu.getRight();			
			int bottom = v.getBottom() + dy;
			
			if (!view.canscroll)
				break;
			// Moves of 5 px or less are ignored, so finger jitter during a tap does not count as a
			// drag. Example: dy = 3 leaves everything in place.
			if (Math.abs(top - v.getTop()) <= 5
					&& Math.abs(bottom - v.getBottom()) <= 5)
				break;
			// Example: top = -20 is clamped to 0 and bottom to the view height, so the height
			// stays the same.
			if (top < 0) {
				top = 0;
				bottom = 0 + v.getHeight();
			}
			// The bottom edge is clamped to screenHeight in the same way, and top is recomputed
			// from it.
			if (bottom > view.screenHeight) {
				bottom = view.screenHeight;
				top = bottom - v.getHeight();
			}
			v.layout(left, top, right, bottom);
			view.menu.layout(left_menu, top, right_menu, bottom);
			view.webviewtool_y = (int) event.getRawY();
			view.change = true;
			break;

		case MotionEvent.ACTION_UP: {
			// Only a touch that never moved the toolbar acts as back, which matches
			// BackClickListener.
			if (!view.change) {
				if (view.historyback.size() > 1)
					view.back();
				else
					view.context.finish();
			}
			view.canscroll = false;
			break;
		}

		default:
			break;
		}
		// Returning false leaves the event unconsumed, so other handlers still receive it.
		return false;
	}
	
}
