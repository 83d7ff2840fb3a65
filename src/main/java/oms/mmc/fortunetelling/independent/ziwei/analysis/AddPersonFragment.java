/*
 * Collects a new person's name, gender and birth date and hour, checks them, and stores the person
 * through PersonProvider. onCreate runs initDate, which defaults the date to today and sets
 * addMode when the host activity's intent action is the add-person action. onViewCreated then
 * reads addMode to hide the panlai layout and relabel the save button. Every name edit and every
 * picker result goes through checkInput, which enables the save button only while both the name
 * and the date-button text are non-empty. On save, onClick rejects dates after today, then
 * savePerson writes the record and, outside addMode, opens a chart for the new key before the
 * activity is backed out.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.fortunetelling.independent.ziwei.BaseYunChengFragment;
import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.fortunetelling.independent.ziwei.YunchengNotifyPrefs;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.util.DailyCounter;
import oms.mmc.util.CommonUtils;
import oms.mmc.widget.LunarDateTimePopup;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.OnLunarDateTimeSetListener;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 新增角色/添加角色时，输入角色数据的Fragment
 */
public class AddPersonFragment extends BaseYunChengFragment implements TextWatcher, View.OnClickListener, OnLunarDateTimeSetListener {

	private EditText nameEdit;
	private Button dateButton;
	private LunarDateTimePopup datePopup;
	private Button saveButton;
	private InputMethodManager inputMethodManager;

	private int year;
	private int month;
	private int day;
	private int hour;
	private int timeIndex;
	private RadioGroup genderGroup;
	private RadioGroup mingPanGroup;
	private boolean addMode = false;

	@Override
	public String getPageName() {
		return "ziwei_addperson";
	}

	/**
	 * Builds the picker popup on first use with this fragment as its date-time listener, then
	 * reuses the same popup on later taps.
	 */
	private PopupWindow getDatePopup() {
		if (datePopup == null) {
			datePopup = new LunarDateTimePopup(getActivity(), this);
		}

		return datePopup.getPopupWindow();
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// addMode must be set here, before onViewCreated and setTitle read it.
		initDate();
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		mingPanGroup = (RadioGroup) view.findViewById(R.id.mingpan_group);

		genderGroup = (RadioGroup) view.findViewById(R.id.gender_radio_group);
		nameEdit = (EditText) view.findViewById(R.id.add_person_name_edit);
		dateButton = (Button) view.findViewById(R.id.add_person_date_btn);
		saveButton = (Button) view.findViewById(R.id.save_btn);

		if (addMode) {
			view.findViewById(R.id.panlai_layout).setVisibility(View.INVISIBLE);
			saveButton.setText(R.string.ziwei_plug_add_person_confirm);
		}

		nameEdit.addTextChangedListener(this);
		saveButton.setOnClickListener(this);
		dateButton.setOnClickListener(this);
		// Starts with save disabled until both fields have text, without showing a toast.
		checkInput(false);
	}

	@Override
	protected void setTitle(TextView titleView) {
		super.setTitle(titleView);

		if (addMode) {
			titleView.setText(R.string.ziwei_plug_add_person_title);
		} else {
			titleView.setText(R.string.ziwei_plug_addperson_title);
		}

	}

