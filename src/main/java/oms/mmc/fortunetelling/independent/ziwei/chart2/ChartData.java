/*
 * Stores the natal facts that NatalChartInfo's getters read for every layer stacked above it.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart2;

import oms.mmc.numerology.Lunar;

/**
 * The natal chart (命盘), filled in by ZiweiChartFactory.fillChart.
 */
public class ChartData extends Chart {
   final Lunar lunar;
   final int gender;
   int shenPalace;
   int yinYang;
   String yinYangName;
   int wuXingJu;
   String wuXingName;
   int douJunIndex;
   String mingZhu;
   String shenZhu;

   public ChartData(Lunar lunar, int gender) {
      // A null base makes this the bottom layer, where findLayer and getStar stop.
      super(null);
      this.lunar = lunar;
      this.gender = gender;
   }
}
