/*
 * Runs on its own thread and moves the detail page's gallery back and forth through the album
 * every three seconds, turning direction at each end, until the thread is interrupted.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopDetailPageView;

public final class AutoScrollRunnable implements Runnable {
    private WeShopDetailPageView pageView;

    public AutoScrollRunnable(WeShopDetailPageView view) {
        pageView = view;
    }

    // Advances the gallery every 3 seconds and turns around at either end.
    @Override
    public final void run() {
        while (true) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException interruptedexception) {
                // An interrupt (the page closed) ends the auto-scroll.
                return;
            }
            // The position is read before scrolling, so the turn comes on the tick that starts at
            // an end: with three pictures, forward ticks start at 0, 1 and 2, and the tick
            // starting at 2 flips to backward.
            int i = WeShopDetailPageView.getGallery(pageView).getSelectedItemPosition();
            WeShopDetailPageView.setScrollFlag(pageView, false);
            if (WeShopDetailPageView.isScrollingBack(pageView)) {
                WeShopDetailPageView.getGallery(pageView).scrollBackward();
                if (i <= 0)
                    WeShopDetailPageView.setScrollingBack(pageView, !WeShopDetailPageView.isScrollingBack(pageView));
                continue;
            }
            WeShopDetailPageView.getGallery(pageView).scrollForward();
            // size - 1 is the last index; an empty album gives -1, so any position counts as the
            // end.
            if (i >= WeShopDetailPageView.getDetailData(pageView).album.pictures.size() - 1)
                WeShopDetailPageView.setScrollingBack(pageView, !WeShopDetailPageView.isScrollingBack(pageView));
        }
    }
}
