package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;

class AnalysisClickListener2 implements View.OnClickListener {
    final DaShiAnalysisFragment outer;
    final MingPanAnalysisDetailActivity activity;

    AnalysisClickListener2(DaShiAnalysisFragment daShiAnalysisFragment, MingPanAnalysisDetailActivity mingPanAnalysisDetailActivity) {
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
