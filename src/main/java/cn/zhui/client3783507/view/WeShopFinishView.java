package cn.zhui.client3783507.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.R;
import unnamed.ChatToUserClickListener;
import unnamed.FilterAllClickListener;
import unnamed.FinishCallback;
import unnamed.FinishPageListener;
import unnamed.GoHomeClickListener;

/**
 * The end of a purchase (type 200003; "buyok", "toUID" of the seller, the pay page's "ResultCode"):
 * goes home, to my orders, or to a chat with the seller.
 */
public class WeShopFinishView extends FrameLayout {
	private final BaseActivity activity;

	public WeShopFinishView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.order_finish, this);
		// A missing "buyok" reads as false, so the unpaid message and the ResultCode branch are
		// taken.
		boolean buyOk = intent.getBooleanExtra("buyok", false);
		((TextView) findViewById(R.id.finish_message)).setText(buyOk ? R.string.finish_ok : R.string.finish_unpaid);
		findViewById(R.id.finish_home).setOnClickListener(new GoHomeClickListener(this));
		findViewById(R.id.finish_orders).setOnClickListener(new FilterAllClickListener(this));
		// A missing "toUID" gives 0 as the user id handed to the chat listener.
		findViewById(R.id.finish_chat).setOnClickListener(
				new ChatToUserClickListener(this, intent.getLongExtra("toUID", 0)));
		// the screen that opened this one learns with result 1 that the order went through
		if (buyOk) {
			new FinishCallback(this).onCallback();
		} else {
			// A missing "ResultCode" reads as 0.
			new FinishPageListener(this).onStateChanged(intent.getIntExtra("ResultCode", 0));
		}
	}

	/**
	 * Static accessor so the listeners made here can reach the hosting activity.
	 */
	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
