/*
 * Feeds YueLiGridView a month grid: positions 0 to 6 are weekday header cells and each later
 * position p shows days[p - 7]. The list stays empty until setDays copies in a month, and an empty
 * list yields no cells at all, headers included. Colours and weekday names are loaded once from
 * resources in the constructor. getView reads today's date and the shown month from the owning
 * YueLiFragment to pick each day cell's background and text colour.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.ziwei.shuimo.libray.R;

class YueLiAdapter extends BaseAdapter {

	/**
	 * The adapter's own list; setDays replaces its contents instead of keeping the caller's list.
	 */
	List<DayItem> days = null;
	private LayoutInflater inflater;
	/**
	 * Header labels indexed by column, so their order must match YueLiFragment's weekdayToIndex,
	 * where Sunday is column 0.
	 */
	String[] weekdayNames = null;
	int currentMonthBg = 0;
	int lastMonthBg = 0;
	ColorStateList holidayText = null;
	ColorStateList lastText = null;
	ColorStateList normalText = null;
	ColorStateList todayText = null;
	final YueLiFragment owner;

	YueLiAdapter(YueLiFragment owner, Context c) {
		super();

		this.owner = owner;
		Resources res = owner.getResources();
		days = new ArrayList<DayItem>();
		inflater = LayoutInflater.from(c);

		weekdayNames = res.getStringArray(R.array.ziwei_plug_week);
		currentMonthBg = res.getColor(R.color.ziwei_plug_yueli_current_month_bg_color);
		lastMonthBg = res.getColor(R.color.ziwei_plug_yueli_last_month_bg_color);

		holidayText = res.getColorStateList(R.color.ziwei_plug_yueli_holiday_text);
		normalText = res.getColorStateList(R.color.ziwei_plug_yueli_normal_text);
		lastText = res.getColorStateList(R.color.ziwei_plug_yueli_last_text);
		todayText = res.getColorStateList(R.color.ziwei_plug_yueli_today_text);
	}

	void setDays(List<DayItem> days) {
		// Clearing first drops the previous month's cells, and notifyDataSetChanged makes the grid
		// redraw with the new count.
		this.days.clear();
		this.days.addAll(days);
		notifyDataSetChanged();
	}

	public DayItem getDay(int position) {
		// Skips past the 7 header cells; any position below 7, including -1, gives null.
		return position < 7 ? null : days.get(position - 7);
	}

	public int getCount() {
		// For example, 35 days give 42 cells; no days give 0, so even the header row disappears.
		int count = days.size() == 0 ? 0 : days.size() + 7;
		return count;
	}

	public Object getItem(int position) {
		return getDay(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < 7) {
			// Header cells are inflated fresh each time and never get a tag.
			convertView = inflater.inflate(R.layout.ziwei_plug_yueli_header_item, null);
			TextView titleView = (TextView) convertView.findViewById(R.id.huangli_week_text);
			titleView.setText(weekdayNames[position]);
		} else {
			DayCellHolder holder;
			// A null tag means the recycled view is a header cell, which has no DayCellHolder, so
			// a new day cell is inflated instead.
			if (convertView == null || convertView.getTag() == null) {
				holder = new DayCellHolder(this);
				convertView = inflater.inflate(R.layout.ziwei_plug_yueli_item_layout, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.huangli_calendar_day_text);
				holder.valueView = (TextView) convertView.findViewById(R.id.huangli_lunar_day_text);
				convertView.setTag(holder);
			} else {
				holder = (DayCellHolder) convertView.getTag();
			}
			final DayItem data = getDay(position);
			holder.titleView.setText(data.solarText);
			holder.valueView.setText(data.lunarText);
			// Today's cell takes priority with its own background and text colour. Otherwise cells
			// in the shown month get the current-month background, with holidayText on weekends.
			// Cells from neighbouring months get the last-month colours.
			if (owner.todayYear == data.solarYear&&
					owner.todayMonth == data.solarMonth&&
					owner.currentDay == data.solarDay) {
				// 当天
				convertView.setBackgroundResource(R.drawable.ziwei_plug_yueli_today_bg);
				holder.titleView.setTextColor(todayText);
				holder.valueView.setTextColor(todayText);
			} else if (owner.month == data.solarMonth) {
				// 本月
				convertView.setBackgroundColor(currentMonthBg);
				if (data.isWeekend) {
					holder.titleView.setTextColor(holidayText);
					holder.valueView.setTextColor(holidayText);
				} else {
					holder.titleView.setTextColor(normalText);
					holder.valueView.setTextColor(normalText);
				}
			} else {
				// 其他月
				convertView.setBackgroundColor(lastMonthBg);
				holder.titleView.setTextColor(lastText);
				holder.valueView.setTextColor(lastText);
			}
		}
		return convertView;
	}
}
