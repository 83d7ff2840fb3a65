package oms.mmc.numerology;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class LunarTest {

	private static Lunar lunar(int year, int month, int day, int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, day, hour, minute);
		return CalendarUtils.toLunar(cal);
	}

	private static String gz(int cyclical) {
		return Lunar.getCyclicalString(null, cyclical);
	}

	@Test
	public void lateHourOnNewYearsDay() {
		// 2015-02-19 is 正月初一 of 乙未, a 丙寅 day; 23:30 is 子 and keeps the civil date
		Lunar l = lunar(2015, 2, 19, 23, 30);
		assertEquals(2015, l.getLunarYear());
		assertEquals(1, l.getLunarMonth());
		assertEquals(1, l.getLunarDay());
		assertEquals(0, l.getLunarTime());
		assertEquals("乙未年正月初一", Lunar.getLunarDateString(null, l));
		assertEquals("子时", Lunar.getLunarTimeString(null, l.getLunarTime(), true));
		assertEquals("乙未戊寅丙寅", gz(l.getCyclicalYear()) + gz(l.getCyclicalMonth()) + gz(l.getCyclicalDay()));
		// the 子 hour from 23:00 is the next (丁卯) day's: 庚子
		assertEquals("庚子", gz(Lunar.getCyclicalTime(l, l.getLunarTime())));
		assertEquals("羊", Lunar.getAnimal(null, l.getAnimal()));
		GanZhiCalendar g = new GanZhiCalendar(l);
		assertEquals("乙未戊寅丙寅", gz(g.getYearGanZhi()) + gz(g.getMonthGanZhi()) + gz(g.getDayGanZhi()));
	}

	@Test
	public void yearBoundaries() {
		// 2015-02-10: past 立春 (Feb 4), before 春节 (Feb 19)
		Lunar l = lunar(2015, 2, 10, 10, 0);
		assertEquals("甲午年腊月廿二", Lunar.getLunarDateString(null, l));
		// the 节气 pillars change at 立春, the chart's year and month at 春节
		assertEquals("乙未戊寅", gz(l.getCyclicalYear()) + gz(l.getCyclicalMonth()));
		GanZhiCalendar g = new GanZhiCalendar(l);
		assertEquals("甲午丁丑", gz(g.getYearGanZhi()) + gz(g.getMonthGanZhi()));
		assertEquals(31, Lunar.getCyclicalYear(2015));
	}

	@Test
	public void leapMonth() {
		// 2020-05-30 is 闰四月初八 of 庚子; the chart counts a leap month as the next one (壬午)
		Lunar l = lunar(2020, 5, 30, 10, 0);
		assertEquals(16, l.getLunarMonth());
		assertEquals(8, l.getLunarDay());
		assertEquals("闰四月", Lunar.getLunarMonthString(null, l));
		assertEquals("壬午", gz(new GanZhiCalendar(l).getMonthGanZhi()));
	}

	@Test
	public void luckPillars() {
		// 庚 (yang) year: a man's pillars run forward from the 辛巳 month, a woman's backward; the
		// next 节 (芒种, June 5) is 6 days on, 2 years, so the first starts at nominal age 3
		Lunar l = lunar(2020, 5, 30, 10, 0);
		Numerology male = new Numerology(l, 1);
		assertEquals("壬午", gz(male.getCyclicals()[0]));
		assertEquals("癸未", gz(male.getCyclicals()[1]));
		assertArrayEquals(new int[] { 3, 13, 23, 33, 43, 53, 63, 73 }, male.getAges());
		assertEquals("庚辰", gz(new Numerology(l, 0).getCyclicals()[0]));
		// 庚 to a 丙 day is 偏财
		assertEquals("偏财", ShiShen.getName(null, 2, 6));
	}

	@Test
	public void daysBetweenCountsDates() {
		Calendar start = Calendar.getInstance();
		Calendar end = Calendar.getInstance();
		start.set(2015, Calendar.JANUARY, 31, 22, 0);
		end.set(2015, Calendar.FEBRUARY, 1, 8, 0);
		assertEquals(1, CalendarUtils.daysBetween(start, end));
		start.set(2015, Calendar.FEBRUARY, 27, 8, 0);
		end.set(2015, Calendar.MARCH, 2, 7, 0);
		assertEquals(3, CalendarUtils.daysBetween(start, end));
	}
}
