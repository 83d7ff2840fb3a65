package oms.mmc.numerology;

import android.content.Context;

import java.util.Calendar;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

/**
 * One moment in the Chinese calendar, converted from a solar Calendar by
 * CalendarUtils.toLunar (the conversion itself is cn.6tail's).
 * <ul>
 * <li>solar month is 0-based, as Calendar.MONTH;</li>
 * <li>lunar month is 1..12; a leap month is numbered 12 above its month (闰四月 is 16);</li>
 * <li>lunar time is the 時辰 0..11 (子..亥), 23:00 already belongs to 子; the lunar date stays the
 * civil date;</li>
 * <li>cyclical numbers are 0..59 with 0 = 甲子: stem = n % 10, branch = n % 12. The instance ones are
 * the 节气 pillars (year from 立春, month from each 节);</li>
 * <li>animal (0 = 鼠) and 纳音 (0..29) follow the lunar year, which starts at 春节.</li>
 * </ul>
 */
public class Lunar {

	static {
		// fills cn.6tail's name tables with the Chinese texts
		I18n.init();
	}

	final com.nlf.calendar.Lunar source;

	private final int solarYear;
	private final int solarMonth;
	private final int solarDay;
	private final int solarHour;
	private final int lunarYear;
	private final int lunarMonth;
	private final int lunarDay;
	private final int lunarTime;
	private final int cyclicalYear;
	private final int cyclicalMonth;
	private final int cyclicalDay;

	Lunar(Calendar cal) {
		solarYear = cal.get(Calendar.YEAR);
		solarMonth = cal.get(Calendar.MONTH);
		solarDay = cal.get(Calendar.DAY_OF_MONTH);
		solarHour = cal.get(Calendar.HOUR_OF_DAY);
		source = Solar.fromYmdHms(solarYear, solarMonth + 1, solarDay, solarHour,
				cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND)).getLunar();
		lunarYear = source.getYear();
		int month = source.getMonth();
		lunarMonth = month < 0 ? 12 - month : month;
		lunarDay = source.getDay();
		lunarTime = source.getTimeZhiIndex();
		cyclicalYear = toCyclical(source.getYearGanIndexExact(), source.getYearZhiIndexExact());
		cyclicalMonth = toCyclical(source.getMonthGanIndexExact(), source.getMonthZhiIndexExact());
		cyclicalDay = toCyclical(source.getDayGanIndex(), source.getDayZhiIndex());
	}

	/** The cyclical number of a stem 0..9 and a branch 0..11 of the same parity. */
	static int toCyclical(int stem, int branch) {
		return ((6 * stem - 5 * branch) % 60 + 60) % 60;
	}

	public int getSolarYear() {
		return solarYear;
	}

	public int getSolarMonth() {
		return solarMonth;
	}

	public int getSolarDay() {
		return solarDay;
	}

	public int getLunarYear() {
		return lunarYear;
	}

	public int getLunarMonth() {
		return lunarMonth;
	}

	public int getLunarDay() {
		return lunarDay;
	}

	public int getLunarTime() {
		return lunarTime;
	}

	public int getCyclicalYear() {
		return cyclicalYear;
	}

	public int getCyclicalMonth() {
		return cyclicalMonth;
	}

	public int getCyclicalDay() {
		return cyclicalDay;
	}

	public int getAnimal() {
		return getDiZhiIndex(getCyclicalYear(lunarYear));
	}

	public int getNaYinWuXing() {
		return getCyclicalYear(lunarYear) / 2;
	}

	/** The cyclical number of a lunar year: 1984 is 甲子. */
	public static int getCyclicalYear(int year) {
		return ((year - 4) % 60 + 60) % 60;
	}

	/**
	 * The hour pillar of a 時辰 (五鼠遁 from the day stem). 23:00 is the 子 hour of the next day, so
	 * it takes the next day's stem.
	 */
	public static int getCyclicalTime(Lunar lunar, int lunarTime) {
		int dayStem = getTianGanIndex(lunar.cyclicalDay) + (lunar.solarHour == 23 ? 1 : 0);
		return toCyclical((dayStem % 5 * 2 + lunarTime) % 10, lunarTime);
	}

	public static int getTianGanIndex(int cyclical) {
		return cyclical % 10;
	}

	public static int getDiZhiIndex(int cyclical) {
		return cyclical % 12;
	}

	/** 甲子 .. 癸亥 */
	public static String getCyclicalString(Context context, int cyclical) {
		return LunarUtil.JIA_ZI[cyclical];
	}

	/** For example 乙未年正月初一. */
	public static String getLunarDateString(Context context, Lunar lunar) {
		return getCyclicalString(context, getCyclicalYear(lunar.lunarYear)) + "年"
				+ getLunarMonthString(context, lunar) + getLunarDayString(context, lunar);
	}

	/** 正月 .. 腊月, a leap month as 闰四月. */
	public static String getLunarMonthString(Context context, Lunar lunar) {
		return lunar.source.getMonthInChinese() + "月";
	}

	/** 初一 .. 三十 */
	public static String getLunarDayString(Context context, Lunar lunar) {
		return lunar.source.getDayInChinese();
	}

	/** 子 .. 亥, followed by 时 when withUnit is set. */
	public static String getLunarTimeString(Context context, int lunarTime, boolean withUnit) {
		return LunarUtil.ZHI[lunarTime + 1] + (withUnit ? "时" : "");
	}

	/** 鼠 .. 猪 */
	public static String getAnimal(Context context, int animal) {
		return LunarUtil.SHENGXIAO[animal + 1];
	}

	/** 海中金 .. 大海水 */
	public static String getNaYinWuXing(Context context, int naYin) {
		return LunarUtil.NAYIN.get(LunarUtil.JIA_ZI[naYin * 2]);
	}
}
