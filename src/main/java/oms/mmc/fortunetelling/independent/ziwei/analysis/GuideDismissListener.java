/*
 * Closes the guide dialog when the button on its last page is tapped, by calling dismiss on the
 * GuideDialogFragment it was built with.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;

class GuideDismissListener implements View.OnClickListener {
    final GuideDialogFragment guideDialogFragment;

    GuideDismissListener(GuideDialogFragment guideDialogFragment) {
        this.guideDialogFragment = guideDialogFragment;
    }

    @Override
    public void onClick(View v) {
        guideDialogFragment.dismiss();
    }
}
