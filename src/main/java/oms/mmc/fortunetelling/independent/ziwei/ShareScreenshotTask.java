/*
 * Captures the detail activity's window as a bitmap and hands it to AppUtils.shareBitmap, with a
 * share title and a share text that includes the package name.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import oms.mmc.util.AppUtils;
import oms.mmc.ziwei.shuimo.libray.R;

class ShareScreenshotTask implements Runnable {
	final MingPanAnalysisDetailActivity activity;
	
	ShareScreenshotTask(MingPanAnalysisDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String subject = activity.getString(R.string.ziwei_plug_app_share_title);
		String content = activity.getString(R.string.ziwei_plug_app_mingpan_share_text, activity.getActivity().getPackageName());
		View contentView = activity.getWindow().getDecorView();
		contentView.setDrawingCacheEnabled(true);
		contentView.buildDrawingCache();
		Bitmap bitmap = contentView.getDrawingCache();
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// frame.top is the status bar height. The crop starts below it and spans the display width
		// and the display height minus that bar.
		int statusBarHeight = frame.top;
		bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight,
		activity.getWindowManager().getDefaultDisplay().getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
		contentView.destroyDrawingCache();
		// The screenshot is encoded as JPEG at quality 90, with the title used as both subject and
		// title.
		AppUtils.shareBitmap(activity.getActivity(), bitmap, Bitmap.CompressFormat.JPEG, 90, subject, subject, content);
	}
}
