/*
 * Inflates a row layout into itself and keeps its left and right panels, avatar image and action
 * button as public fields, which callers fill in and wire up.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.ActionView;

public final class ItemRowLayout extends LinearLayout {
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;
    public ImageView avatar;
    public Button actionButton;
    
    public ItemRowLayout(ActionView actionView, Context context) {
        super(context);
        // Passing this row as the root attaches the inflated children to it, which is why
        // findViewById on the row finds all four views.
        inflate(context, 2130903043, this);
        leftPanel = (RelativeLayout) findViewById(R.id.ItemRowLeftPanel);
        rightPanel = (RelativeLayout) findViewById(R.id.ItemRowRightPanel);
        avatar = (ImageView) findViewById(R.id.ItemRowImageView);
        actionButton = (Button) findViewById(R.id.ItemRowButton);
    }
}
