package oms.mmc.fortunetelling.independent.ziwei.chart2;

import oms.mmc.fortunetelling.independent.ziwei.model.BaseChart;
import oms.mmc.numerology.Lunar;

/**
 * What the natal chart tells: every chart, natal or flow, answers these from its natal chart.
 */
public abstract class NatalChartInfo extends BaseChart {

   abstract ChartData getNatal();

   // The ming palace of this chart's own layer.
   public abstract int getMingGongIndex();

   public Lunar getLunar() {
      return this.getNatal().lunar;
   }

   public int getGender() {
      return this.getNatal().gender;
   }

   public Palace getPalace(int index) {
      return this.getNatal().palaces.get(index);
   }

   public int getShenGongIndex() {
      return this.getNatal().shenPalace;
   }

   public String getMingJuName() {
      return this.getNatal().wuXingName;
   }

   public String getYinYang() {
      return this.getNatal().yinYangName;
   }

   public String getMingZhuName() {
      return this.getNatal().mingZhu;
   }

   public String getShengZhuName() {
      return this.getNatal().shenZhu;
   }

   public int getZiNianDouJun() {
      return this.getNatal().douJunIndex;
   }

   // The natal transformation of the star keyed "sihua_" + its id, or null.
   public Star getSihua(String key) {
      return this.getNatal().siHua.get(key);
   }

   public int getHourIndex() {
      return this.getLunar().getLunarTime();
   }

   // A leap month counts as the month after it, as in fillChart.
   public int getLunarMonth() {
      int lunarMonth = this.getLunar().getLunarMonth();
      return lunarMonth > 12 ? lunarMonth - 11 : lunarMonth;
   }
}
