/*
 * Routes the share button's click to the fragment's shareMingPan, which captures and shares the
 * chart.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;

class LiunianShareClickListener implements View.OnClickListener {
	final LiunianFragment fragment;

	LiunianShareClickListener(LiunianFragment f) {
		fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		fragment.shareMingPan();
	}
}
