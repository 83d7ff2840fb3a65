/*
 * Starts MingPanFragment's chart sharing when the top bar's share button is tapped.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final MingPanFragment owner;
	ShareClickListener(MingPanFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		owner.shareMingPan();
	}
}
