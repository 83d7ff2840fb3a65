/*
 * Checks the natal charts ZiweiChartFactory builds from a Gregorian birth time, after
 * CalendarUtils converts it to lunar. The cases are a yang male and a yang female with the same
 * birth time, a yin female born in the late 子 hour, and a birth in a leap month. The asserts cover
 * the 命 and 身 palace indexes, the 局, the 命主 and 身主, star palaces and brightness, decade age ranges
 * and the four transformations. chart turns a 1-based month into a Calendar, and star finds a star
 * by name in one palace.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.numerology.CalendarUtils;

/**
 * The natal rules, with the expected values worked out by hand from the standard tables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZiweiChartFactoryTest {

   /**
    * The month is 1-based and shifted for Calendar; clear() leaves no stray seconds.
    */
   private static ChartData chart(int year, int month, int day, int hour, int minute, int gender) {
      Context context = RuntimeEnvironment.getApplication();
      Calendar cal = Calendar.getInstance();
      cal.clear();
      cal.set(year, month - 1, day, hour, minute);
      return ZiweiChartFactory.getInstance(context).createChart(context, CalendarUtils.toLunar(cal), gender);
   }

   /**
    * Scans only the stars of the given palace; a missing star fails with its name and palace,
    * rather than a NullPointerException.
    */
   private static Star star(ChartData chart, int branch, String name) {
      for (Star star : chart.getPalace(branch).getStars()) {
         if (star.getName().equals(name)) {
            return star;
         }
      }
      throw new AssertionError(name + " not in palace " + branch);
   }

   // 庚午年四月廿三巳时，男：命宫子、身宫戌；戊子霹雳火，火六局；
   // 23 日借 1 得 24/6=4，寅起数四为巳，借数为奇退一为辰：紫微辰，天府子。
   // 紫微在辰为得地。阳男顺行，子宫 6-15 起，丑宫 16-25。庚干四化：阳禄、武权、阴科、同忌。
   @Test
   public void natalChartOfAYangMale() {
      ChartData chart = chart(1990, 5, 17, 10, 30, 1);
      assertEquals(0, chart.getMingGongIndex());
      assertEquals(10, chart.getShenGongIndex());
      assertEquals("火六局", chart.getMingJuName());
      assertEquals("阳", chart.getYinYang());
      assertEquals("贪狼", chart.getMingZhuName());
      assertEquals("火星", chart.getShengZhuName());
      assertEquals("命宫", chart.getPalace(0).getName());
      assertEquals("兄弟", chart.getPalace(11).getName());
      assertEquals(4, chart.getStar("0").getPalaceIndex());
      assertEquals(0, chart.getStar("6").getPalaceIndex());
      // Brightness 8 and the level name 得 belong to the same star in palace 4.
      assertEquals(8, star(chart, 4, "紫微").getBrightness());
      assertEquals("得", star(chart, 4, "紫微").getLevelName());
      // Each range is a two-element array holding a decade's first and last age, e.g. 6 to 15.
      assertArrayEquals(new int[] {6, 15}, chart.getPalace(0).getDaxianRange());
      assertArrayEquals(new int[] {16, 25}, chart.getPalace(1).getDaxianRange());
      assertEquals("化禄", star(chart, 1, "太阳").getHua().getName());
      assertEquals("化权", star(chart, 0, "武曲").getHua().getName());
      assertEquals("化科", star(chart, 1, "太阴").getHua().getName());
      assertEquals("化忌", star(chart, 11, "天同").getHua().getName());
      // assertSame checks that getSihua returns the very object attached to the star, not an equal
      // copy.
      assertSame(star(chart, 1, "太阳").getHua(), chart.getSihua("sihua_2"));
   }

   // 阳女逆行：子宫仍是 6-15，下一限在亥。
   @Test
   public void decadesOfAYangFemaleRunBackward() {
      // Same birth time with gender 0: the first decade stays in palace 0, and the next one goes
      // backward to palace 11.
      ChartData chart = chart(1990, 5, 17, 10, 30, 0);
      assertArrayEquals(new int[] {6, 15}, chart.getPalace(0).getDaxianRange());
      assertArrayEquals(new int[] {16, 25}, chart.getPalace(11).getDaxianRange());
   }

   // 乙丑年九月二十子时，女：命身同在戌；丙戌屋上土，土五局；20/5=4，寅起数四：紫微巳，天府亥。
   // 命主禄存（戌），身主天相（丑年）。阴女顺行，戌宫 5-14，亥宫 15-24。
   // 乙干四化：机禄、梁权、紫科、阴忌。
   @Test
   public void natalChartOfAYinFemaleBornAtLateZi() {
      // 23:10 falls in the late 子 hour, which the expected values treat as described in the
      // comment above.
      ChartData chart = chart(1985, 11, 2, 23, 10, 0);
      assertEquals(10, chart.getMingGongIndex());
      assertEquals(10, chart.getShenGongIndex());
      assertEquals("土五局", chart.getMingJuName());
      assertEquals("阴", chart.getYinYang());
      assertEquals("禄存", chart.getMingZhuName());
      assertEquals("天相", chart.getShengZhuName());
      assertEquals(5, chart.getStar("0").getPalaceIndex());
      assertEquals(11, chart.getStar("6").getPalaceIndex());
      assertArrayEquals(new int[] {5, 14}, chart.getPalace(10).getDaxianRange());
      assertArrayEquals(new int[] {15, 24}, chart.getPalace(11).getDaxianRange());
      assertEquals("化禄", star(chart, 4, "天机").getHua().getName());
      assertEquals("化权", star(chart, 4, "天梁").getHua().getName());
      assertEquals("化科", star(chart, 5, "紫微").getHua().getName());
      assertEquals("化忌", star(chart, 0, "太阴").getHua().getName());
   }

   // 1990-07-01 08:00 是闰五月初九辰时：闰月作六月，寅起六月为未，逆数辰时到卯为命宫，顺数到亥为身宫；
   // 左辅辰起正月顺行，六月在酉。
   @Test
   public void leapMonthCountsAsTheNextMonth() {
      ChartData chart = chart(1990, 7, 1, 8, 0, 1);
      // This checks the month value as the lunar date stores it; the palace placement below
      // follows the comment's reading of the leap month.
      assertEquals(17, chart.getLunar().getLunarMonth());
      assertEquals(3, chart.getMingGongIndex());
      assertEquals(11, chart.getShenGongIndex());
      // Star "18" is expected in palace 9.
      assertEquals(9, chart.getStar("18").getPalaceIndex());
   }
}
