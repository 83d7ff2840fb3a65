package oms.mmc.fortunetelling.independent.ziwei.analysis;

import java.util.List;

/**
 * Sends the opposite slots to the host handler as message 9 before buildAnalysis runs.
 */
class AnalysisThread extends Thread {

	final MingPanAnalysisFragment host;
	AnalysisThread(MingPanAnalysisFragment f) {
		host = f;
	}

	@Override
	public void run() {
		List oppositeSlots = host.getMingPanCoordinates();
		host.handler.obtainMessage(9, oppositeSlots).sendToTarget();

		host.buildAnalysis();
	}
}
