/*
 * Backs the person ListView. It keeps its own copy of the persons, replaced through setPersons,
 * and builds each row in getView. Rows are recycled through PersonItemViewHolder, with one
 * PersonItemClickListener per row view serving all its buttons and repositioned on reuse.
 * selectedPersonId, shared with PersonItemClickListener, names the person whose bottom bar is
 * shown. getView redraws from it, so a recycled row shows the right state. Dates are shown as
 * Gregorian or lunar depending on the person's date type.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.numerology.Lunar;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * <h3>人物列表适配器</h3>
 */
class PersonListAdapter extends BaseAdapter {

	final PersonListMainFragment owner;

	LayoutInflater inflater;
	/**
	 * Owned list: setPersons copies entries into it, so later changes to the caller's list do not
	 * reach the adapter.
	 */
	List<PersonInfo> persons = new ArrayList<PersonInfo>();
	/**
	 * Key of the person whose bottom bar is open, or null when none is; set and cleared by
	 * PersonItemClickListener.
	 */
	String selectedPersonId = null;

	public PersonListAdapter(PersonListMainFragment owner, Context ctx, List<PersonInfo> persons) {
		this.owner = owner;
		inflater = LayoutInflater.from(ctx);
		setPersons(persons);
	}

	/**
	 * A null list is ignored and keeps the current rows. The fragment passes null when it builds
	 * the adapter, so the list starts empty until LoadPersonsTask delivers.
	 */
	void setPersons(List<PersonInfo> persons) {
		if (persons != null) {
			this.persons.clear();
			this.persons.addAll(persons);
			notifyDataSetChanged();
		}
	}

	public PersonInfo getPerson(int position) {
		return persons.get(position);
	}

	@Override
	public int getCount() {
		return persons.size();
	}

	@Override
	public Object getItem(int position) {
		return getPerson(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an id changes when rows are added or removed above it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonInfo info = getPerson(position);
		PersonItemViewHolder holder = null;
		if (convertView == null) {
			holder = new PersonItemViewHolder(this);
			convertView = inflater.inflate(R.layout.ziwei_plug_person_list_item, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.item_name_text);
			holder.genderImg = (ImageView) convertView.findViewById(R.id.item_gender_img);
			holder.dayText = (TextView) convertView.findViewById(R.id.item_day_text);
			holder.functionImg = (ImageView) convertView.findViewById(R.id.item_function_img);
			holder.bottomLayout = convertView.findViewById(R.id.item_bottom_layout);
			holder.topLayout = convertView.findViewById(R.id.item_top_layout);
			holder.deleteButton = (Button) convertView.findViewById(R.id.item_delete);
			holder.mingpanButton = (Button) convertView.findViewById(R.id.item_mingpan);
			holder.analysisButton = (Button) convertView.findViewById(R.id.item_analysis);
			holder.liunianButton = (Button) convertView.findViewById(R.id.item_liunian);
			holder.liuriButton = (Button) convertView.findViewById(R.id.item_liuri);
			holder.cancelView = convertView.findViewById(R.id.item_cancel);

			// One listener per row view, shared by all seven clickable parts; its position is
			// updated on reuse below.
			PersonItemClickListener clickListener = new PersonItemClickListener(this, position);
			holder.topLayout.setOnClickListener(clickListener);
			holder.deleteButton.setOnClickListener(clickListener);
			holder.mingpanButton.setOnClickListener(clickListener);
			holder.analysisButton.setOnClickListener(clickListener);
			holder.liunianButton.setOnClickListener(clickListener);
			holder.liuriButton.setOnClickListener(clickListener);
			holder.cancelView.setOnClickListener(clickListener);
			holder.clickListener = clickListener;

			convertView.setTag(holder);
		} else {
			holder = (PersonItemViewHolder) convertView.getTag();
			// A recycled view may have shown another position, so the listener must be pointed at
			// the current one.
			holder.clickListener.setPosition(position);
		}

		holder.nameText.setText(info.getName());
		Calendar time = info.getCalendar();
		String dayString = null;
		// Date type 0 is Gregorian. Calendar.MONTH is zero-based, so March is 2 and shows as 3.
		if (info.getDateType() == 0) { // 公历
			dayString = owner.getString(
				R.string.ziwei_plug_person_list_calendar_date_format,
				time.get(Calendar.YEAR),
				time.get(Calendar.MONTH) + 1,
				time.get(Calendar.DAY_OF_MONTH),
				Lunar.getLunarTimeString(owner.getActivity(), info.getLunarTime(), true));
		} else {
			String lunarDayString = Lunar.getLunarDateString(owner.getActivity(), info.getLunar());
			String lunarTimeString = Lunar.getLunarTimeString(owner.getActivity(), info.getLunarTime(), true);
			dayString = owner.getString(R.string.ziwei_plug_person_list_lunar_date_format, lunarDayString, lunarTimeString);
		}
		holder.dayText.setText(dayString);

		// Stops any slide animation left on a recycled view before its visibility is reset.
		holder.bottomLayout.clearAnimation();
		// equals against a null selectedPersonId is false, so with no selection every row's bar is
		// hidden.
		if (info.getKey().equals(selectedPersonId)) {
			if (info.isUnlockAll()) {
				holder.deleteButton.setVisibility(View.GONE);
			} else {
				holder.deleteButton.setVisibility(View.VISIBLE);
			}
			holder.bottomLayout.setVisibility(View.VISIBLE);
		} else {
			holder.bottomLayout.setVisibility(View.GONE);
		}

		int genderBackgroundRes = 0;
		// Gender 1 shows the male avatar; any other value shows the female one.
		if (info.getGender() == 1) {
			genderBackgroundRes = R.drawable.ziwei_plug_male_avatar;
		} else {
			genderBackgroundRes = R.drawable.ziwei_plug_female_avatar;
		}
		holder.genderImg.setImageResource(genderBackgroundRes);

		if (info.isUnlockAll()) {
			holder.functionImg.setImageResource(R.drawable.ziwei_plug_sample_flag);
		} else {
			holder.functionImg.setImageResource(R.drawable.ziwei_plug_next);
		}

		return convertView;
	}
}
