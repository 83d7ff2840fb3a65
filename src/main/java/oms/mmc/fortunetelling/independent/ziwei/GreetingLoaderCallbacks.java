/*
 * Connects the main activity to a GreetingTextLoader. Creating a loader shows the progress bar and
 * empties the fortune text. A finished load hides the bar and puts the built greeting text in its
 * place. The loader uses the activity's person as it is at the moment the loader is created.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import oms.mmc.util.Log;

class GreetingLoaderCallbacks implements android.support.v4.app.LoaderManager.LoaderCallbacks<SpannableStringBuilder> {
	
	final MainActivity activity;
	
	GreetingLoaderCallbacks(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public android.support.v4.content.Loader<SpannableStringBuilder> onCreateLoader(int id, Bundle args) {
		Log.debug("----->onCreateLoader");

		activity.progressBar.setVisibility(View.VISIBLE);

		activity.yunchengText.setText("");
		return new GreetingTextLoader(activity.getApplicationContext(), activity.person);
	}

	@Override
	public void onLoaderReset(android.support.v4.content.Loader<SpannableStringBuilder> loader) {
		// Reset only logs, so the last text stays on screen.
		Log.debug("------>onLoaderReset");
	}

	@Override
	public void onLoadFinished(android.support.v4.content.Loader<SpannableStringBuilder> loader, SpannableStringBuilder data) {
		// Once the activity is finishing, the result is dropped and the views are left as they
		// are.
		if (activity.isFinishing()) {
			return;
		}

		Log.debug("------>onLoadFinished");
		activity.progressBar.setVisibility(View.GONE);
		activity.yunchengText.setText(data);
	}

}
