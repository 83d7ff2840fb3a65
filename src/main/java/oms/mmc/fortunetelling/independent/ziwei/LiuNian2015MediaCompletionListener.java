/*
 * Releases the MediaPlayer as soon as playback completes, so the player can't be started again
 * afterwards; the stored activity is not used in the callback.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.media.MediaPlayer;

class LiuNian2015MediaCompletionListener implements MediaPlayer.OnCompletionListener {

	final LiuNianDetailActivity2015 activity;

	LiuNian2015MediaCompletionListener(LiuNianDetailActivity2015 activity) {
		this.activity = activity;
	}

	@Override
    public void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}
