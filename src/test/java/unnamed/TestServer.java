package unnamed;

import java.io.File;
import java.net.Socket;
import java.net.URL;

import org.robolectric.RuntimeEnvironment;

/** Starts stubs/server.py, fresh from its seed data, on the port of the server_url setting. */
public final class TestServer {
	private static Process process;

	private TestServer() {
	}

	public static synchronized void start() throws Exception {
		// Stop any earlier server first, so it no longer holds the port and each start begins
		// again from the seed data.
		stop();
		// The setting must name an explicit port, because URL.getPort gives -1 when the URL has
		// none.
		int port = new URL(ApiConfig.getServerUrl(RuntimeEnvironment.getApplication(), "")).getPort();
		process = new ProcessBuilder("python3", "stubs/server.py", String.valueOf(port))
				.directory(new File(System.getProperty("user.dir"))).redirectErrorStream(true)
				.redirectOutput(new File("target/server.log")).start();
		// Tries up to 100 times, 50 ms apart: about 5 s.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return;
			} catch (Exception notYet) {
				Thread.sleep(50);
			}
		}
		throw new IllegalStateException("stubs/server.py did not start; see target/server.log");
	}

	/** Runs the main looper until the condition holds (30 s at most). */
	public static boolean waitFor(java.util.function.BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 600; i++) {
			// Runs posted main-thread work for 100 ms of looper time. The 50 ms real sleep below
			// lets the server and background threads move; 600 × 50 ms gives the 30 s.
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	/** Waits for an alert dialog other than a loading spinner and returns it. */
	public static android.app.AlertDialog waitForDialog() throws Exception {
		// On timeout the latest dialog is still returned, which may be null or a spinner.
		waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
	}

	/** A page's image file input sent to the web view's chrome client: what it answers, the pick in picked[0]. */
	public static boolean pickFile(android.webkit.WebView web, android.net.Uri[][] picked) {
		return org.robolectric.Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> picked[0] = value,
				new android.webkit.WebChromeClient.FileChooserParams() {
					public int getMode() {
						return MODE_OPEN;
					}

					public String[] getAcceptTypes() {
						return new String[] { "image/*" };
					}

					public boolean isCaptureEnabled() {
						return false;
					}

					public CharSequence getTitle() {
						return null;
					}

					public String getFilenameHint() {
						return null;
					}

					public android.content.Intent createIntent() {
						return null;
					}
				});
	}

	public static synchronized void stop() throws Exception {
		if (process != null) {
			process.destroy();
			// Waits for the process to exit, so its port can be bound again by the next start.
			process.waitFor();
			process = null;
		}
	}
}
