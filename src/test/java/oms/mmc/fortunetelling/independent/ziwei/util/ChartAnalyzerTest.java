package oms.mmc.fortunetelling.independent.ziwei.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChart;
import oms.mmc.numerology.DayDiffCalculator;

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
                DayDiffCalculator.toLunar(calendar(1990, 5, 17, 10, 30)), calendar(2024, 2, 10, 1, 0));
        ZiweiChart day = analyzer.getChartData();
        assertEquals(2024, day.getYear());
        assertEquals(4, day.getYearIndex());
        assertEquals(6, day.getLiunianDoujun());
        assertEquals(6, day.getMingGongIndex());
        assertEquals("大命", day.getDaXianPalace(2).getName());
        assertEquals("日命", day.getLiuRiPalace(6).getName());
        assertEquals(8, day.getLunarMonthStarMap().get("158").getPalaceIndex());
        assertEquals(1, day.getSpecialStars()[3].getPalaceIndex());
        assertEquals("太阳", day.getSpecialStars()[3].getName());
    }
}
