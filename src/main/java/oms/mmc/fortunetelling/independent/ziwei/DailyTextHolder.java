/*
 * Holds one TextView and the DailyYunChengActivity that created it.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.widget.TextView;

class DailyTextHolder {

	final DailyYunChengActivity activity;

	TextView text;

	DailyTextHolder(DailyYunChengActivity activity) {
		this.activity = activity;
	}
}
