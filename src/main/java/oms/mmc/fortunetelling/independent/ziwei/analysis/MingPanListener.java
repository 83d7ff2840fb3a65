/*
 * Routes chart palace selections to MingPanFragment. While the menu is open it only shows the top
 * bar; otherwise state -1 toggles the bar and hides the analysis button.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.chart.MingPanCallback;

class MingPanListener implements MingPanCallback {

	final MingPanFragment owner;
	MingPanListener(MingPanFragment f) {
		owner = f;
	}

	@Override
	public void onPalaceSelected(int state) {
		if (owner.isMenuOpen()) {
			owner.setTopBarVisible(true);
		} else {
			if (state == -1) {
				owner.togglePanel();
				owner.analysisButton.setVisibility(View.INVISIBLE);
			} else {
				owner.analysisButton.setVisibility(View.VISIBLE);
			}
		}
	}
}
