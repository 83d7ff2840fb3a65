package oms.mmc.fortunetelling.independent.ziwei.chart2;

import java.util.Map;

/**
 * The flow-day layer (流日), the top of a full chart: natal, decade, year, month and day.
 */
public class ZiweiChart extends Chart {
   int lunarDay;

   ZiweiChart(MonthFortune monthFortune) {
      super(monthFortune);
   }

   // The day's four transformed stars: copies of 禄, 权, 科 and 忌 hosts, each holding its
   // transformation.
   public Star[] getSpecialStars() {
      return this.siHuaStars;
   }

   // The stars of each layer by id, transformations included.
   public Map<String, Star> getNatalStarMap() {
      return this.getNatal().stars;
   }

   public Map<String, Star> getDaXianStarMap() {
      return this.base.base.base.stars;
   }

   public Map<String, Star> getLiuNianStarMap() {
      return this.base.base.stars;
   }

   public Map<String, Star> getLiuYueStarMap() {
      return this.base.stars;
   }

   public Map<String, Star> getLiuRiStarMap() {
      return this.stars;
   }
}
