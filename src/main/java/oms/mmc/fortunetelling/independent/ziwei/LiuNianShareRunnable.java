/*
 * Captures the activity's window as a bitmap, crops off the status bar and shares the result as a
 * JPEG at quality 90.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import oms.mmc.ziwei.shuimo.libray.R;
import oms.mmc.util.AppUtils;

class LiuNianShareRunnable implements Runnable {

	final LiuNianDetailActivity activity;

	LiuNianShareRunnable(LiuNianDetailActivity activity) {
		this.activity = activity;
	}

	@Override
    public void run() {
		String title = activity.getString(R.string.ziwei_plug_app_share_title);
		String text = activity.getString(R.string.ziwei_plug_app_mingpan_share_text, activity.getActivity().getPackageName());
		View dragView = activity.getWindow().getDecorView();
		// The drawing cache must be enabled and built before getDrawingCache returns the window
		// image.
		dragView.setDrawingCacheEnabled(true);
		dragView.buildDrawingCache();
		Bitmap bm = dragView.getDrawingCache(); // 获取当前window的cache图像
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the visible frame serves as the status bar height. For example, with a top of
		// 60 on a 1280-pixel-high display, the crop keeps 1220 rows starting at row 60.
		int statusBarHeight = frame.top;
		bm = Bitmap.createBitmap(bm, 0, statusBarHeight, activity.getWindowManager().getDefaultDisplay().getWidth(),
				activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
		dragView.destroyDrawingCache();// 清除cache
		AppUtils.shareBitmap(activity.getActivity(), bm, Bitmap.CompressFormat.JPEG, 90, title, title, text);
	}
}
