/*
 * Lets the user pick which saved person is stored under the "main_yuncheng_person_id_key"
 * preference. Persons load through LoadPersonsTask on create and on every resume, and
 * onPersonsLoaded fills the adapter with them and marks the stored id. A tap on a row, whose tag
 * carries the person id, stores or clears the selection and closes the screen.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import oms.mmc.app.BaseMMCActivity;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.ziwei.shuimo.libray.R;

public class PersonSelectActivity extends BaseMMCActivity implements View.OnClickListener {
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private PersonListAdapter adapter;
    private ListView listView;

    private void savePersonSelection(String personId) {
        // Tapping the already selected person clears the choice, so null is stored and no one
        // stays selected.
        if (null != personId && personId.equals(adapter.selectedKey)) {
            personId = null;
        }

        prefsEditor.putString("main_yuncheng_person_id_key", personId);
        this.adapter.setSelectedKey(personId);
        // Committed before finish so the choice is saved even if the activity is torn down at
        // once.
        prefsEditor.commit();
        this.finish();
    }

    void onPersonsLoaded(List<PersonInfo> persons) {
        // Results arriving after the activity started finishing are ignored.
        if (!this.isFinishing()) {
            final String selectedId = prefs.getString("main_yuncheng_person_id_key", null);
            adapter.setSelectedKey(selectedId);
            // The selected key is set before the list, so rows are drawn with the stored choice
            // marked.
            adapter.setPersons(persons);
        }
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.person_listview);
        listView.setAdapter(adapter);
    }

    private void loadPersons() {
        // Runs on create and again on each resume, so the first start loads twice.
        LoadPersonsTask task = new LoadPersonsTask(this, getContext());
        task.execute();
    }

    @Override
    protected void setupTitle(TextView title) {
        super.setupTitle(title);
        title.setText(R.string.ziwei_plug_select_person_title);
    }

    @Override
    protected void configureButton(Button rightButton) {
        super.configureButton(rightButton);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.ziwei_plug_add_person_title);
        rightButton.setBackgroundResource(R.drawable.ziwei_plug_button2);
        rightButton.setOnClickListener(new AddPersonClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Each row's tag holds its person id.
        String itemValue = (String) v.getTag();
        savePersonSelection(itemValue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Ads are turned off before super.onCreate when the pay prefs say to hide them.
        if (PayPrefs.isHeideAd(getContext())) {
            setAdEnabled(false);
        }

        super.onCreate(savedInstanceState);
        adapter = new PersonListAdapter(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefsEditor = prefs.edit();
        setContentView(R.layout.ziwei_plug_activity_person_select);
        initListView();
        loadPersons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        prefsEditor.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending edits are committed whenever the screen pauses.
        prefsEditor.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPersons();
    }
}
