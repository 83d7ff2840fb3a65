package oms.mmc.fortunetelling.independent.ziwei;

import oms.mmc.fortunetelling.independent.ziwei.chart.MingPanCallback;

	class LiuRiVisibilityListener implements MingPanCallback {
		final LiuRiActivity activity;

		LiuRiVisibilityListener(LiuRiActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPalaceSelected(int palaceIndex) {
			// -1 means no palace is selected, so the top bar is toggled and the panel shown (0 is VISIBLE).
			// Any real palace hides it (4 is INVISIBLE, which keeps its space).
			if (palaceIndex == -1) {
				activity.toggleTopBar();
				activity.buttonLayout.setVisibility(0);
				return;
			}
			activity.buttonLayout.setVisibility(4);
		}
	}
