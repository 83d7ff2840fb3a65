package oms.mmc.fortunetelling.independent.ziwei;

import android.graphics.Bitmap;

import oms.mmc.util.AppUtils;
import oms.mmc.ziwei.shuimo.libray.R;

	/** 分享 */
	class LiuRiShareRunnable implements Runnable {
		final LiuRiActivity activity;

		LiuRiShareRunnable(LiuRiActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			String title = activity.getString(R.string.ziwei_plug_app_share_title); 
			String defaultMsg = activity.getString(R.string.ziwei_plug_app_mingpan_share_text, activity.getActivity().getPackageName()); 
			// The share view is captured as RGB_565, which drops alpha, and sent as a quality-90
			// JPEG.
			AppUtils.shareView(activity.getActivity(), activity.mingPanView, Bitmap.CompressFormat.JPEG, 90, Bitmap.Config.RGB_565, title, title, defaultMsg); 
			// The flag is cleared only after shareView returns normally, so a new share can start
			// afterwards.
			activity.chartPanel.setShareMode(false);
		}
	}
