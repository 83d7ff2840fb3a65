package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.widget.TextView;

/**
 * Holds the title and value views of one row; outer is the adapter that created it.
 */
class SettingHolder {
    final YueLiAdapter outer;
    TextView titleView;
    TextView valueView;

    SettingHolder(YueLiAdapter yueLiAdapter) {
        this.outer = yueLiAdapter;
    }
}
