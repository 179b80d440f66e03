package unnamed;

/** Starts the cart submit off the UI thread. */
final class CartSubmitLauncher implements Runnable {
	final CartSubmitClickListener listener;

	CartSubmitLauncher(CartSubmitClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		// A new thread on every run, so the network submit never blocks the caller.
		new Thread(new CartSubmitRunnable(this)).start();
	}
}
