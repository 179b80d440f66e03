package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's receiver addresses, the default one marked; the address list shows them. */
public final class DefaultReceiver implements Serializable {
	public ApiResponse status;
	public ArrayList<ReceiverInfo> addresses = new ArrayList<ReceiverInfo>();

	public DefaultReceiver(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		// Addresses keep the reply's order; none in the reply gives an empty list.
		for (ResponseNode node : root.getList("addresses")) {
			addresses.add(new ReceiverInfo(node));
		}
	}
}
