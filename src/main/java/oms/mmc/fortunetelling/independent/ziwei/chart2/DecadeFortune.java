package oms.mmc.fortunetelling.independent.ziwei.chart2;

/**
 * The decade layer (大限) of a chart.
 */
public class DecadeFortune extends Chart {
   int daXianIndex;

   DecadeFortune(Chart chart) {
      super(chart);
   }
}
