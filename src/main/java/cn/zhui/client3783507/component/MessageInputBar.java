/*
 * An EditText whose text getMessage returns as a String and setMessage replaces.
 */
package cn.zhui.client3783507.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text field of a conversation's input bar. */
public class MessageInputBar extends EditText {
	public MessageInputBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getMessage() {
		// toString takes a snapshot, so later edits do not change the returned string.
		return getText().toString();
	}

	public void setMessage(String message) {
		setText(message);
	}
}
