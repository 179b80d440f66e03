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
		// Text over 140 is cut back to its first 140 characters and the counter turns red.
		if (holder.input.getText().length() > 140) {
			// setText from inside onTextChanged re-enters this watcher once with the trimmed text,
			// which then takes the normal branch.
			holder.input.setText(holder.input.getText().subSequence(0, 140));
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
			// The subsequence result is discarded, so this call leaves the text unchanged.
			holder.input.getText().subSequence(0, 140);
		}
	}

}
