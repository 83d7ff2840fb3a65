package oms.mmc.numerology;

import java.util.Calendar;

import com.nlf.calendar.Solar;

/**
 * Calendar conversions: a solar Calendar to its Lunar, and whole days between two dates.
 */
public class CalendarUtils {

	public static Lunar toLunar(Calendar cal) {
		return new Lunar(cal);
	}

	/** Calendar days from start's date to end's date; the times of day do not count. */
	public static long daysBetween(Calendar start, Calendar end) {
		return toSolar(end).subtract(toSolar(start));
	}

	private static Solar toSolar(Calendar cal) {
		return Solar.fromYmd(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
	}
}
