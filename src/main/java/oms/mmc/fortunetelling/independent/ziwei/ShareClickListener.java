package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;

/**
 * A click shows the share tips on the detail activity.
 */
class ShareClickListener implements View.OnClickListener {
	final MingPanAnalysisDetailActivity activity;
	
	ShareClickListener(MingPanAnalysisDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showShareTips();
	}
}
