/*
 * Binds MessageItem rows from a shared list into recycled message_item views; each row shows the
 * send time and the text, aligned left or right by sender.
 */
package unnamed;

import java.util.ArrayList;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.WeShopMessageHistroyListView;

/** Rows of a conversation: the time (blank when close to the last one) and the text, mine on the right. */
public final class MessageListAdapter extends BaseAdapter {
	private final BaseActivity activity;
	/**
	 * Raw list held by reference, not copied; every element must be a MessageItem or the cast in
	 * getView fails, and changes appear only after the adapter is notified.
	 */
	private final ArrayList messages;

	public MessageListAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList messages) {
		this.activity = activity;
		this.messages = messages;
	}

	public int getCount() {
		return messages.size();
	}

	public Object getItem(int position) {
		return messages.get(position);
	}

	/**
	 * The position doubles as the id, so ids do not stay with a message when the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled view is given; a reused view is rebound in full
			// below, including visibility and gravity, so nothing carries over from its earlier
			// row.
			convertView = LayoutInflater.from(activity).inflate(R.layout.message_item, parent, false);
		}
		MessageItem item = (MessageItem) messages.get(position);
		TextView time = (TextView) convertView.findViewById(R.id.message_time);
		time.setText(item.sendTime);
		// An empty send time hides the time view entirely; sendTime must not be null here.
		time.setVisibility(item.sendTime.equals("") ? View.GONE : View.VISIBLE);
		((TextView) convertView.findViewById(R.id.message_text)).setText(item.content);
		((LinearLayout) convertView).setGravity(item.mine ? Gravity.RIGHT : Gravity.LEFT);
		return convertView;
	}
}
