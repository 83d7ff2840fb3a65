package oms.mmc.fortunetelling.independent.ziwei.analysis;

/**
 * A palace index and the drawable marked in that palace's centre (-1 for none), bound to a fixed
 * MingPanAnalysisFragment.
 */
class Coordinate {
	public Coordinate(MingPanAnalysisFragment f, int palaceIndex, int centerImgRes) {
		host = f;
		this.palaceIndex = palaceIndex;
		this.centerImgRes = centerImgRes;
	}

	final MingPanAnalysisFragment host;

	int palaceIndex;

	int centerImgRes;

}
