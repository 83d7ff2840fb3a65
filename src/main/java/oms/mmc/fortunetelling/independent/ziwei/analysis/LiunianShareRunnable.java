/*
 * Runs on the background thread that shareMingPan starts. It builds the subject and the text,
 * which includes the package name, from string resources. It then hands the container view to
 * AppUtils.shareView as an RGB_565 image compressed to JPEG at quality 90, and finally turns the
 * adapter's share mode back off.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.graphics.Bitmap;

import oms.mmc.util.AppUtils;
import oms.mmc.ziwei.shuimo.libray.R;

class LiunianShareRunnable implements Runnable {
	final LiunianFragment fragment;
	
	LiunianShareRunnable(LiunianFragment f) {
		fragment = f;
	}
	
	@Override
	public void run() {
        String subject = fragment.getString(R.string.ziwei_plug_app_share_title);
        String content = fragment.getString(R.string.ziwei_plug_app_mingpan_share_text, fragment.getActivity().getPackageName());
        AppUtils.shareView(fragment.getActivity(), fragment.containerLayout, Bitmap.CompressFormat.JPEG, 90, Bitmap.Config.RGB_565, subject, subject, content);
        // Reached only after shareView returns, so share mode stays on for the whole capture.
        fragment.mingPanAdapter.setShareMode(false);
	}
	
}
