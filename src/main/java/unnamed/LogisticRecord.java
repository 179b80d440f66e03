package unnamed;

/** One tracking step; time reads "2014-05-06 10:20:30", dateLabel is set on the phone. */
public final class LogisticRecord {
	public String time;
	public String content;
	/**
	 * Starts empty; the constructor never reads it from the reply.
	 */
	public String dateLabel = "";

	public LogisticRecord(ResponseNode node) {
		time = node.getString("time");
		content = node.getString("content");
	}
}
