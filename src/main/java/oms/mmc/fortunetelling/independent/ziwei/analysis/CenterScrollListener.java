/*
 * On the first pre-draw pass after layout, scrolls the chart's two-way scroll view so the chart is
 * centred, then sizes and places the fragment's year button layout over the lower part of the
 * chart.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;

import oms.mmc.fortunetelling.independent.ziwei.view.VHScrollView;
import oms.mmc.ziwei.shuimo.libray.R;

class CenterScrollListener implements ViewTreeObserver.OnPreDrawListener {
	final LiunianFragment fragment;
	final View rootView;

	CenterScrollListener(LiunianFragment f, View v) {
		fragment = f;
		rootView = v;
	}
	
	@Override
	public boolean onPreDraw() {
		// Unregistered first, so the scroll position and button layout are set only once rather
		// than on every frame.
		fragment.mingPanView.getViewTreeObserver().removeOnPreDrawListener(this);
		int w = fragment.mingPanView.getWidth();
		int h = fragment.mingPanView.getHeight();

		VHScrollView scrollView = (VHScrollView) rootView.findViewById(R.id.liunian_vhscrollview);
		int h2 = scrollView.getHeight();
		// Each offset is half the overflow, for example a 1000x1200 chart in a 600x800 viewport
		// scrolls to (200, 200).
		scrollView.scrollTo((w - scrollView.getWidth()) / 2, (h - h2) / 2);

		w /= 2;
		int l = w / 2;
		// The buttons take half the chart width at a left offset of a quarter, so they are
		// centred; with h 1200 and a 40px button layout, t is 900 - 40 - 20 = 840.
		int t = h / 4 * 3 - fragment.buttonLayout.getHeight() - fragment.buttonLayout.getHeight() / 2;
		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(w, AbsoluteLayout.LayoutParams.WRAP_CONTENT, l, t);
		fragment.buttonLayout.setLayoutParams(lp);
		// Returning false cancels this draw pass, so the next frame draws with the new scroll
		// position and layout.
		return false;
	}
}