	/**
	 * Month is stored 1-based to match what savePerson subtracts from, so March is held as 3. The
	 * hour is not set here, so it stays 0 until the picker reports one.
	 */
	private void initDate() {
		timeIndex = 0;
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1; // Calendar.MONTH 从0开始
		day = calendar.get(Calendar.DAY_OF_MONTH);

		String action = getActivity().getIntent().getAction();
		if ("oms.mmc.ziwei.ACTION_ADD_PERSON".equals(action)) {
			addMode = true;
		}
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ziwei_plug_activity_add_person, null);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		// If save is tapped while input is incomplete, checkInput(true) shows the reason and the
		// date branch below does not match either, so nothing else happens.
		if (v == saveButton && checkInput(true)) {

			Calendar calendar = Calendar.getInstance();
			int yearNow = calendar.get(Calendar.YEAR);
			int monthNow = calendar.get(Calendar.MONTH) + 1; // Calendar.MONTH
																// 从0开始
			int dayNow = calendar.get(Calendar.DAY_OF_MONTH);

			// The three checks compare year, then month, then day. With the same year, a month one
			// ahead of now is rejected, while the same month and today's day is accepted.
			if (year > yearNow) {
				Toast.makeText(getActivity(), R.string.ziwei_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
			} else if (month > monthNow && yearNow == year) {
				Toast.makeText(getActivity(), R.string.ziwei_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
			} else if (day > dayNow && yearNow == year && month == monthNow) {
				Toast.makeText(getActivity(), R.string.ziwei_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
			} else {

				// The record is written first, then the first-add time is recorded, then the page
				// closes.
				savePerson();

				YunchengNotifyPrefs.safeSetFirstAddUserTime(getActivity());
				getActivity().onBackPressed();
			}
		} else if (id == R.id.add_person_date_btn) {
			// Hides the keyboard before the bottom-anchored picker opens so the keyboard does not
			// cover it.
			inputMethodManager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
			showDatePicker();
		}
	}

	private void showDatePicker() {
		View rootView = getActivity().getWindow().getDecorView();
		PopupWindow date = getDatePopup();
		date.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		checkInput(false);
	}

	/**
	 * checkInput tests the untrimmed name, so a name of only spaces passes that check and is saved
	 * here under the default name.
	 */
	private void savePerson() {
		String name = nameEdit.getText().toString().trim();

		if (CommonUtils.isEmpty(name)) {
			name = getString(R.string.ziwei_plug_addperson_no_name);
		}

		// Any state other than the male radio gives 0, including no selection, where the checked
		// id is -1.
		int gender = genderGroup.getCheckedRadioButtonId() == R.id.radio_male ? 1 : 0;

		Calendar calendar = Calendar.getInstance();
		// Subtracting 1 returns the month to Calendar's 0-based form. Zeroed minutes, seconds and
		// millis make the stored time depend only on the chosen date and hour.
		calendar.set(year, month - 1, day, hour, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		String key = PersonProvider.createPerson(getActivity(),

		name, gender, calendar.getTimeInMillis(), timeIndex);
		DailyCounter.incrementDailyCount(getActivity());

		// In addMode only the record is created. Otherwise the tianpan radio opens
		// PersonListFragment, and any other choice opens LiunianFragment.
		if (!addMode) {
			int checkedRadioButtonId = mingPanGroup.getCheckedRadioButtonId();
			if (checkedRadioButtonId == R.id.radio_tianpan) {
				Bundle bundle = PersonListFragment.createArguments(key);
				// PersonListFragment reads this flag once in onViewCreated to open the detail
				// activity.
				bundle.putInt("add_person", 1);
				FragmentLauncher.startFragment(getActivity(), PersonListFragment.class, bundle);
			} else {
				FragmentLauncher.startFragment(getActivity(), LiunianFragment.class, LiunianFragment.createArguments(key));
			}
		}
	}

	/**
	 * Returns true only when both the name and the date-button text are non-empty, and sets the
	 * save button's enabled state to match. The name is tested first, so at most one toast
	 * appears.
	 */
	private boolean checkInput(boolean showToast) {
		if (CommonUtils.isEmpty(nameEdit.getText().toString())) {
			saveButton.setEnabled(false);
			if (showToast) {
				Toast.makeText(getActivity(), R.string.ziwei_plug_add_person_tips_name, Toast.LENGTH_SHORT).show();
			}
		} else if (CommonUtils.isEmpty(dateButton.getText().toString())) {
			saveButton.setEnabled(false);
			if (showToast) {
				Toast.makeText(getActivity(), R.string.ziwei_plug_add_person_tips_date, Toast.LENGTH_SHORT).show();
			}
		} else {
			saveButton.setEnabled(true);
			return true;
		}

		return false;
	}

	/**
	 * The date button's text is the picker's text, and that text is what checkInput tests.
	 */
	@Override
	public void onDateTimeSet(LunarDateTimeView view, int timeIndex, int year, int month, int dayOfMonth, int hour, String text) {
		this.year = year;
		this.month = month;
		this.day = dayOfMonth;
		this.timeIndex = timeIndex;

		dateButton.setText(text);
		this.hour = hour;
		checkInput(false);
	}
}
