/*
 * Draws an underlined span in the link color and, when tapped, opens PersonListFragment for the
 * owning LiuNianItemFragment's personId; both the colors and the id are read from that fragment at
 * draw and click time.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.ziwei.shuimo.libray.R;

class GuideLinkSpan extends ClickableSpan {

	final LiuNianItemFragment fragment;

	GuideLinkSpan(LiuNianItemFragment o) {
		super();
		fragment = o;
	}

	@Override
	public void onClick(View widget) {
		FragmentLauncher.startFragment(fragment.getActivity(), PersonListFragment.class, PersonListFragment.createArguments(fragment.personId));
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(fragment.getResources().getColor(R.color.oms_mmc_link_color));
		ds.setUnderlineText(true);
	}
}
