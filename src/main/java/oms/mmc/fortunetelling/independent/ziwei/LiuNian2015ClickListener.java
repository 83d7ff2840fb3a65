/*
 * A click handler that calls share() on its LiuNianDetailActivity2015 for any click, whatever view
 * was clicked.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;

class LiuNian2015ClickListener implements View.OnClickListener {

	final LiuNianDetailActivity2015 activity;

	LiuNian2015ClickListener(LiuNianDetailActivity2015 activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
		activity.share();
	}
}
