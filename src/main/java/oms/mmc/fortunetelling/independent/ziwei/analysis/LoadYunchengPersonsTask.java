/*
 * Loads every saved person from PersonProvider on a background thread. Back on the main thread, it
 * passes a non-null result to YunchengSettingFragment.showPersons, which fills the reminder's
 * person list.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;

final class LoadYunchengPersonsTask extends AsyncTask<Void, Integer, List<PersonInfo>> {
    final YunchengSettingFragment outer;

    /**
     * Held weakly so that a running load does not keep a finished activity in memory.
     */
    private final WeakReference<Activity> activityRef;

    public LoadYunchengPersonsTask(YunchengSettingFragment yunchengSettingFragment, Activity activity) {
        this.outer = yunchengSettingFragment;
        this.activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    protected List<PersonInfo> doInBackground(Void[] voids) {
        List<PersonInfo> persons = null;
        Activity activity = this.activityRef.get();
        // Yields null when the activity is gone or outer.isDetached() is true.
        if ((activity != null) && (!outer.isDetached()))
            persons = PersonProvider.getAllPersons(activity);
        return persons;
    }

    @Override
    protected void onPostExecute(List<PersonInfo> persons) {
        onPersonsLoaded(persons);
    }

    /**
     * A null list, which comes from a gone activity or a detached fragment, is dropped, and the
     * current list stays as it was.
     */
    protected void onPersonsLoaded(List<PersonInfo> persons) {
        if (persons != null)
            outer.showPersons(persons);
    }
}
