package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;

	class LiuRiClickListener implements View.OnClickListener {
		final LiuRiActivity activity;

		LiuRiClickListener(LiuRiActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Every click goes to share, whichever view was clicked.
			activity.share();

		}

	}
