package oms.mmc.fortunetelling.independent.ziwei.analysis;

import java.util.List;

/**
 * Sends the four chart cells (own, opposite and triad palaces) to the host handler as message 9
 * before buildAnalysis runs.
 */
class AnalysisThread extends Thread {

	final MingPanAnalysisFragment host;
	AnalysisThread(MingPanAnalysisFragment f) {
		host = f;
	}

	@Override
	public void run() {
		List coordinates = host.getMingPanCoordinates();
		host.handler.obtainMessage(9, coordinates).sendToTarget();

		host.buildAnalysis();
	}
}
