/*
 * Captures the activity's whole window as a bitmap, crops off the status bar area and shares the
 * result as a JPEG at quality 90.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import oms.mmc.ziwei.shuimo.libray.R;
import oms.mmc.util.AppUtils;

class LiuNian2015ShareRunnable implements Runnable {

	final LiuNianDetailActivity2015 activity;

	LiuNian2015ShareRunnable(LiuNianDetailActivity2015 activity) {
		this.activity = activity;
	}

	@Override
    public void run() {
		String title = activity.getString(R.string.ziwei_plug_app_share_title);
		String text = activity.getString(R.string.ziwei_plug_app_mingpan_share_text, activity.getActivity().getPackageName());
		View dragView = activity.getWindow().getDecorView();
		// The drawing cache must be enabled and built before getDrawingCache can return the
		// window's pixels.
		dragView.setDrawingCacheEnabled(true);
		dragView.buildDrawingCache();
		Bitmap bm = dragView.getDrawingCache(); // 获取当前window的cache图像
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the visible display frame is taken as the status bar height. For example,
		// with a 1920-pixel-high display and a top of 72, the crop starts at row 72 and keeps 1848
		// rows.
		int statusBarHeight = frame.top;
		bm = Bitmap.createBitmap(bm, 0, statusBarHeight, activity.getWindowManager().getDefaultDisplay().getWidth(),
				activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
		dragView.destroyDrawingCache();// 清除cache
		AppUtils.shareBitmap(activity.getActivity(), bm, Bitmap.CompressFormat.JPEG, 90, title, title, text);
	}
}
