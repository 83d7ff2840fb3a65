/*
 * Runs after a share: it clears the container background and sets personInfoView to the text
 * carried by the DailyShareRunnable.
 */
package oms.mmc.fortunetelling.independent.ziwei;

class DailyShareDoneRunnable implements Runnable {

	final DailyShareRunnable task;

	DailyShareDoneRunnable(DailyShareRunnable task) {
		this.task = task;
	}

	@Override
    public void run() {
		task.activity.container.setBackgroundDrawable(null);
		task.activity.personInfoView.setText(task.text);
	}
}
