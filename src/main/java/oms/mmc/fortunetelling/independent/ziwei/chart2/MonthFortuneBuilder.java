/*
 * Adds nothing to MonthFortune: a month layer built on a year layer.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart2;

class MonthFortuneBuilder extends MonthFortune {

   MonthFortuneBuilder(YearlyFortune yearlyFortune) {
      super(yearlyFortune);
   }
}
