package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.provider.ProductsCallback;
import oms.mmc.ziwei.shuimo.libray.R;

class AnalysisCallback implements ProductsCallback {
    final DaShiAnalysisFragment outer;

    AnalysisCallback(DaShiAnalysisFragment daShiAnalysisFragment) {
        this.outer = daShiAnalysisFragment;
    }

    /**
     * The skus are not read. With hideTopView, the host must be a MingPanAnalysisDetailActivity or
     * the cast fails. Otherwise the pay view is swapped for the info text only if outer.isAdded().
     */
    @Override
    public void onProductsChosen(String[] skus) {
        if (outer.hideTopView) {
            ((MingPanAnalysisDetailActivity) outer.getActivity()).removeCurrentPage();
        } else {
            if (outer.isAdded()) {
                outer.findViewById(R.id.ziwei_plug_pay_view_id).setVisibility(View.GONE);
                outer.findViewById(R.id.analysis_info_data_txt).setVisibility(View.VISIBLE);
            }
        }
    }

}
