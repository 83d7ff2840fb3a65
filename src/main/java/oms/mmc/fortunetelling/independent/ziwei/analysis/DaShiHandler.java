package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.os.Handler;
import android.os.Message;

import oms.mmc.fortunetelling.independent.ziwei.model.DaShiZhenYan;

class DaShiHandler extends Handler {
    final DaShiAnalysisFragment outer;

    DaShiHandler(DaShiAnalysisFragment daShiAnalysisFragment) {
        this.outer = daShiAnalysisFragment;
    }

    /**
     * Takes the DaShiZhenYan posted by DaShiThread as message 0. Messages are ignored unless
     * outer.isAdded() is true, and other what values are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        if (outer.isAdded()) {
            int what = msg.what;
            switch (what) {
                case 0:
                    outer.zhenYan = (DaShiZhenYan) msg.obj;
                    outer.showZhenYan(outer.zhenYan);
                    break;
            }
        }
    }
}
