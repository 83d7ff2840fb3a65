/*
 * A click handler that calls share() on its LiuNianDetailActivity for any click.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;

class LiuNianClickListener implements View.OnClickListener {

	final LiuNianDetailActivity activity;

	LiuNianClickListener(LiuNianDetailActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
		activity.share();
	}
}
