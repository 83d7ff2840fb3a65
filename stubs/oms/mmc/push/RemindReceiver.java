package oms.mmc.push;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the maker's push SDK, whose reminders come from its push server. There is no push
 * server here, so remind has nothing to schedule.
 */
public class RemindReceiver {

	public static void remind(Context context, Intent intent) {
	}
}
