/*
 * Click handler that opens the add-person screen from the person selection activity. Each click
 * builds a launcher intent for AddPersonFragment and starts it through the activity held in the
 * field.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.analysis.AddPersonFragment;

class AddPersonClickListener implements View.OnClickListener {
	final PersonSelectActivity activity;

	AddPersonClickListener(PersonSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens AddPersonFragment through FragmentLauncher with no arguments and the add-person
		// action set.
		Intent intent = FragmentLauncher.createIntent(activity.getApplicationContext(), AddPersonFragment.class, null);
		intent.setAction("oms.mmc.ziwei.ACTION_ADD_PERSON");
		// The intent is built with the application context but started from the activity, so it
		// opens as part of that activity's task.
		activity.startActivity(intent);
	}
}
