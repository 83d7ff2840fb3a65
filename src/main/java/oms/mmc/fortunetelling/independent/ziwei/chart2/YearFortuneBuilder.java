package oms.mmc.fortunetelling.independent.ziwei.chart2;

class YearFortuneBuilder extends YearFortune {

   YearFortuneBuilder(Chart chart) {
      super(chart);
   }
}
