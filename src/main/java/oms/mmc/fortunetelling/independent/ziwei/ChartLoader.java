package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import oms.mmc.fortunetelling.independent.ziwei.core.ZiweiChart;
import oms.mmc.fortunetelling.independent.ziwei.model.ChartParams;

/**
 * Builds a ZiweiChart from fixed parameters.
 */
class ChartLoader extends AsyncTaskLoader {

	private ZiweiChart chart;
	private ChartParams params;

	public ChartLoader(Context context, ChartParams params) {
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

	public ZiweiChart createChart() {
		chart = new ZiweiChart(getContext(), params);
		return chart;
	}
}
