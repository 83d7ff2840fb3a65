package oms.mmc.fortunetelling.independent.ziwei.analysis;

/**
 * A key name with start and end ints, bound to a fixed MingPanAnalysisFragment.
 */
class Segment {
	public Segment(MingPanAnalysisFragment f, String key2, int start2, int end2) {
		host = f;
		keyName = key2;
		start = start2;
		end = end2;
	}

	final MingPanAnalysisFragment host;

	String keyName;

	int start;

	int end;
}
