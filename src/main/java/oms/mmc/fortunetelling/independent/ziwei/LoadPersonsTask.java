/*
 * Loads every saved PersonInfo on a background thread and hands the list to
 * PersonSelectActivity.onPersonsLoaded on the UI thread. The activity is held weakly. If it has
 * been collected, or the owner is finishing, the load is skipped and null is returned, and
 * deliverPersons then ignores that null.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;

final class LoadPersonsTask extends AsyncTask<Void, Void, List<PersonInfo>> {
	final PersonSelectActivity owner;

	private final WeakReference<Activity> activityRef;

	public LoadPersonsTask(PersonSelectActivity owner, Activity activity) {
		this.owner = owner;
		activityRef = new WeakReference<Activity>(activity);
	}

	/**
	 * 执行方法（后台线程）
	 */
	@Override
	protected List<PersonInfo> doInBackground(Void... params) {
		Activity activity = activityRef.get();
		if (activity == null || owner.isFinishing()) {
			return null;
		}
		return PersonProvider.getAllPersons(activity);
	}

	@Override
	protected void onPostExecute(List<PersonInfo> result) {
		deliverPersons(result);
	}

	/**
	 * 提交数据
	 */
	protected void deliverPersons(List<PersonInfo> result) {
		// 判断数据是否有
		if (result != null) {
			owner.onPersonsLoaded(result);
		}
	}
}
