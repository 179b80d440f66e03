package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3783507.view.ActionView;

/**
 * Updates the character counter under a reply input and holds the text to 140 characters.
 */
public final class CharCountTextWatcher implements TextWatcher{
	private ActionView actionView;
	private ReplyInputRow holder;

	public CharCountTextWatcher(ActionView actionView, ReplyInputRow holder) {
		this.actionView = actionView;
		this.holder = holder;
	};

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// The counter shows the current length followed by a resource suffix string.
		holder.counter.setText(holder.input.getText().length() + actionView.getResources().getString(2131165214));
		// Text over 140 turns the counter red; afterTextChanged cuts it back to 140 characters.
		if (holder.input.getText().length() > 140) {
			holder.counter.setTextColor(Color.RED);
		} else {
			holder.counter.setTextColor(actionView.getResources().getColor(2131230817));
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
		if (holder.input.getText().length() > 140) {
			// The cut re-enters onTextChanged with 140 characters, so the counter turns red again
			// here; the cursor stays where the typing left it, at most at the end.
			editable.delete(140, editable.length());
			holder.counter.setTextColor(Color.RED);
		}
	}

}
