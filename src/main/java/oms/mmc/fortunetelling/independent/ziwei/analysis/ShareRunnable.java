/*
 * Runs off the UI thread. It turns on the adapter's share mode, shares MingPanView as a JPEG at
 * quality 90 in RGB_565 with text built from the app's package name, then turns share mode off.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.graphics.Bitmap;

import oms.mmc.util.AppUtils;
import oms.mmc.ziwei.shuimo.libray.R;

class ShareRunnable implements Runnable {
	final MingPanFragment owner;
	ShareRunnable(MingPanFragment f) {
		owner = f;
	}

	@Override
	public void run() {
		owner.adapter.setShareMode(true);

		final String title = owner.getString(R.string.ziwei_plug_app_share_title);
		final String text = owner.getString(R.string.ziwei_plug_app_mingpan_share_text, owner.getActivity().getPackageName());
		AppUtils.shareView(owner.getActivity(), owner.mingPanView, Bitmap.CompressFormat.JPEG, 90, Bitmap.Config.RGB_565, title, title, text);

		owner.adapter.setShareMode(false);
	}
}
