/*
 * A plain holder for a day TextView and a DayProgressBar, with a reference to the
 * DailyYunChengActivity that made it.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.widget.TextView;

import oms.mmc.fortunetelling.independent.ziwei.view.DayProgressBar;

class DailyProgressHolder {

	TextView dayText;
	DayProgressBar progressBar;

	final DailyYunChengActivity activity;

	DailyProgressHolder(DailyYunChengActivity activity) {
		this.activity = activity;
	}
}
