/*
 * Adds nothing to YearlyFortune: a year layer built on a decade layer.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart2;

class YearlyFortuneBuilder extends YearlyFortune {

   YearlyFortuneBuilder(DecadeFortune decadeFortune) {
      super(decadeFortune);
   }
}
