/*
 * Builds a DaShiZhenYan from the fragment's analysis data and person on a worker thread, then
 * posts it as message 0 to the fragment's handler so it is shown on the handler's thread.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import oms.mmc.fortunetelling.independent.ziwei.model.DaShiZhenYan;

class DaShiThread extends Thread {
    final DaShiAnalysisFragment outer;

    DaShiThread(DaShiAnalysisFragment daShiAnalysisFragment) {
        this.outer = daShiAnalysisFragment;
    }

    @Override
    public void run() {
        DaShiZhenYan zhenYan = new DaShiZhenYan(outer.analysisData, outer.getActivity(), outer.person);
        outer.handler.obtainMessage(0, zhenYan).sendToTarget();
    }
}
