package oms.mmc.widget;

/**
 * Told the birth date and 時辰 that a LunarDateTimeView's confirm button sets.
 */
public interface OnLunarDateTimeSetListener {

	/**
	 * @param view
	 *            the picker
	 * @param type
	 *            the calendar the date was picked in: {@link LunarDateTimeView#TYPE_SOLAR} (0) or
	 *            {@link LunarDateTimeView#TYPE_LUNAR} (1)
	 * @param year
	 *            solar year; a lunar pick comes converted to its solar date
	 * @param month
	 *            solar month, 1..12
	 * @param day
	 *            solar day of the month
	 * @param hour
	 *            an hour of the picked 時辰 on that date: 子 0, 丑 2 ... 亥 22
	 * @param text
	 *            the pick as the picker words it, in the calendar it was picked in
	 */
	void onDateTimeSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String text);
}
