/*
 * Touch listener for the HTML-mode WebView. When the config allows dragging, any touch expands the
 * collapsed panel; the view is also given focus on down and up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.HtmlModeActivity;

final class FocusTouchListener implements View.OnTouchListener {
        private HtmlModeInitTask holder;
        
        FocusTouchListener(HtmlModeInitTask h) {
                this.holder=h;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
                if (this.holder.host.activity.config.draggable) {
                        // Showing the panel and side panel again reverses the collapse that
                        // PanelDragTouchListener performs on a plain tap.
                        if (HtmlModeActivity.getCollapsedView(this.holder.host.activity).getVisibility() == View.VISIBLE) {
                                HtmlModeActivity.getCollapsedView(this.holder.host.activity).setVisibility(View.GONE);
                                HtmlModeActivity.getPanelView(this.holder.host.activity).setVisibility(View.VISIBLE);
                                HtmlModeActivity.getSidePanel(this.holder.host.activity).setVisibility(View.VISIBLE);
                        }
                }
                
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                        if (!v.hasFocus())
                                v.requestFocus();
                        break;
                }
                // Returning false lets the WebView process the touch itself.
                return false;
        }
}
