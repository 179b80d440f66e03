package unnamed;

import java.util.Date;

/** A date that can be moved by days, read by the same fields as Date. */
public final class DateFields {
	private final Date date;

	public DateFields(Date date) {
		// A copy, so addDays never changes the caller's Date.
		this.date = new Date(date.getTime());
	}

	public void addDays(int days) {
		// 24L keeps the product long: 30 days is 2,592,000,000 ms, beyond int range.
		date.setTime(date.getTime() + days * 24L * 60 * 60 * 1000);
	}

	public int getYear() {
		return date.getYear();
	}

	public int getMonth() {
		return date.getMonth();
	}

	public int getDate() {
		return date.getDate();
	}
}
