package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.widget.TextView;

/**
 * Holds the solar and lunar day texts of one calendar cell; outer is the adapter that created it.
 */
class DayCellHolder {
    final YueLiAdapter outer;
    TextView titleView;
    TextView valueView;

    DayCellHolder(YueLiAdapter yueLiAdapter) {
        this.outer = yueLiAdapter;
    }
}
