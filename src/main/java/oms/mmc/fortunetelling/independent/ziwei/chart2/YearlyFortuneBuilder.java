package oms.mmc.fortunetelling.independent.ziwei.chart2;

class YearlyFortuneBuilder extends YearlyFortune {

   YearlyFortuneBuilder(YearFortune yearFortune) {
      super(yearFortune);
   }
}
