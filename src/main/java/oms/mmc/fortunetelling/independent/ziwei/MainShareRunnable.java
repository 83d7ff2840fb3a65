/*
 * Shares a ready-made chart bitmap with a localized title and a message that includes the package
 * name.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.graphics.Bitmap;

import oms.mmc.util.AppUtils;
import oms.mmc.ziwei.shuimo.libray.R;

	class MainShareRunnable implements Runnable {
		final MainActivity activity;
		final Bitmap bitmap;

		MainShareRunnable(MainActivity activity, Bitmap bitmap) {
			this.activity = activity;
			this.bitmap = bitmap;
		}

		@Override
		public void run() {
			String title = activity.getString(R.string.ziwei_plug_app_share_title); 
			String defaultMsg = activity.getString(R.string.ziwei_plug_app_mingpan_share_text, activity.getActivity().getPackageName()); 
			AppUtils.shareBitmap(activity.getActivity(), bitmap, Bitmap.CompressFormat.JPEG, 90, title, title, defaultMsg); 
			// The bitmap is unusable after recycling, so each instance must run only once.
			bitmap.recycle();
		}
	}
