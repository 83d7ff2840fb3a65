/*
 * Sends a back press to the owning fragment's activity when the top bar's left button is tapped.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MingPanFragment owner;
	BackClickListener(MingPanFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		owner.getActivity().onBackPressed();
	}
}
