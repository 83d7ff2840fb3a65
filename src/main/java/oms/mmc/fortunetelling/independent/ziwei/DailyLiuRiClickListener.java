/*
 * A click handler that opens LiuRiActivity for the activity's person, on the solar date held by
 * the activity's calendar.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class DailyLiuRiClickListener implements View.OnClickListener {

	final DailyYunChengActivity activity;

	DailyLiuRiClickListener(DailyYunChengActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
		Intent intent = new Intent(activity.getActivity(), LiuRiActivity.class);
		// The month sent is getSolarMonth() plus one, so a value of 0 goes out as 1.
		Bundle extras = LiuRiActivity.buildArgs(activity.person.getKey(), activity.calendar.getSolarYear(),
				activity.calendar.getSolarMonth() + 1, activity.calendar.getSolarDay());
		intent.putExtras(extras);
		activity.startActivity(intent);
	}
}
