package unnamed;

/** A page of the in-app browser has loaded: its title is shown. */
public final class PageFinishedRunnable implements Runnable {
	private WebViewClientImpl client;

	public PageFinishedRunnable(WebViewClientImpl client) {
		this.client = client;
	}

	@Override
	public final void run() {
		// The web view is read from the client when this runs, not when it was posted.
		client.webView.showTitle();
	}
}
