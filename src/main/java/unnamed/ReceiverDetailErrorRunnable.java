package unnamed;

import android.widget.Toast;

import cn.zhui.client3783507.view.WeShopReceiverAddressDetailView;

/** Shows the server's message after a failed change of the default address, on the UI thread. */
final class ReceiverDetailErrorRunnable implements Runnable {
	private ReceiverDetailConfirmTask parent;
	private ApiResponse result;

	ReceiverDetailErrorRunnable(ReceiverDetailConfirmTask task, ApiResponse response) {
		// The response is captured here, so the message shown is the one from this failure.
		parent = task;
		result = response;
	}

	@Override
	public final void run() {
		// Toast must be shown on the UI thread, which is why this is a Runnable.
		Toast.makeText(WeShopReceiverAddressDetailView.getActivity(parent.outer.view),
				result.message, Toast.LENGTH_SHORT).show();
	}
}
