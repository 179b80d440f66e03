/*
 * Inflates a reply input layout into itself and keeps its icon, send button, text input and
 * counter as public fields. CharCountTextWatcher reads the input and writes the counter through
 * these fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.ActionView;

public final class ReplyInputRow extends LinearLayout {
    public ImageView icon;
    public Button sendButton;
    public EditText input;
    public TextView counter;
    
    public ReplyInputRow(ActionView actionView, Context context) {
        super(context);
        // Passing this row as the root attaches the inflated views to it, so the findViewById
        // calls below can find them.
        inflate(context, 2130903042, this);
        icon = (ImageView) findViewById(R.id.ReplyInputImageView);
        sendButton = (Button) findViewById(R.id.ReplyInputSendButton);
        input = (EditText) findViewById(R.id.ReplyInputEditText);
        counter = (TextView) findViewById(R.id.ReplyInputCountView);
    }
}
