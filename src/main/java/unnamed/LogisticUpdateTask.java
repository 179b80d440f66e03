/*
 * Applies a logistics response to the logistics view. On success it walks the records in order and
 * parses each time with the view's date format. It labels the first record of each day, using the
 * view's last year, month and day fields as the running previous date, and swaps labels that match
 * today, or whose next day is today, for string resources. It then hands the records to the
 * adapter and fills the elapsed view with the days and hours since the last record. A failed
 * status posts a LogisticStatusMessageTask to the UI handler.
 */
package unnamed;

import cn.zhui.client3783507.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticUpdateTask implements Runnable {
	final LogisticFetchRunnable outer;
	final LogisticResponse response;

	LogisticUpdateTask(final LogisticFetchRunnable outer, final LogisticResponse response) {
		this.outer = outer;
		this.response = response;
	}

	public final void run() {
		if (this.response.status.success) {
			for (int i = 0; i < this.response.data.records.size(); i++) {
				try {
					final LogisticRecord record = this.response.data.records.get(i);
					final Date lDate = WeShopLogisticView.getDateFormat(outer.parent.logisticView)
							.parse(record.time);

					// only the first record of each day gets a date label
					if (i == 0) {
						WeShopLogisticView.setLastYear(outer.parent.logisticView, lDate.getYear());
						WeShopLogisticView.setLastMonth(outer.parent.logisticView, lDate.getMonth());
						WeShopLogisticView.setLastDay(outer.parent.logisticView, lDate.getDate());
						// The label is the text between the first '-' and the first space, so
						// 'yyyy-MM-dd HH:mm:ss' gives 'MM-dd'.
						record.dateLabel = record.time.substring(
								record.time.indexOf("-") + 1,
								record.time.indexOf(" "));
					} else {
						// A record on the same year, month and day of the month as the previous
						// labelled one gets an empty label and is drawn without a header.
						if (WeShopLogisticView.getLastYear(outer.parent.logisticView) == lDate.getYear()
								&& WeShopLogisticView.getLastMonth(outer.parent.logisticView) == lDate
										.getMonth()
								&& WeShopLogisticView.getLastDay(outer.parent.logisticView) == lDate
										.getDate())
							record.dateLabel = "";
						else {
							WeShopLogisticView.setLastYear(outer.parent.logisticView, lDate.getYear());
							WeShopLogisticView.setLastMonth(outer.parent.logisticView, lDate.getMonth());
							WeShopLogisticView.setLastDay(outer.parent.logisticView, lDate.getDate());
							record.dateLabel = record.time.substring(
									record.time.indexOf("-") + 1,
									record.time.indexOf(" "));
						}
					}

					// Every labelled record, the first one too, reads today or yesterday when it is.
					if (!record.dateLabel.equals("")) {
						final Date now = new Date();
						if (lDate.getYear() == now.getYear()
								&& lDate.getMonth() == now.getMonth()
								&& lDate.getDate() == now.getDate())
							record.dateLabel = WeShopLogisticView.getActivity(outer.parent.logisticView)
									.getString(2131165607);

						// nDate is lDate moved by addDays(1). If that equals today, the record is
						// from the day before and the second string replaces the label.
						final DateFields nDate = new DateFields(lDate);
						nDate.addDays(1);

						if (nDate.getYear() == now.getYear()
								&& nDate.getMonth() == now.getMonth()
								&& nDate.getDate() == now.getDate())
							record.dateLabel = WeShopLogisticView.getActivity(outer.parent.logisticView)
									.getString(2131165608);
					}

				} catch (final ParseException e) {
					// A record whose time fails to parse keeps its existing label, and the loop
					// goes on with the next record.
					e.printStackTrace();
				}
			}

			WeShopLogisticView.getRecordAdapter(outer.parent.logisticView)
					.setItems(this.response.data.records);
			WeShopLogisticView.getRecordAdapter(outer.parent.logisticView).notifyDataSetChanged();

			try {
				if (this.response.data.records.size() > 0) {
					final Date now = new Date();

					// Once labelling is done, the last-date fields are overwritten with today, so
					// they no longer hold a record's date.
					WeShopLogisticView.setLastYear(
							outer.parent.logisticView, now.getYear());
					WeShopLogisticView.setLastMonth(
							outer.parent.logisticView, now.getMonth());
					WeShopLogisticView.setLastDay(
							outer.parent.logisticView, now.getDate());

					final Date lDate = WeShopLogisticView.getDateFormat(
							outer.parent.logisticView).parse(
							this.response.data.records
									.get(this.response.data.records.size() - 1).time);

					// time elapsed since the oldest record, split into days and remaining hours
					final long days = (now.getTime() - lDate.getTime()) / 1000
							/ 24 / 60 / 60;
					// Integer division truncates, so a gap of 50 hours 30 minutes gives days 2 and
					// hours 50 - 48 = 2.
					final long hours = (now.getTime() - lDate.getTime()) / 1000 / 60 / 60 - days * 24;

					// In the string resource, '#' is replaced by the day count and '*' by the hour
					// count.
					WeShopLogisticView.getElapsedView(outer.parent.logisticView)
							.setText(
									WeShopLogisticView.getActivity(
											outer.parent.logisticView).getString(
											2131165606).replace(
											"#",
											String.valueOf(days)).replace(
											"*", String.valueOf(hours)));
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}

		} else
			WeShopLogisticView.getUiHandler(outer.parent.logisticView)
					.post(new LogisticStatusMessageTask(this));
	}
}
