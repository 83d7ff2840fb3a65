/*
 * A runnable that moves the WelcomeActivity on by calling its enterPersonList when run.
 */
package oms.mmc.fortunetelling.independent.ziwei;

class WelcomeRunnable implements Runnable {

	final WelcomeActivity activity;

	WelcomeRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
    public void run() {
		activity.enterPersonList();
	}
}
