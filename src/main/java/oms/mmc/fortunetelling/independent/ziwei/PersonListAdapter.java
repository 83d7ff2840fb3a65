/*
 * A list adapter that shows saved people as rows, each with a gender avatar, name, birth date and
 * a checkbox that marks the selected key. setPersons replaces the whole list and setSelectedKey
 * changes the mark, and both refresh the view. Each row's checkbox and top area carry the person's
 * key as their tag. Both send their clicks to the PersonSelectActivity, which serves as their
 * OnClickListener.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.numerology.Lunar;
import oms.mmc.ziwei.shuimo.libray.R;

class PersonListAdapter extends BaseAdapter {

	final PersonSelectActivity activity;

	@Override
    public int getCount() {
		return persons.size();
	}

	@Override
    public Object getItem(int index) {
		return getPerson(index);
	}

	@Override
    public long getItemId(int index) {
		// Every row reports id 0, so item ids can't tell rows apart.
		return 0;
	}

	@Override
    public View getView(int index, View convertView, ViewGroup parent) {
		View contentView;
		PersonViewHolder holder;
		// Only new rows are inflated and wired. Recycled rows reuse the holder stored in their
		// tag, so the per-row data below must be set on every call.
		if (convertView == null) {
			holder = new PersonViewHolder(activity);

			contentView = inflater.inflate(R.layout.ziwei_plug_yuncheng_item_layout, null);
			holder.topLayout = contentView.findViewById(R.id.item_top_layout);
			holder.genderImage = (ImageView) contentView.findViewById(R.id.item_gender_img);
			holder.nameText = (TextView) contentView.findViewById(R.id.item_name_text);
			holder.dayText = (TextView) contentView.findViewById(R.id.item_day_text);
			holder.checkBox = (CheckBox) contentView.findViewById(R.id.item_checkbox);

			holder.checkBox.setOnClickListener(activity);
			holder.topLayout.setOnClickListener(activity);
			contentView.setTag(holder);
		} else {
			contentView = convertView;
			holder = (PersonViewHolder) contentView.getTag();
		}
		PersonInfo person = getPerson(index);
		// Gender 1 gets the male avatar; any other value gets the female one.
		holder.genderImage
				.setImageResource(person.getGender() == 1 ? R.drawable.ziwei_plug_male_avatar
						: R.drawable.ziwei_plug_female_avatar);
		holder.nameText.setText(person.getName());

		Calendar date = person.getCalendar();
		String time = Lunar.getLunarTimeString(activity.getContext(), person.getLunarTime(), true);
		String datetext;
		// Date type 0 formats the date from the Calendar, adding one to its zero-based MONTH so
		// that January, stored as 0, shows as 1. Any other type uses the lunar date string. Both
		// formats append the lunar time string.
		if (person.getDateType() == 0) {
			datetext = activity.getString(R.string.ziwei_plug_person_list_calendar_date_format,
					date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
					time);
		} else {
			datetext = activity.getString(R.string.ziwei_plug_person_list_lunar_date_format,
					Lunar.getLunarDateString(activity.getContext(), person.getLunar()), time);
		}

		holder.dayText.setText(datetext);
		// The key must not be null. A null selectedKey leaves every checkbox unchecked.
		String key = person.getKey();
		holder.checkBox.setChecked(key.equals(selectedKey));
		holder.checkBox.setTag(key);
		holder.topLayout.setTag(key);

		return contentView;
	}

	public PersonInfo getPerson(int index) {
		return persons.get(index);
	}

	public void setSelectedKey(String selectedKey) {
		this.selectedKey = selectedKey;
		notifyDataSetChanged();
	}

	/**
	 * Null until setSelectedKey is called, so no row is checked at first.
	 */
	String selectedKey = null;
	private LayoutInflater inflater;
	/**
	 * setPersons clears this list and copies the given items into it, so later changes to the
	 * caller's list don't appear here.
	 */
	private List<PersonInfo> persons = new ArrayList<PersonInfo>();

	public PersonListAdapter(PersonSelectActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity.getContext());
	}

	public void setPersons(List<PersonInfo> persons) {
		this.persons.clear();
		this.persons.addAll(persons);
		notifyDataSetChanged();
	}
}
