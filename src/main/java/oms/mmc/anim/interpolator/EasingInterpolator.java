package oms.mmc.anim.interpolator;

import android.view.animation.Interpolator;

/**
 * Easing curves by number: 1 eases out (fast start, slow end); any other number runs linearly.
 */
public class EasingInterpolator implements Interpolator {

	private final int ease;

	public EasingInterpolator(int ease) {
		this.ease = ease;
	}

	@Override
	public float getInterpolation(float input) {
		if (ease == 1) {
			float rest = 1 - input;
			return 1 - rest * rest * rest;
		}
		return input;
	}
}
