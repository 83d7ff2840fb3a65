/*
 * Holds two styled text builders given at construction. With no setters, the pair cannot be
 * re-pointed, though each builder stays mutable.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.text.SpannableStringBuilder;

public class SpannablePair {

	private SpannableStringBuilder first;
	private SpannableStringBuilder second;

	public SpannablePair(SpannableStringBuilder first, SpannableStringBuilder second) {
		this.first = first;
		this.second = second;
	}

	public SpannableStringBuilder getFirst() {
		return first;
	}

	public SpannableStringBuilder getSecond() {
		return second;
	}

}
