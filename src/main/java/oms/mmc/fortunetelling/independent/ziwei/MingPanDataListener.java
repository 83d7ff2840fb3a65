/*
 * When products are chosen, the detail activity removes its current page; the product IDs are
 * ignored.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import oms.mmc.fortunetelling.independent.ziwei.provider.ProductsCallback;

class MingPanDataListener implements ProductsCallback {
	final MingPanAnalysisDetailActivity activity;
	
	MingPanDataListener(MingPanAnalysisDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProductsChosen(String[] productIDs) {
		activity.removeCurrentPage();
	}
}
