/*
 * A click handler that passes every click to the DailyYunChengActivity's share method, whatever
 * view was clicked.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;

class DailyMenuClickListener implements View.OnClickListener {

	final DailyYunChengActivity activity;

	DailyMenuClickListener(DailyYunChengActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
		activity.share();
	}
}
