/*
 * Frees a MediaPlayer's resources as soon as its playback completes.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.media.MediaPlayer;

	class MediaReleaseListener implements MediaPlayer.OnCompletionListener {
		final MainActivity activity;

		MediaReleaseListener(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.release();
		}
	}
