/*
 * A clickable text span that opens LiunianFragment for the host fragment's person. The key is read
 * from dataProvider when the span is clicked, not when it is created.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;

class DetailSpan extends ClickableSpan {
	final MingPanAnalysisFragment host;

	DetailSpan(MingPanAnalysisFragment f) {
		host = f;
	}

	@Override
	public void onClick(View widget) {
		Bundle args = LiunianFragment.createArguments(host.dataProvider.getKey());
		FragmentLauncher.startFragment(host.getActivity(), LiunianFragment.class, args);
	}
}
