/*
 * Checks that a request the server does not know comes back as a failed ApiResponse that carries
 * the server's own message. A test server is started before each test and stopped after it. The
 * request URL is built from ApiConfig's server URL, its extension and its common parameters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
	@Before
	public void startServer() throws Exception {
		TestServer.start();
	}

	@After
	public void stopServer() throws Exception {
		TestServer.stop();
	}

	@Test
	public void serverFailureReachesApiResponse() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The asserted message ends in ".json", so this test passes only while ApiConfig.extension
		// is "json".
		String url = ApiConfig.getServerUrl(context, "") + "/utility/NoSuchThing." + ApiConfig.extension
				+ "?x=1" + ApiConfig.getCommonParams(context);
		ApiResponse status = new ApiResponse(
				HttpClient.request(context, url, 0, true, false).getJsonObject("StatusInfo"));
		assertFalse(status.success);
		assertEquals("Unknown request: /utility/NoSuchThing.json", status.message);
	}
}
