/*
 * Reacts to chart selections: -1 toggles the top bar and shows the year buttons, and any other
 * value hides the buttons while keeping their space.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.chart.MingPanCallback;

class YearChangeListener implements MingPanCallback {

	final LiunianFragment fragment;

	YearChangeListener(LiunianFragment f) {
		fragment = f;
	}
	
	@Override
	public void onPalaceSelected(int year) {
		if (year == -1) {
			fragment.toggleButtonLayout();
			fragment.buttonLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.buttonLayout.setVisibility(View.INVISIBLE);
		}		
	}
	
}
