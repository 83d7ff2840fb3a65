/*
 * Adds nothing to DecadeFortune: a decade layer built on the given chart.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart2;

class DecadeFortuneBuilder extends DecadeFortune {

   DecadeFortuneBuilder(Chart chart) {
      super(chart);
   }
}
