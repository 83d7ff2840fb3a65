/*
 * Checks GongWeiInfo's lucky-star share on two hand-scored palaces of one chart. It also checks
 * that DaShiZhenYan's combined-score text is built from the life palace's share. Charts come from
 * ZiweiChartFactory, either from a converted Calendar or from a PersonInfo's lunar date and
 * gender.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.numerology.CalendarUtils;

/**
 * 宫位的吉星比率 = 吉分 / (吉分 + 凶分)，在张三（公历 1990-05-17 10:30 男，庚午年，命宫子）的命盘上手算核对。
 * 吉分：本宫的吉曜 2、对宫与三合宫的 1，成对（左辅右弼、天魁天钺、文昌文曲）每对 3，不计天马；化禄、化权、
 * 化科的主星一颗在本宫 2、在他宫 1，两颗 3。凶分：本宫的煞曜与化忌 2、他宫的 1，成对（擎羊陀罗、火星铃星、
 * 地空地劫）每对 3。
 */
@RunWith(RobolectricTestRunner.class)
public class GongWeiInfoTest {

	/**
	 * Unlike the chart helpers in the other tests, the month here is Calendar's 0-based field, so
	 * callers pass constants such as Calendar.MAY. clear() zeroes the seconds and milliseconds.
	 */
	private static Calendar birth(int year, int month, int day, int hour, int minute) {
		Calendar birth = Calendar.getInstance();
		birth.clear();
		birth.set(year, month, day, hour, minute);
		return birth;
	}

	@Test
	public void luckyShareOfThePalaceAndItsThreeSidesAndOpposite() {
		Context context = RuntimeEnvironment.getApplication();
		ChartData chart = ZiweiChartFactory.getInstance(context).createChart(context,
				CalendarUtils.toLunar(birth(1990, Calendar.MAY, 17, 10, 30)), 1);

		// 未宫无主星，借对宫丑的太阳化禄、太阴化科（两颗主星 3）；未有左辅右弼、天钺，丑有天魁：两对 6；
		// 亥的天马不计。凶：陀罗在未 2，天同化忌在亥 1。9 / (9 + 3) = 75%
		GongWeiInfo wei = GongWeiInfo.getGongWeiInfo(chart, 7, context);
		assertEquals("空宫，借对宫太阳、太阴", wei.getMainStar());
		assertEquals(75.0f, wei.getJiSorce(), 0f);

		// 亥宫：天同化忌在本宫 2，陀罗在未 1；吉：左辅右弼一对 3，文昌（巳）、天钺（未）各 1，天马不计，
		// 化忌的天同不算主星。5 / (5 + 3) = 62.5%
		assertEquals(62.5f, GongWeiInfo.getGongWeiInfo(chart, 11, context).getJiSorce(), 0f);
	}

	// 大势真言的综合分 = (主星分 + 吉星比率) / 2，按 19、39、59、79 分为五档。1960-11-10 08:30 生的男命，命宫午的
	// 天同、太阴皆陷（各 1 分）：主星分 2 / 10 = 20，吉星比率 58.33，综合分 39.17，落在 39 到 59 的平和档。
	@Test
	public void combinedScoreJustAbove39IsMiddling() {
		Context context = RuntimeEnvironment.getApplication();
		// The birth time goes in as epoch milliseconds. The chart is then built from the person's
		// own lunar date and gender, so the scores rest on the conversion inside PersonInfo.
		PersonInfo person = new PersonInfo("p", "", false, "李四", 1, 0, birth(1960, Calendar.NOVEMBER, 10, 8, 30).getTimeInMillis());
		ChartData chart = ZiweiChartFactory.getInstance(context).createChart(context, person.getLunar(), person.getGender());

		// A delta of 0 with 58.33, not 58.333…, means getJiSorce returns the share already rounded
		// to two decimals.
		assertEquals(58.33f, GongWeiInfo.getGongWeiInfo(chart, 6, context).getJiSorce(), 0f);
		assertEquals("综合分：39.17%（平和）", new DaShiZhenYan(chart, context, person).getAllDaShiInfo().get(0).getZhonghefen());
	}
}
