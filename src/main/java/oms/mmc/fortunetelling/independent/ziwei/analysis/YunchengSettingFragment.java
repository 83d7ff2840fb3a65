/*
 * Edits the daily fortune reminder: whether it is on, the hour and minute it fires, and which
 * saved person it is for, all kept in the default SharedPreferences. onCreate opens the
 * preferences and a single editor that is kept for the fragment's life. onViewCreated loads the
 * stored values into the checkbox and time text, then loads persons through
 * LoadYunchengPersonsTask, whose result comes back through showPersons into YunchengPersonAdapter.
 * Turning the reminder on or setting a time commits at once and sends the yuncheng broadcast. A
 * person choice waits in the editor until the next commit, at the latest in onPause or onStop.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.BaseYunChengFragment;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.ziwei.shuimo.libray.R;

public class YunchengSettingFragment extends BaseYunChengFragment
        implements TimePickerDialog.OnTimeSetListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private SharedPreferences preferences;
    /**
     * One editor is reused for every write, so a commit from any method also saves pending person
     * choices.
     */
    private SharedPreferences.Editor editor;

    private TimePickerDialog timePickerDialog;

    private ListView personList;
    private CheckBox enableCheckBox;
    private TextView timeText;

    private YunchengPersonAdapter personAdapter;

    @Override
    public String getPageName() {
        return "ziwei_yuncheng_setting";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = preferences.edit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        enableCheckBox = (CheckBox) findViewById(R.id.yuncheng_item_checkbox);
        timeText = (TextView) findViewById(R.id.yuncheng_time_text);
        personList = (ListView) findViewById(R.id.yuncheng_listview);

        timeText.setOnClickListener(this);

        // The reminder is on until the user turns it off, as RemindReceiver reads it.
        boolean enable = preferences.getBoolean("yuncheng_notify_enable_key", true);
        enableCheckBox.setChecked(enable);
        // With the reminder on, this starts a person load. onResume reloads as well, so
        // showPersons may run more than once; it reuses the adapter each time.
        setListVisible(enable);

        // Defaults to 08:00 when no time has been saved.
        int hour = preferences.getInt("yuncheng_notify_hour_key", 8);
        int minute = preferences.getInt("yuncheng_notify_minute_key", 0);
        updateTimeText(hour, minute);

        // The listener is attached after setChecked, so restoring the stored state neither writes
        // it back nor sends a broadcast.
        enableCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    protected void setTitle(TextView titleTextView) {
        super.setTitle(titleTextView);
        titleTextView.setText(R.string.ziwei_plug_yuncheng_setting_notify_title);
    }

    @Override
    protected void configureButton(Button topRightButton) {
        topRightButton.setVisibility(View.VISIBLE);
        topRightButton.setText(R.string.ziwei_plug_add_person_title);
        topRightButton.setBackgroundResource(R.drawable.ziwei_plug_button2);
        topRightButton.setOnClickListener(new AddPersonClickListener(this));
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ziwei_plug_yuncheng_setting_fragment, null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//运程提醒选择--true 还是false
        if (buttonView == enableCheckBox) {
            editor.putBoolean("yuncheng_notify_enable_key", isChecked);
            setListVisible(isChecked);
            editor.commit();//运程提醒选择
            // Turning the reminder off commits the flag but sends no broadcast.
            if (isChecked) {
                sendYunchengBroadcast();//发送运程广播
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == timeText) {
            int hour = preferences.getInt("yuncheng_notify_hour_key", 8);
            int minute = preferences.getInt("yuncheng_notify_minute_key", 0);
            showTimePicker(hour, minute);
        } else {
            // Every other click comes from a person row or its checkbox, whose tag holds the
            // person key set by YunchengPersonAdapter.
            savePersonId((String) v.getTag());
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        editor.putInt("yuncheng_notify_hour_key", hourOfDay)
                .putInt("yuncheng_notify_minute_key", minute)//插入提醒时间的分钟
                .putLong("last_notify_time", -1)//并且上次通知时间设位-1
                .commit();//缺省配置同步（把变量提交到缺省配置文件）
        updateTimeText(hourOfDay, minute);//更新时间text
        sendYunchengBroadcast();
    }

    private void sendYunchengBroadcast() {
        Intent intent = new Intent("oms.mmc.fortunetelling.ACTION_ZIWEI_YUNCHENG");
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadPersons();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Commits pending edits, such as a person choice that savePersonId left uncommitted.
        editor.commit();
    }

    @Override
    public void onStop() {
        super.onStop();
        editor.commit();
    }

    private void reloadPersons() {
        // Persons are loaded only while the reminder is on, because the list is hidden otherwise.
        if (enableCheckBox.isChecked()) {
            new LoadYunchengPersonsTask(this, getActivity()).execute();
        }
    }

    private void showTimePicker(int hour, int minute) {
        // The dialog is created once and reused; later calls only move it to the saved time.
        if (timePickerDialog == null) {
            timePickerDialog = new TimePickerDialog(getActivity(), this, hour, minute, true);
        } else {
            timePickerDialog.updateTime(hour, minute);
        }
        timePickerDialog.show();
    }

    private void savePersonId(String id) {
        // Tapping the selected person again clears the choice. For example, with selectedId "k1",
        // a tap on k1 stores null, which removes the key, while a tap on k2 stores k2.
        if (id != null && id.equals(personAdapter.selectedId)) {
            id = null;
        }

        editor.putString("yuncheng_notify_person_id_key", id);
        personAdapter.setSelectedId(id);
    }

    void showPersons(List<PersonInfo> persons) {
        // Returns without touching any views when isDetached() is true.
        if (isDetached()) {
            return;
        }

        // The adapter is created on the first load and reused afterwards, so later loads only
        // replace its data.
        if (personAdapter == null) {
            personAdapter = new YunchengPersonAdapter(this);
            personList.setAdapter(personAdapter);
        }

        // The selection is read from preferences, so it reflects only committed values, not a
        // choice still waiting in the editor.
        String selectedId = preferences.getString("yuncheng_notify_person_id_key", null);
        personAdapter.setSelectedId(selectedId);
        personAdapter.setPersons(persons);
    }

    private void updateTimeText(int hour, int minute) {
        StringBuilder sb = new StringBuilder();

        // Pads single digits with a leading zero: hour 8 and minute 5 give "08 : 05".
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour);
        sb.append(" : ");
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute);

        timeText.setText(sb.toString());
    }

    private void setListVisible(boolean visible) {
        if (visible) {
            personList.setVisibility(View.VISIBLE);
            // Showing the list also reloads persons. Hiding it leaves the adapter's data
            // unchanged.
            reloadPersons();
        } else {
            personList.setVisibility(View.GONE);
        }
    }


}
