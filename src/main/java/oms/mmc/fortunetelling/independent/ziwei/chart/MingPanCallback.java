package oms.mmc.fortunetelling.independent.ziwei.chart;

/**
 * Told by BaseChartView when the user taps the chart.
 */
public interface MingPanCallback {

	/**
	 * @param palaceIndex the branch of the tapped palace, or -1 for a tap on the centre
	 */
	void onPalaceSelected(int palaceIndex);
}
