package unnamed;

import java.util.ArrayList;

/** An order's parcels (actions that fetch each) and the chosen parcel's records, newest first. */
public final class LogisticData {
	public ArrayList<ActionItem> parcels;
	public ArrayList<LogisticRecord> records = new ArrayList<LogisticRecord>();

	public LogisticData(ResponseNode node) {
		parcels = ActionItem.listOf(node, "parcels");
		// Records are added in reply order; nothing here sorts them.
		for (ResponseNode record : node.getList("records")) {
			records.add(new LogisticRecord(record));
		}
	}
}
