/*
 * Holds one palace of a chart layer: its branch, stem, name, decade ages, 小限 ages, four ring stars
 * and star list. Package code sets these, and callers read them through the getters.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart2;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the twelve palaces of a chart; palace i stands on branch i.
 */
public class Palace {
   String name;
   final int index;
   int tianGan;
   int[] daXianAges;
   // -1 while no 小限 age falls on this palace.
   int xiaoXianAge = -1;
   int[] xiaoXianAges;
   Star changShengStar;
   Star boShiStar;
   Star suiQianStar;
   Star jiangQianStar;
   final List<Star> stars = new ArrayList<>();

   /**
    * The Chart constructor makes palaces 0 to 11 in order, so a palace's list position equals its
    * branch.
    */
   Palace(int index) {
      this.index = index;
   }

   public String getName() {
      return this.name;
   }

   public int getDiZhiIndex() {
      return this.index;
   }

   public int getTianGanIndex() {
      return this.tianGan;
   }

   /**
    * Returns the live list, not a copy; Chart.addStar appends to it, and changes made by callers
    * show in the palace.
    */
   public List<Star> getStars() {
      return this.stars;
   }

   public int[] getDaxianRange() {
      return this.daXianAges;
   }

   public int[] getAges() {
      return this.xiaoXianAges;
   }

   public int getLiuNian() {
      return this.xiaoXianAge;
   }

   public Star getChangSheng() {
      return this.changShengStar;
   }

   public Star getBoshi() {
      return this.boShiStar;
   }

   public Star getSuiqian() {
      return this.suiQianStar;
   }

   public Star getJiangQian() {
      return this.jiangQianStar;
   }
}
