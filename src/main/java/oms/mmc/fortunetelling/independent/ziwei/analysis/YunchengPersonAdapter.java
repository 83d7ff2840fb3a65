/*
 * Backs the person list on the reminder settings page. Each row shows a gender avatar, the name,
 * and a birth date in solar or lunar form, plus a checkbox. The box is checked only for the person
 * whose key equals selectedId. Taps on a row or its checkbox go to the fragment, which reads the
 * person key from the view's tag. setPersons and setSelectedId each refresh the list.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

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

class YunchengPersonAdapter extends BaseAdapter {
    final YunchengSettingFragment outer;

    private List<PersonInfo> persons = new ArrayList<PersonInfo>();
    private LayoutInflater inflater;

    /**
     * Key of the person chosen for reminders, or null for none. At most one row is checked,
     * because every row compares its key with this one value.
     */
    String selectedId = null;

    public YunchengPersonAdapter(YunchengSettingFragment outer) {
        this.outer = outer;
        // The inflater comes from the fragment's activity, so the adapter must be created while
        // the fragment is attached.
        inflater = LayoutInflater.from(outer.getActivity());
    }

    public PersonInfo getPerson(int position) {
        return persons.get(position);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Copies the persons into the adapter's own list, so later changes to the caller's list are
     * not shown. A null argument throws NullPointerException from addAll.
     */
    public void setPersons(List<PersonInfo> persons) {
        this.persons.clear();
        this.persons.addAll(persons);
        notifyDataSetChanged();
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonViewHolder holder;
        if (convertView == null) {
            holder = new PersonViewHolder(outer);
            convertView = inflater.inflate(R.layout.ziwei_plug_yuncheng_item_layout, null);
            holder.rootView = convertView.findViewById(R.id.item_top_layout);
            holder.genderImage = (ImageView) convertView.findViewById(R.id.item_gender_img);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name_text);
            holder.dayText = (TextView) convertView.findViewById(R.id.item_day_text);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_checkbox);
            // Listeners are attached once per inflated row and receive the clicked view itself.
            // The fragment reads the person key from the tag set on each bind below.
            holder.checkBox.setOnClickListener(outer);
            holder.rootView.setOnClickListener(outer);
            convertView.setTag(holder);
        } else {
            holder = (PersonViewHolder) convertView.getTag();
        }

        PersonInfo person = getPerson(position);

        // Gender 1 picks the male avatar; every other value, including 0, picks the female one.
        int imageId = person.getGender() == 1 ? R.drawable.ziwei_plug_male_avatar : R.drawable.ziwei_plug_female_avatar;
        holder.genderImage.setImageResource(imageId);
        holder.nameText.setText(person.getName());

        Calendar time = person.getCalendar();
        String timeStr = Lunar.getLunarTimeString(outer.getActivity(), person.getLunarTime(), true);
        String dateStr;
        // Date type 0 formats the solar calendar fields. For example, 1990-03-05 gives year 1990,
        // month 2+1=3 and day 5, because Calendar months start at 0. Any other type uses the lunar
        // date string.
        if (person.getDateType() == 0) {
            dateStr = outer.getString(R.string.ziwei_plug_person_list_calendar_date_format, time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH), timeStr);
        } else {
            dateStr = outer.getString(R.string.ziwei_plug_person_list_lunar_date_format, Lunar.getLunarDateString(outer.getActivity(), person.getLunar()), timeStr);
        }

        holder.dayText.setText(dateStr);

        String id = person.getKey();
        // Calling equals on the person key handles a null selectedId: with nothing selected, no
        // box is checked.
        holder.checkBox.setChecked(id.equals(selectedId));

        // Both tags are reset on every bind, because a recycled row would otherwise report the
        // previous person's key when tapped.
        holder.checkBox.setTag(id);
        holder.rootView.setTag(id);

        return convertView;
    }

}
