package oms.mmc.fortunetelling.independent.ziwei.analysis;

/**
 * A mutable x/y integer pair bound to a fixed MingPanAnalysisFragment.
 */
class Coordinate {
	public Coordinate(MingPanAnalysisFragment f, int x2, int y2) {
		host = f;
		x = x2;
		y = y2;
	}

	final MingPanAnalysisFragment host;

	int x;

	int y;

}
