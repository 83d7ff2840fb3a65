/*
 * Releases the MediaPlayer when playback completes, freeing the player created for each share.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.media.MediaPlayer;

class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
	final MingPanFragment owner;
	PlayerReleaseListener(MingPanFragment f) {
		owner = f;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}
