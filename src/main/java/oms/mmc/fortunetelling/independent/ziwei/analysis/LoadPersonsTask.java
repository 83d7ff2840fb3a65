package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;

/**
 * <h3>异步加载人物数据类</h3>
 */
final class LoadPersonsTask extends AsyncTask<Void, Void, List<PersonInfo>> {

	final PersonListMainFragment owner;
	/**
	 * Weak, so a running query does not keep a closed activity alive.
	 */
	private final WeakReference<Activity> activityRef;

	public LoadPersonsTask(PersonListMainFragment owner, Activity activity) {
		this.owner = owner;
		activityRef = new WeakReference<Activity>(activity);
	}

	@Override
	protected List<PersonInfo> doInBackground(Void... params) {
		Activity activity = activityRef.get();
		List<PersonInfo> infos = null;
		// Skips the query when the activity is gone or owner.isDetached() is true. A null result leaves the
		// list as it was.
		if (activity != null && !owner.isDetached()) {
			infos = PersonProvider.getAllPersons(activity);
		}
		return infos;
	}

	@Override
	protected void onPostExecute(List<PersonInfo> persons) {
		// A cancelled task never reaches here, so stale results are not applied.
		if (persons != null) {
			owner.adapter.setPersons(persons);
		}
	}
}
