package oms.mmc.numerology;

/**
 * The stems and branches of a Lunar as 紫微斗数 reads them, without regard to the 节气: the year is
 * the lunar year (from 春节), the month is the lunar month (五虎遁 from the year stem; a leap month
 * counts as the month after it, as the chart factory folds it), and the day is the civil day.
 * All three are cyclical numbers 0..59.
 */
public class GanZhiCalendar {

	private final int yearGanZhi;
	private final int monthGanZhi;
	private final int dayGanZhi;

	public GanZhiCalendar(Lunar lunar) {
		yearGanZhi = Lunar.getCyclicalYear(lunar.getLunarYear());
		int month = lunar.getLunarMonth();
		if (month > 12) {
			month -= 11;
		}
		// 正月 is 寅; 甲己之年丙作首
		int stem = (Lunar.getTianGanIndex(yearGanZhi) % 5 * 2 + 2 + month - 1) % 10;
		monthGanZhi = Lunar.toCyclical(stem, (month + 1) % 12);
		dayGanZhi = lunar.getCyclicalDay();
	}

	public int getYearGanZhi() {
		return yearGanZhi;
	}

	public int getMonthGanZhi() {
		return monthGanZhi;
	}

	public int getDayGanZhi() {
		return dayGanZhi;
	}
}
