/*
 * Passes each click to the detail activity's share method; the clicked view itself is not used.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;

/**
 * A click shares the detail activity's screen.
 */
class ShareClickListener implements View.OnClickListener {
	final MingPanAnalysisDetailActivity activity;
	
	ShareClickListener(MingPanAnalysisDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.share();
	}
}
