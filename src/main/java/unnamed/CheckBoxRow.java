/*
 * Inflates a layout resource into this row and keeps the check box found in it as a public field
 * for callers to read and wire up.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.ActionView;

public final class CheckBoxRow extends LinearLayout {
    public CheckBox checkBox;
    
    public CheckBoxRow(ActionView actionView, Context context) {
        super(context);
        // Because this row is passed as the root, the inflated children are attached to it, and
        // findViewById on the row can then find the check box.
        inflate(context, 2130903041, this);
        checkBox = (CheckBox) findViewById(R.id.ItemCheckBox);
    }
}
