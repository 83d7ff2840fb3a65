/*
 * Builds charts from Gregorian birth moments through the lunar conversion and ZiweiChartFactory,
 * then checks which pattern indexes GeJuPanDuan reports at a lucky-star share of 80 and of 30.
 * Each chart is checked at both shares, so the difference between the two lists shows which
 * patterns depend on the share.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.numerology.CalendarUtils;

/**
 * 格局判断，在 ZiweiChartFactory 排出的命盘上按标准排法手算核对。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeJuPanDuanTest {

    /**
     * The month argument is 1-based and becomes Calendar's 0-based field. Minute 30 keeps the
     * moment inside the named hour's two-hour period, so 4 gives 寅时 and 14 gives 未时. clear()
     * zeroes the seconds and milliseconds. Gender 1 is passed to createChart, as in the other
     * chart tests.
     */
    private static ChartData chart(int year, int month, int day, int hour) {
        Context context = RuntimeEnvironment.getApplication();
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day, hour, 30);
        return ZiweiChartFactory.getInstance(context).createChart(context, CalendarUtils.toLunar(cal), 1);
    }

    // 庚午年三月初九寅时：命宫寅；戊寅土五局，紫微、天府同在寅（紫府同宫 0）；
    // 左辅午、右弼申在命宫三方四正（君臣庆会 1）。吉星比率低于 50 时吉格破格，都不列出。
    // 庚午年二月廿四未时：命宫申；甲申水二局，紫微丑：天机子、天同申，天府卯：太阴辰、天梁申（机月同梁 3）；
    // 天同化忌坐命，禄存在申，擎羊酉、陀罗未夹命（羊陀夹忌 13），凶格不论比率都列出。
    @Test
    public void auspiciousPatternsNeedTheScoreInauspiciousOnesDoNot() {
        ChartData ziFu = chart(1990, 4, 4, 4);
        assertEquals(Arrays.asList(0, 1), new GeJuPanDuan(ziFu).getGeJuIndex(80f));
        assertEquals(Collections.emptyList(), new GeJuPanDuan(ziFu).getGeJuIndex(30f));

        ChartData jiYue = chart(1990, 3, 20, 14);
        assertEquals(Arrays.asList(3, 13), new GeJuPanDuan(jiYue).getGeJuIndex(80f));
        assertEquals(Arrays.asList(13), new GeJuPanDuan(jiYue).getGeJuIndex(30f));
    }
}
