/*
 * Adds nothing to ZiweiChart: a day layer built on a month layer.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart2;

class DayFortuneBuilder extends ZiweiChart {

   DayFortuneBuilder(MonthFortune monthFortune) {
      super(monthFortune);
   }
}
