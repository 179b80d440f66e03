/*
 * Stores a menu on the content view, then reloads it with true only when OrgURL is non-empty;
 * OrgURL must be non-null.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3783507.view.ContentShowView;

public class ContentMenuBinder {
    public final ContentShowView contentView;

    public ContentMenuBinder(ContentShowView view) {
        contentView = view;
    }

    public void setMenu(Menu menu) {
        contentView.mMenu = menu;
        contentView.reloadMenu(!contentView.OrgURL.equals(""));
    }
}
