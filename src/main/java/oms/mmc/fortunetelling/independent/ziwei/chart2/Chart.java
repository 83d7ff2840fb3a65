package oms.mmc.fortunetelling.independent.ziwei.chart2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One layer of a chart: the natal chart, or a decade, year, month or day layer built on the layer
 * below it. Each layer has its own twelve palaces, stars and transformations; a star not found in
 * a layer is looked for in the layers below.
 */
public abstract class Chart extends NatalChartInfo {
   // The layer this one is built on; null for the natal chart.
   final Chart base;
   final List<Palace> palaces = new ArrayList<>();
   // Stars by id, including those not in a palace list (added with index -1).
   final Map<String, Star> stars = new HashMap<>();
   // Transformations by "sihua_" + the id of the star they transform.
   final Map<String, Star> siHua = new HashMap<>();
   Star[] siHuaStars;
   int mingPalace;
   // Stem and branch of the layer's year, month or day.
   int tianGan;
   int diZhi;

   Chart(Chart base) {
      this.base = base;
      for(int i = 0; i < 12; ++i) {
         this.palaces.add(new Palace(i));
      }
   }

   private <T extends Chart> T findLayer(Class<T> type) {
      for(Chart chart = this; chart != null; chart = chart.base) {
         if (type.isInstance(chart)) {
            return type.cast(chart);
         }
      }

      return null;
   }

   ChartData getNatal() {
      return this.findLayer(ChartData.class);
   }

   public int getMingGongIndex() {
      return this.mingPalace;
   }

   public Star getStar(String id) {
      Star star = this.stars.get(id);
      return star == null && this.base != null ? this.base.getStar(id) : star;
   }

   // index is a branch, or -1 for a star kept out of the palace lists.
   public void addStar(int index, Star star) {
      if (star != null) {
         this.stars.put(String.valueOf(star.getId()), star);
         if (index >= 0) {
            this.palaces.get(index).stars.add(star);
         }
      }
   }

   public void setSiHua(String id, Star siHuaStar) {
      this.siHua.put("sihua_" + id, siHuaStar);
      this.stars.put(String.valueOf(siHuaStar.getId()), siHuaStar);
   }

   public Palace getDaXianPalace(int index) {
      return this.findLayer(DecadeFortune.class).palaces.get(index);
   }

   public Palace getLiuNianPalace(int index) {
      return this.findLayer(YearlyFortune.class).palaces.get(index);
   }

   public Palace getLiuYuePalace(int index) {
      return this.findLayer(MonthFortune.class).palaces.get(index);
   }

   public Palace getLiuRiPalace(int index) {
      return this.findLayer(ZiweiChart.class).palaces.get(index);
   }

   public Star getDaxianSihua(String key) {
      return this.findLayer(DecadeFortune.class).siHua.get(key);
   }

   public Star getLiunianSihua(String key) {
      return this.findLayer(YearlyFortune.class).siHua.get(key);
   }

   public Star getLiuyueSihua(String key) {
      return this.findLayer(MonthFortune.class).siHua.get(key);
   }

   public Star getLiuriSihua(String key) {
      return this.findLayer(ZiweiChart.class).siHua.get(key);
   }

   public int getYear() {
      return this.findLayer(YearlyFortune.class).year;
   }

   // The branch of the flow year.
   public int getYearIndex() {
      return this.findLayer(YearlyFortune.class).diZhi;
   }

   // The branch of the first lunar month of the flow year.
   public int getLiunianDoujun() {
      return this.findLayer(YearlyFortune.class).douJun;
   }
}
