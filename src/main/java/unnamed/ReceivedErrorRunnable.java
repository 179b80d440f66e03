package unnamed;

/** A page of the in-app browser failed to load: the web view's description is shown. */
public final class ReceivedErrorRunnable implements Runnable {
	private WebViewClientImpl client;
	private String description;

	public ReceivedErrorRunnable(WebViewClientImpl client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		// The description is the text the web view gave when the error was reported.
		client.webView.showError(description);
	}
}
