package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.chart.MingPanCallback;

	class LiuRiVisibilityListener implements MingPanCallback {
		final LiuRiActivity activity;

		LiuRiVisibilityListener(LiuRiActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPalaceSelected(int palaceIndex) {
			// -1 means no palace is selected, so the top bar is toggled and the panel shown.
			// Any real palace hides it (INVISIBLE, which keeps its space).
			if (palaceIndex == -1) {
				activity.toggleTopBar();
				activity.buttonLayout.setVisibility(View.VISIBLE);
				return;
			}
			activity.buttonLayout.setVisibility(View.INVISIBLE);
		}
	}
