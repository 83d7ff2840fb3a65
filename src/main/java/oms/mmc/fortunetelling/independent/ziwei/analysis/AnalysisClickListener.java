/*
 * Toggles the owning MingPanFragment's slide menu when the top bar's right button is tapped.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;

class AnalysisClickListener implements View.OnClickListener {
	final MingPanFragment owner;
	AnalysisClickListener(MingPanFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		owner.toggleMenu();
	}
}
