package oms.mmc.fortunetelling.independent.ziwei.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChart;
import oms.mmc.numerology.CalendarUtils;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.Log;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartAnalyzerTest
{
    private static Calendar calendar(int year, int month, int day, int hour, int minute)
    {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day, hour, minute);
        return cal;
    }

    // 1990 年四月廿三巳时生的男命，看 2024-02-10（甲辰年正月初一，甲辰日）：
    // 流年命宫在辰；流年斗君 = 辰 - 四月 + 1 + 巳时 = 午，正月在午，初一也在午。
    // 虚岁 35 落在寅宫大限 26-35。甲日化禄在廉贞（申），化忌在太阳（丑）。
    @Test
    public void buildsTheDayChartFromTheNatalChart()
    {
        Context context = RuntimeEnvironment.getApplication();
        ChartAnalyzer analyzer = new ChartAnalyzer(context, 1,
                CalendarUtils.toLunar(calendar(1990, 5, 17, 10, 30)), calendar(2024, 2, 10, 1, 0));
        ZiweiChart day = analyzer.getChartData();
        assertEquals(2024, day.getYear());
        assertEquals(4, day.getYearIndex());
        assertEquals(6, day.getLiunianDoujun());
        assertEquals(6, day.getMingGongIndex());
        assertEquals("大命", day.getDaXianPalace(2).getName());
        assertEquals("日命", day.getLiuRiPalace(6).getName());
        assertEquals(8, day.getLiuRiStarMap().get("158").getPalaceIndex());
        assertEquals(1, day.getSpecialStars()[3].getPalaceIndex());
        assertEquals("太阳", day.getSpecialStars()[3].getName());
    }

    private static ChartAnalyzer dayOf1990Man(int year, int month, int day)
    {
        Lunar birth = CalendarUtils.toLunar(calendar(1990, 5, 17, 10, 0));
        return new ChartAnalyzer(RuntimeEnvironment.getApplication(), 1, birth, calendar(year, month, day, 1, 0));
    }

    private static int palaceOf(ZiweiChart day, String id)
    {
        return day.getNatalStarMap().containsKey(id) ? day.getNatalStarMap().get(id).getPalaceIndex()
                : day.getLiuRiStarMap().get(id).getPalaceIndex();
    }

    // 1990-05-17 巳时生的男命，看 2015-02-19（乙未年正月初一），日命在酉 (9)。表中的吉(+)凶(-)星：
    // 子 化权29+ | 丑 化权148+ 化科30+ 化禄28+ 化忌139- | 寅 化禄147+ | 卯 化权159+ 化禄136+ 化忌150-
    // 辰 化科138+ 日陀155- 地劫27- | 巳 日禄153+ 化科160+ 化权137+ | 午 日曲151+ 日羊154- 火星24- 地空26-
    // 未 左辅18+ 右弼19+ 化科149+ | 申 日昌152+ 铃星25- 化忌161- | 酉 日钺157+ | 戌 - | 亥 日魁156+ 化禄158+ 化忌31-
    // 本宫的星算 2，对宫与两个三合宫借来的算 1；本宫成对的吉星减 1，只在借来的星里成对的加 1。分数 = 吉 / (吉 + 凶)。
    // 命 酉 (借卯巳丑)：吉 2 + 8 = 10，凶 2 → 83
    // 兄弟 命-1 申 (借寅子辰)：吉 2 + 3 = 5，凶 4 + 2 = 6 → 45
    // 夫妻 命-2 未 (借丑卯亥)：吉 6 + 7 - 1（左辅右弼同宫）= 12，凶 3 → 80
    // 子女 命-3 午 (借子戌寅)：吉 2 + 2 = 4，凶 6 → 40
    // 官禄 命+4 丑 (借未酉巳)：吉 6 + 7 + 1（借来左辅右弼）= 14，凶 2 + 0 = 2 → 87
    // 命-4 巳 (借亥丑酉)：吉 6 + 6 + 1（借来亥的日魁、酉的日钺）= 13，凶 2 → 86
    // 命-5 辰 (借戌子申)：吉 2 + 2 = 4，凶 4 + 2 = 6 → 40
    @Test
    public void scoresSevenPalacesOfTheDayFromTheirLuckyAndUnluckyStars()
    {
        ChartAnalyzer analyzer = dayOf1990Man(2015, 2, 19);
        ZiweiChart day = analyzer.getChartData();
        assertEquals(9, day.getMingGongIndex());
        assertEquals(7, palaceOf(day, "18"));
        assertEquals(7, palaceOf(day, "19"));
        assertEquals(11, palaceOf(day, "156"));
        assertEquals(9, palaceOf(day, "157"));
        assertEquals(4, palaceOf(day, "155"));
        assertEquals(8, palaceOf(day, "161"));
        assertEquals(83, analyzer.getLifeScore());
        assertEquals(45, analyzer.getSiblingScore());
        assertEquals(80, analyzer.getMarriageScore());
        assertEquals(40, analyzer.getChildrenScore());
        assertEquals(87, analyzer.getCareerScore());
        assertEquals(86, analyzer.getWealthScore());
        assertEquals(40, analyzer.getHealthScore());
    }

    // 2015-03-08（正月十八）日化忌落在命宫寅（2），它的键 "id#161" 交给读星位文字的 loader。
    // 没有文字数据时，三份结果都是空的，不抛异常。
    @Test
    public void givesEmptyReadingsWithoutTheTexts()
    {
        ChartAnalyzer analyzer = dayOf1990Man(2015, 3, 8);
        assertEquals(2, analyzer.getChartData().getMingGongIndex());
        assertEquals(2, analyzer.getChartData().getSpecialStars()[3].getPalaceIndex());
        assertEquals(0, analyzer.getChartResult().getMainStars().length);
        assertEquals(0, analyzer.getChartResult().getAuxStars().length);
        assertEquals(0, analyzer.getStarResults().size());
        assertNull(analyzer.getStarNames()[0]);
        assertNull(analyzer.getStarNames()[1]);
    }

    // 1960-11-10 08:30 生的男命，辰宫 (4) 只有龙池、解神、天贵、旬空，没有 0-27 的星；2015-03-04 日命在辰，
    // 流日宫也无星。于是借对宫戌的天机 (1)、天梁 (11)，交给读星位文字的 loader 的主星就是 "1#11"。
    @Test
    public void readsTheOppositePalacesStarsWhenTheLifePalaceHasNone()
    {
        Lunar birth = CalendarUtils.toLunar(calendar(1960, 11, 10, 8, 30));
        ChartAnalyzer analyzer = new ChartAnalyzer(RuntimeEnvironment.getApplication(), 1, birth, calendar(2015, 3, 4, 1, 0));
        assertEquals(4, analyzer.getChartData().getMingGongIndex());
        Log.debugEnabled = true;
        try
        {
            analyzer.getChartResult();
        }
        finally
        {
            Log.debugEnabled = false;
        }
        assertTrue(ShadowLog.getLogsForTag("MMC").stream().anyMatch(item -> item.msg.equals("fengxi:1#11")));
    }

    // 2015-05-29 是四月十二；四月的流月命宫在子 (0)，初一在子，十二日在亥 (11)。
    @Test
    public void putsTheTwelfthDayOfAMonthFromZiOnHai()
    {
        ChartAnalyzer analyzer = dayOf1990Man(2015, 5, 29);
        assertEquals("月命", analyzer.getChartData().getLiuYuePalace(0).getName());
        assertEquals(11, analyzer.getChartData().getMingGongIndex());
        assertEquals("日命", analyzer.getChartData().getLiuRiPalace(11).getName());
    }
}
