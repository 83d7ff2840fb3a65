/*
 * Releases the MediaPlayer when playback completes, so that player cannot be used again after this
 * callback.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	final MingPanAnalysisDetailActivity activity;
	
	PlayerCompletionListener(MingPanAnalysisDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// 释放Player资源
		mp.release();
	}
}
