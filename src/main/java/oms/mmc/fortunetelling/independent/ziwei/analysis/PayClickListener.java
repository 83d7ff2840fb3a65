/*
 * Click listener that, on any click, asks the detail activity it was built with to reload its
 * person; the fragment it is also given plays no part in the click.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;

class PayClickListener implements View.OnClickListener {
    final DaShiAnalysisFragment outer;
    /**
     * The activity is fixed at construction; every click goes to this same instance.
     */
    final MingPanAnalysisDetailActivity activity;

    PayClickListener(DaShiAnalysisFragment daShiAnalysisFragment, MingPanAnalysisDetailActivity mingPanAnalysisDetailActivity) {
        this.outer = daShiAnalysisFragment;
        this.activity = mingPanAnalysisDetailActivity;
    }

    /**
     * A click only asks the activity given at construction to reload the person.
     */
    @Override
    public void onClick(View v) {
        activity.reloadPerson();
    }
}
