package oms.mmc.fortunetelling.independent.ziwei.chart2;

/**
 * The flow-year layer (流年), built on a decade layer.
 */
public class YearlyFortune extends Chart {
   int year;
   int age;
   int douJun;

   YearlyFortune(DecadeFortune decadeFortune) {
      super(decadeFortune);
   }
}
