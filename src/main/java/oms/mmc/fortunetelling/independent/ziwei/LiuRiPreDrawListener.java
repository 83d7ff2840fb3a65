/*
 * Runs once, just before the first draw, to lay out the LiuRi screen from measured sizes. It
 * centres the scroll view's offset and places the button panel.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;

import oms.mmc.fortunetelling.independent.ziwei.view.VHScrollView;
import oms.mmc.ziwei.shuimo.libray.R;

	class LiuRiPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
		final LiuRiActivity activity;

		LiuRiPreDrawListener(LiuRiActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onPreDraw() {
			// Removing the listener first makes this run only on the first pass.
			activity.containerLayout.getViewTreeObserver().removeOnPreDrawListener(this);

			int screenWidth = activity.containerLayout.getWidth();
			int screenHeight = activity.containerLayout.getHeight();

			VHScrollView scrollview = (VHScrollView) activity.findViewById(R.id.liunian_vhscrollview);
			int scrollHeight = scrollview.getHeight();
			int scrollWidth = scrollview.getWidth();
			scrollview.scrollTo((screenWidth - scrollWidth) / 2, (screenHeight - scrollHeight) / 2);

			int l = screenWidth / 2;
			int t = (screenHeight / 4) * 3;
			int x = l / 2;
			// Example: a 1080×1920 container with a 100px-high panel gives l=540, x=270, t=1440
			// and y=1440-150=1290, so the panel is horizontally centred at half width.
			int y = t - activity.buttonLayout.getHeight() - activity.buttonLayout.getHeight() / 2;
			
			AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(l, AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);
			activity.buttonLayout.setLayoutParams(lp);

			// Returning false cancels this draw pass, so the frame is redrawn with the new layout
			// parameters.
			return false;
		}
	}
