/*
 * Caches the image and close button of one guide page, so GuideAdapter can rebind a recycled view
 * without looking them up again.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.widget.Button;
import android.widget.ImageView;

class GuideViewHolder {
    final GuideAdapter owner;

    ImageView guideImage;
    Button guideButton;

    GuideViewHolder(GuideAdapter owner) {
        this.owner = owner;
    }
}
