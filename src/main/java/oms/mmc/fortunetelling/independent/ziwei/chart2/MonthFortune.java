package oms.mmc.fortunetelling.independent.ziwei.chart2;

/**
 * The flow-month layer (流月), built on a flow-year layer.
 */
public class MonthFortune extends Chart {
   int lunarMonth;

   MonthFortune(YearlyFortune yearlyFortune) {
      super(yearlyFortune);
   }
}
