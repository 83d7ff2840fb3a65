/*
 * Shares a JPEG snapshot of the activity's container view at quality 90. It then posts a
 * DailyShareDoneRunnable on the activity's handler, which resets the container and restores the
 * person text.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.graphics.Bitmap;

import oms.mmc.ziwei.shuimo.libray.R;
import oms.mmc.util.AppUtils;

class DailyShareRunnable implements Runnable {
	final DailyYunChengActivity activity;

	final CharSequence text;

	DailyShareRunnable(DailyYunChengActivity activity, CharSequence text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
    public void run() {
		String title = activity.getString(R.string.ziwei_plug_app_share_title);
		// This local shadows the text field; DailyShareDoneRunnable still reads the field through
		// task.text.
		String text = activity.getString(R.string.ziwei_plug_app_mingpan_share_text, activity.getActivity().getPackageName());
		AppUtils.shareView(activity.getActivity(), activity.container, Bitmap.CompressFormat.JPEG, 90,
				Bitmap.Config.RGB_565, title, title, text);
		activity.handler.post(new DailyShareDoneRunnable(this));
	}
}
