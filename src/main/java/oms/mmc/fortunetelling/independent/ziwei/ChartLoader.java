package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import oms.mmc.fortunetelling.independent.ziwei.util.ChartAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChart;

/**
 * Builds a ChartAnalyzer from fixed parameters.
 */
class ChartLoader extends AsyncTaskLoader {

	private ChartAnalyzer chart;
	private ZiweiChart params;

	public ChartLoader(Context context, ZiweiChart params) {
		super(context);
		this.params = params;
	}

	@Override
	public Object loadInBackground() {
		return createChart();
	}

	@Override
	protected void onStartLoading() {
		// forceLoad() is called only while no chart has been built yet.
		if (chart == null) {
			forceLoad();
		}
	}

	public ChartAnalyzer createChart() {
		chart = new ChartAnalyzer(getContext(), params);
		return chart;
	}
}
