package oms.mmc.fortunetelling.independent.ziwei.chart2;

/**
 * The decade layer (大限) of a chart.
 */
public class YearFortune extends Chart {
   int daXianIndex;

   YearFortune(Chart chart) {
      super(chart);
   }
}
