/*
 * Releases the MediaPlayer when playback completes; the stored activity is never used in the
 * callback.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.media.MediaPlayer;

class LiuNianMediaCompletionListener implements MediaPlayer.OnCompletionListener {

	final LiuNianDetailActivity activity;

	LiuNianMediaCompletionListener(LiuNianDetailActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}
