package oms.mmc.fortunetelling.independent.ziwei.analysis;

/**
 * A 学堂 entry's text with its group and child index in XueTangFragment's list, bound to a fixed
 * MingPanAnalysisFragment.
 */
class Segment {
	public Segment(MingPanAnalysisFragment f, String keyName, int groupIndex, int childIndex) {
		host = f;
		this.keyName = keyName;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
	}

	final MingPanAnalysisFragment host;

	String keyName;

	int groupIndex;

	int childIndex;
}
