/*
 * Builds one natal chart for a male born in 1990 and derives year layers from it for several
 * years. It checks the year and decade palaces, the year's doujun and the four-transformation
 * stars of the decade and the year. A year before the birth year returns null.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
 * The decade and year layers, with the expected values worked out by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YearlyFortuneTest {

   // 庚午年四月廿三巳时男：命宫子，火六局，阳男顺行，子 6-15、丑 16-25、寅 26-35、卯 36-45。
   // 2015 乙未年虚岁 26，大限在寅；庚年五虎遁起戊寅，戊干：贪狼化禄、太阴化权、天机化忌。
   // 流年命宫在未，兄弟在午；流年斗君：未起正月逆数到四月为辰，辰起子时顺数到巳时为酉。
   // 乙干流年四化：天机化禄、天梁化权、紫微化科、太阴化忌。
   // 2025 虚岁 36 大限进卯；1991 虚岁 2 未到首限，取子宫；1989 在生年之前，没有流年盘。
   @Test
   public void yearAndDecadeLayersOfAYangMale() {
      Context context = RuntimeEnvironment.getApplication();
      Calendar cal = Calendar.getInstance();
      cal.clear();
      // Month 4 is May, since Calendar months are 0-based; gender 1 is passed to createChart.
      cal.set(1990, 4, 17, 10, 30);
      ZiweiChartFactory factory = ZiweiChartFactory.getInstance(context);
      ChartData natal = factory.createChart(context, CalendarUtils.toLunar(cal), 1);

      YearlyFortune year = factory.createLiuNianFortune(natal, 2015);
      assertEquals(2015, year.getYear());
      // For 2015, the year index and the year's 命 palace both come out as 7.
      assertEquals(7, year.getYearIndex());
      assertEquals(7, year.getMingGongIndex());
      assertEquals("年命", year.getLiuNianPalace(7).getName());
      assertEquals("年兄", year.getLiuNianPalace(6).getName());
      assertEquals(9, year.getLiunianDoujun());
      assertEquals("大命", year.getDaXianPalace(2).getName());
      assertEquals("大兄", year.getDaXianPalace(1).getName());
      // The decade palace is palace 2; the decade's transformations follow from its stem, index 4
      // here.
      assertEquals(4, natal.getPalace(2).getTianGanIndex());
      // last returns a star name's final character, which is the kind of transformation, e.g. 禄.
      assertEquals('禄', last(year.getDaxianSihua("sihua_8")));
      assertEquals('权', last(year.getDaxianSihua("sihua_7")));
      assertEquals('忌', last(year.getDaxianSihua("sihua_1")));
      assertEquals('禄', last(year.getLiunianSihua("sihua_1")));
      assertEquals('权', last(year.getLiunianSihua("sihua_11")));
      assertEquals('科', last(year.getLiunianSihua("sihua_0")));
      assertEquals('忌', last(year.getLiunianSihua("sihua_7")));

      // In 2025 the decade moves on to palace 3; in 1991 it is still palace 0.
      assertEquals("大命", factory.createLiuNianFortune(natal, 2025).getDaXianPalace(3).getName());
      assertEquals("大命", factory.createLiuNianFortune(natal, 1991).getDaXianPalace(0).getName());
      // 1989 is before the birth year, so no year layer is made.
      assertNull(factory.createLiuNianFortune(natal, 1989));
   }

   /**
    * This throws on an empty name, since charAt(-1) is out of range.
    */
   private static char last(Star star) {
      return star.getName().charAt(star.getName().length() - 1);
   }
}
