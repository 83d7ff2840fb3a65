package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.support.v4.content.a;

import oms.mmc.fortunetelling.independent.ziwei.util.ChartAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChart;

/**
 * Builds a ChartAnalyzer from fixed parameters.
 */
class ChartLoader extends a {

	private ChartAnalyzer chart;
	private ZiweiChart params;

	public ChartLoader(Context context, ZiweiChart params) {
		super(context);
		this.params = params;
	}

	@Override
	public Object d() {
		return createChart();
	}

	@Override
	protected void i() {
		// j() is called only while no chart has been built yet.
		if (chart == null) {
			j();
		}
	}

	public ChartAnalyzer createChart() {
		chart = new ChartAnalyzer(f(), params);
		return chart;
	}
}
