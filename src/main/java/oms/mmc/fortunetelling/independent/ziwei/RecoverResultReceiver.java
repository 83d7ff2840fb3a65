/*
 * Shows a short toast on the person list screen for the result of an order recovery broadcast,
 * choosing the message by the intent action.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import oms.mmc.ziwei.shuimo.libray.R;

class RecoverResultReceiver extends BroadcastReceiver {
	final PersonListActivity activity;
	
	RecoverResultReceiver(PersonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("recover_fail")) {
			Toast.makeText(activity.getActivity(), R.string.ziwei_plug_order_recover_fail, Toast.LENGTH_SHORT).show();
		} else if (action.equals("recover_success")) {
			Toast.makeText(activity.getActivity(), R.string.ziwei_plug_order_recover_success, Toast.LENGTH_SHORT).show();
		} else if (action.equals("recover_new")) {
			Toast.makeText(activity.getActivity(), R.string.ziwei_plug_order_recover_success, Toast.LENGTH_SHORT).show();
		}
	}
}
