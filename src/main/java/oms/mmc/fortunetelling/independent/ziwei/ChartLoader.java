package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.support.v4.content.a;

import oms.mmc.fortunetelling.independent.ziwei.core.ZiweiChart;
import oms.mmc.fortunetelling.independent.ziwei.model.ChartParams;

/**
 * Builds a ZiweiChart from fixed parameters.
 */
class ChartLoader extends a {

	private ZiweiChart chart;
	private ChartParams params;

	public ChartLoader(Context context, ChartParams params) {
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

	public ZiweiChart createChart() {
		chart = new ZiweiChart(f(), params);
		return chart;
	}
}
