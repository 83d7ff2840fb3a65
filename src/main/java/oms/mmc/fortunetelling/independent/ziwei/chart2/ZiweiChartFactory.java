/*
 * Builds a twelve-palace chart from a lunar date, an hour index and a gender, then derives decade,
 * yearly, monthly and daily overlays from it. fillChart first fixes the ming and shen palaces from
 * lunar month and hour, then the year stem and branch, a yin-yang value and a wuXingJu value from
 * 0 to 4. Many small calculators then turn these into branch indexes from 0 to 11, and star
 * templates looked up by string id are placed at those branches. createLiuNianFortune calls
 * createDecadeFortune, createMonthFortune takes a YearlyFortune and createDayFortune takes a
 * MonthFortune, so the overlays stack in that order. The constructor loads fixed lookup tables,
 * Android string-array resources and the star map, and one factory is shared through a weak
 * reference.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart2;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.independent.ziwei.data.StarMapLoader;
import oms.mmc.numerology.GanZhiCalendar;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.Log;
import oms.mmc.ziwei.core.R;

/**
 * Apart from calcAgeRangeBranches, which reads the current year, the calc methods only do index
 * arithmetic over tables fixed in the constructor and return new arrays; the place and apply
 * methods change the chart or builder passed in.
 */
public class ZiweiChartFactory {
   /**
    * A weak reference, so the factory with its tables and star map can be collected once no caller
    * holds it; getInstance then builds a new one.
    */
   private static WeakReference<ZiweiChartFactory> instanceCache;
   private final String starIdZero = "0";
   private final String starIdEightySix = "86";
   private final String starIdEightySeven = "87";
   private final String starIdSix = "6";
   private final String starIdNinetyOne = "91";
   /**
    * Index i of this array pairs with entry i of calcFiveStarBranches, so both must keep five
    * entries in the same order.
    */
   private final String[] starIdsOneToFive = new String[]{"1", "2", "3", "4", "5"};
   /**
    * Paired by index with the seven branches from calcSevenStarBranches.
    */
   private final String[] starIdsSevenToThirteen = new String[]{"7", "8", "9", "10", "11", "12", "13"};
   /**
    * Its length sizes the calcYearStemStars result, so it must not exceed the nine columns of each
    * yearStemPalaceTable row.
    */
   private final String[] stemStarIds = new String[]{"14", "22", "23", "20", "21", "40", "41", "114", "115"};
   /**
    * The four yearStemStarIds arrays are used by the decade, yearly, monthly and daily fortunes in
    * that order, each taking the first five calcYearStemStars entries for that layer's stem.
    */
   private final String[] yearStemStarIdsA = new String[]{"120", "121", "122", "123", "124"};
   private final String[] yearStemStarIdsB = new String[]{"131", "132", "133", "134", "135"};
   private final String[] yearStemStarIdsC = new String[]{"142", "143", "144", "145", "146"};
   private final String[] yearStemStarIdsD = new String[]{"153", "154", "155", "156", "157"};
   /**
    * Its length sizes calcYearMonthStars: the first nine ids are placed by year branch and the
    * last one by month branch.
    */
   private final String[] monthStarIds = new String[]{"48", "51", "52", "36", "37", "44", "45", "60", "61", "15"};
   /**
    * Matches the eight columns of lunarMonthTable; the positions of the first two ids also seed
    * calcDayStarBranches.
    */
   private final String[] lunarMonthStarIds = new String[]{"18", "19", "49", "50", "46", "47", "53", "54"};
   /**
    * Sized for calcYearStemBranches: the first two entries come from the ming and shen palaces,
    * the other three from palaceOffsetTable.
    */
   private final String[] yearStarIds = new String[]{"42", "43", "59", "116", "117"};
   private final String[] dayStarIds = new String[]{"38", "39", "34", "35"};
   private final String[] hourStarIds = new String[]{"17", "16", "24", "25", "27", "26", "32", "33"};
   /**
    * The four id pairs from here to dayLaterStarIds are placed at the branches in rows 0 and 1 of
    * yearSiHuaIndexTable, for the decade, yearly, monthly and daily layers.
    */
   private final String[] palaceStarIdsA = new String[]{"119", "118"};
   private final String[] liuNianStarIds = new String[]{"130", "129"};
   private final String[] liuYueStarIds = new String[]{"141", "140"};
   private final String[] dayLaterStarIds = new String[]{"152", "151"};
   /**
    * Each of the five transform id arrays holds four ids, and id i goes with column i of
    * palaceStarIndexTable, the star it attaches to.
    */
   private final String[] siHuaStarIds;
   private final String[] daXianSiHuaStarIds;
   private final String[] liuNianSiHuaStarIds;
   private final String[] liuYueSiHuaStarIds;
   private final String[] liuRiSiHuaStarIds;
   /**
    * The four twelve-id rings from here to jiangQianStarIds are indexed per palace by
    * calcPalaceOrder, calcPalaceBranches, calcBranchRing and calcSeasonStars respectively.
    */
   private final String[] changShengStarIds;
   private final String[] boShiStarIds;
   private final String[] suiQianStarIds;
   private final String[] jiangQianStarIds;
   /**
    * Rows are chosen by year stem mod 5 and columns by ming palace pair (branch / 2); all values
    * lie in 2..6, so calcSiHuaIndex returns 0..4.
    */
   private final int[][] stemMonthTable;
   /**
    * Each entry equals (4 - branch) mod 12, a reflection of the branch: 0 gives 4, 5 gives 11, 6
    * gives 10.
    */
   private final int[] monthBranchOffsets;
   /**
    * Ten rows indexed by stem, nine columns in the order of stemStarIds, each value a branch.
    */
   private final int[][] yearStemPalaceTable;
   /**
    * Rows 0 to 8 are read at the year branch and row 9 at the month branch, each giving a branch.
    */
   private final int[][] branchSequenceTable;
   /**
    * Row is lunar month minus one, columns follow lunarMonthStarIds.
    */
   private final int[][] lunarMonthTable;
   /**
    * calcYearStemBranches reads rows 2 to 4 at the year branch.
    */
   private final int[][] palaceOffsetTable;
   /**
    * Row is a stem index; the four values are star ids written as numbers and turned into strings
    * for chart lookups.
    */
   private final int[][] palaceStarIndexTable;
   /**
    * Rows of this table and of hourPalaceTableB are chosen by year branch mod 4 and columns by
    * hour index.
    */
   private final int[][] hourPalaceTableA;
   private final int[][] hourPalaceTableB;
   /**
    * calcPalaceOrder reads only row 0, at column (0 or 1) + 2 * wuXingJu, which is why ten columns
    * cover wuXingJu 0..4.
    */
   private final int[][] stemBranchTable;
   /**
    * Fourteen rows for star ids "0" to "13", columns by palace branch; values index wangDuNames.
    */
   private final int[][] starBrightnessTable;
   /**
    * Row 0 is read at the ming palace and row 1 at the year branch; the values are star ids whose
    * names become mingZhu and shenZhu.
    */
   private final int[][] siHuaPalaceTable;
   /**
    * Each row is the sequence 0..11 shifted by two more than the row before; columns 0 to 9 are
    * searched by stem and columns 10 and 11 hold the result.
    */
   private final int[][] branchRotationTable;
   private final int[][] starFlagTable;
   /**
    * Rows 0 to 13 serve star ids "14" to "27" and row 14 serves id "49"; a value of -1 leaves that
    * star without a brightness name.
    */
   private final int[][] baXingTable;
   /**
    * Two rows indexed by stem; each value is the branch where one star of the layer's id pair
    * goes.
    */
   private final int[][] yearSiHuaIndexTable;
   private final String[] xianTianGongNames;
   private final String[] tianGanNames;
   /**
    * Its length is the modulus of wrapDiZhiIndex, and the code's twelve-slot arrays and loops rely
    * on it having twelve entries.
    */
   private final String[] diZhiNames;
   private final String[] wuXingNames;
   private final String[] yinYangNames;
   private final String[] wangDuNames;
   private final String[] daXianGongNames;
   private final String[] liuNianGongNames;
   private final String[] liuYueGongNames;
   private final String[] liuRiGongNames;
   /**
    * Templates keyed by id; they are not handed out directly, since findStar returns copies.
    */
   private Map<String, Star> starMap;

   // Spreads the ten ages of each decade over the palaces, walking from the ming palace.
   private int[][] calcDecadeRangesReversed(int[][] ages, int mingPalace, int yinYang, int gender) {
      // Result is [palace branch][slot]; counts holds the next free slot for each palace.
      int[][] xiaoXianAges = new int[12][10];
      int[] counts = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
      // True when the 0/1 values of yinYang and gender differ, and then the walk runs toward lower
      // branch indexes.
      boolean forward = yinYang == 0 && gender == 1 || yinYang == 1 && gender == 0;
      int direction = forward ? -1 : 1;

      for(int i = 0; i < 12; ++i) {
         int palace = this.wrapDiZhiIndex(i * direction + mingPalace);
         // The decade's first age, read from calcDecadeRanges output, which is indexed by branch.
         int firstAge = ages[palace][0];

         for(int j = 0; j < 10; ++j) {
            // Decade i starts at ming + i*d and its ten years go to ming + (i + j)*d, so for each
            // j exactly one decade hits each palace and every palace ends with exactly ten ages;
            // e.g. with d = 1 and a decade starting at age 6 on palace 2, ages 6..15 land on
            // palaces 2..11.
            int targetBranch = this.wrapDiZhiIndex(j * direction + palace);
            xiaoXianAges[targetBranch][counts[targetBranch]] = firstAge + j;
            counts[targetBranch]++;
         }
      }

      return xiaoXianAges;
   }

   // Maps any value, negative ones included, into [0, m).
   public static int wrapModulo(int n, int m) {
      // Adding |n| * m makes the sum non-negative before the remainder: n = -3, m = 12 gives 33 %
      // 12 = 9.
      return (Math.abs(n) * m + n) % m;
   }

   private int wrapDiZhiIndex(int n) {
      // Same wrap with the branch count as modulus: -1 gives 11 and 13 gives 1.
      return (Math.abs(n) * this.diZhiNames.length + n) % this.diZhiNames.length;
   }

   private int wrapTianGanIndex(int n) {
      // Wraps with the stem count, so with ten stems -2 gives 8 and 12 gives 2.
      return (Math.abs(n) * this.tianGanNames.length + n) % this.tianGanNames.length;
   }

   private int wrapGongIndex(int n) {
      // All five name rotations use this modulus, so the other palace-name arrays are read as if
      // they had the same length as xianTianGongNames.
      return (Math.abs(n) * this.xianTianGongNames.length + n) % this.xianTianGongNames.length;
   }

   public static int yearAge(int liunianyear, int curYear) {
      // Counts the start year as age 1: a start year of 1990 gives 1 in 1990 and 11 in 2000.
      return curYear - liunianyear + 1;
   }

   /**
    * Reads each star's current palace, so it must run after those stars are placed; a missing star
    * is logged and skipped rather than stopping the loop.
    */
   private void applyBaXingStars(ChartData chart) {
      Star star = null;
      String id = "";

      for(int i = 0; i < 14; ++i) {
         id = String.valueOf(i + 14);
         star = chart.getStar(id);
         if (star == null) {
            Log.error("getBaXing star == null, id=" + (i + 14));
         } else {
            // Row i pairs with star id i + 14 and the column is the palace the star sits in.
            star.brightness = this.baXingTable[i][star.palaceIndex];
            if (star.brightness > -1) {
               star.brightnessName = this.wangDuNames[star.brightness];
            }
         }
      }

      id = "49";
      star = chart.getStar(id);
      if (star == null) {
         Log.error("getBaXing star == null, id=49");
      } else {
         star.brightness = this.baXingTable[14][star.palaceIndex];
         if (star.brightness > -1) {
            star.brightnessName = this.wangDuNames[star.brightness];
         }
      }

   }

   private int calcLunarDayOffset(int day, int wuXingJu) {
      // wuXingJu is 0..4 here, so the divisor is 2..6 and the loop below ends within divisor - 1
      // steps.
      int jiShu = wuXingJu + 2;
      int borrow = 0;

      // Finds the smallest borrow that makes day + borrow a multiple of the divisor.
      while((day + borrow) % jiShu != 0) {
         ++borrow;
      }

      int quotient = (day + borrow) / jiShu;
      // An even borrow is added to the quotient and an odd one subtracted: day 5 with wuXingJu 1
      // gives divisor 3, borrow 1, quotient 2, offset 1 and result 2; day 4 with divisor 2 gives
      // borrow 0, offset 2 and result 3.
      int offset = borrow % 2 == 0 ? borrow + quotient : quotient - borrow;
      return this.wrapDiZhiIndex(offset + 1);
   }

   /**
    * Each star steps back from the previous one by 1, 2, 1, 1 and 3 branches: from branch 2 the
    * five branches are 1, 11, 10, 9 and 6.
    */
   private int[] calcFiveStarBranches(int lunarDayBranch) {
      if (lunarDayBranch == -1) {
         Log.warn("参数有误,没有找到该地支的值");
         return null;
      } else {
         int[] fiveStars = new int[]{-1, -1, -1, -1, -1};
         fiveStars[0] = this.wrapDiZhiIndex(lunarDayBranch - 1);
         fiveStars[1] = this.wrapDiZhiIndex(fiveStars[0] - 2);
         fiveStars[2] = this.wrapDiZhiIndex(fiveStars[1] - 1);
         fiveStars[3] = this.wrapDiZhiIndex(fiveStars[2] - 1);
         fiveStars[4] = this.wrapDiZhiIndex(fiveStars[3] - 3);
         return fiveStars;
      }
   }

   /**
    * Reflects the branch through monthBranchOffsets: branch 2 stays 2 and branch 6 becomes 10; -1
    * is logged and passed back as -1.
    */
   private int calcMonthBranchOffset(int fiveStarBranch) {
      int monthBranch = -1;
      if (fiveStarBranch == -1) {
         Log.warn("参数有误,没有找到该地支的值");
      } else {
         monthBranch = this.monthBranchOffsets[fiveStarBranch];
      }

      return monthBranch;
   }

   /**
    * The first six stars take the six branches after monthBranch and the seventh sits ten past it:
    * from 10 they are 11, 0, 1, 2, 3, 4 and 8.
    */
   private int[] calcSevenStarBranches(int monthBranch) {
      if (monthBranch == -1) {
         Log.warn("参数有误,没有找到该地支的值");
         return null;
      } else {
         int[] sevenStars = new int[7];

         for(int i = 0; i < sevenStars.length - 1; ++i) {
            sevenStars[i] = this.wrapDiZhiIndex(monthBranch + i + 1);
         }

         sevenStars[6] = this.wrapDiZhiIndex(monthBranch + 10);
         return sevenStars;
      }
   }

   private int[] calcStemPalaceStars(int yearStem) {
      if (yearStem == -1) {
         Log.warn("传入参数有误,没有找到该干位");
         return null;
      } else {
         // With ten stems this is yearStem mod 5, so stems five apart give the same palace stems.
         int jiShu = yearStem % (this.tianGanNames.length / 2);
         int[] stemPalaceStars = new int[12];
         int ai = -2 - jiShu * 2;

         for(int i = 0; i < stemPalaceStars.length; ++i) {
            int index = this.wrapTianGanIndex(i - ai);
            // The result is indexed by branch and holds stem indexes; branch 2 gets stem (2 + 2 *
            // (yearStem mod 5)) mod 10, so stem 0 puts stems 2, 3, ... on branches 2, 3, ... and
            // wraps to stems 2 and 3 again on branches 0 and 1.
            stemPalaceStars[this.wrapDiZhiIndex(i + 2)] = index;
         }

         return stemPalaceStars;
      }
   }

   /**
    * Ming is 2 + (month - 1) - hour and shen is 2 + (month - 1) + hour, each folded into 0..11:
    * month 3 with hour 5 gives ming 11 and shen 9, and month 1 with hour 0 puts both on 2.
    */
   private int[] calcMingShenPalaces(int lunarMonth, int hourIndex) {
      int[] mingShenPalaces = new int[2];
      int monthOffset = lunarMonth - 1;
      int index = 2 - hourIndex + monthOffset;
      if (index < 0) {
         do {
            index += this.diZhiNames.length;
         } while(index < 0);
      } else if (index >= this.diZhiNames.length) {
         do {
            index -= this.diZhiNames.length;
         } while(index >= this.diZhiNames.length);
      }

      mingShenPalaces[0] = index;
      index = 2 + hourIndex + monthOffset;
      if (index < 0) {
         do {
            index += this.diZhiNames.length;
         } while(index < 0);
      } else if (index >= this.diZhiNames.length) {
         do {
            index -= this.diZhiNames.length;
         } while(index >= this.diZhiNames.length);
      }

      mingShenPalaces[1] = index;
      return mingShenPalaces;
   }

   private int[] calcOpposingBranches(int lunarDayBranch) {
      // Returns the branches five after and five before: 0 gives 5 and 7.
      int[] opposingBranches = new int[]{this.wrapDiZhiIndex(lunarDayBranch + 5), this.wrapDiZhiIndex(lunarDayBranch - 5)};
      return opposingBranches;
   }

   /**
    * A row matches only when stem and branch have the same parity, as in a stem-branch year; if no
    * row matches, both results stay 0.
    */
   private int[] calcAxisBranches(int yearStem, int yearBranch) {
      int[] axisBranches = new int[2];

      for(int i = 0; i < this.branchRotationTable.length; ++i) {
         if (this.branchRotationTable[i][yearStem] == yearBranch) {
            // Stem 0 with branch 0 matches row 0 and returns 10 and 11; stem 2 with branch 0
            // matches row 1 and returns 8 and 9.
            axisBranches[0] = this.branchRotationTable[i][10];
            axisBranches[1] = this.branchRotationTable[i][11];
            break;
         }
      }

      return axisBranches;
   }

   private int[][] calcDecadeRanges(int wuXingJu, int yinYang, int gender, int mingPalace) {
      int[][] decadeRanges = new int[12][2];
      boolean dir = yinYang == 0 && gender == 1 || yinYang == 1 && gender == 0;

      for(int i = 0; i < decadeRanges.length; ++i) {
         // In the differing yin-yang and gender case, step i from the ming palace gets (12 - i) *
         // 10 extra years, so each later decade lands one palace lower; otherwise it gets i * 10.
         int suiShu = dir ? (i == 0 ? 0 : (decadeRanges.length - i) * 10) : i * 10;
         int index = this.wrapDiZhiIndex(i + mingPalace);
         // The first decade starts at 2 + wuXingJu: with wuXingJu 1 and ming 2, the ming palace
         // gets 3 to 12 and palace 3 gets 13 to 22, or 113 to 122 in the reversed case where
         // palace 1 gets 13 to 22.
         decadeRanges[index][0] = 2 + suiShu + wuXingJu;
         decadeRanges[index][1] = decadeRanges[index][0] + 9;
      }

      return decadeRanges;
   }

   /**
    * fillChart uses this for the small-limit ages when the resource switch is not 0; each palace
    * gets ten ages twelve years apart, starting from a base set by the branch mod 4.
    */
   private int[][] calcDaXianRanges(int diZhiIndex, int gender) {
      if (gender == 0 || gender == 1) {
         if (diZhiIndex == -1) {
            Log.warn("参数有误,没有找到该地支:" + diZhiIndex);
            return null;
         } else {
            int ji = 0;
            switch(diZhiIndex % 4) {
               case 0:
                  ji = 10;
                  break;
               case 1:
                  ji = 7;
                  break;
               case 2:
                  ji = 4;
                  break;
               case 3:
                  ji = 1;
            }

            int[][] daXianRanges = new int[12][10];

            for(int i = 0; i < daXianRanges.length; ++i) {
               for(int j = 0; j < daXianRanges[i].length; ++j) {
                  int age;
                  if (j == 0) {
                     // Gender 0 counts the starting age down by palace and other genders count it
                     // up; diZhiIndex 2 gives a base of 4, so with gender 0 palace 0 starts at 5
                     // and palace 5 at 0, corrected to 12, while with gender 1 palace 0 starts at
                     // 9.
                     if (gender == 0) {
                        age = ji + 1 - i;
                     } else {
                        age = 12 - ji + 1 + i;
                     }

                     // The raw value lies between -9 and 23, so one correction of 12 always brings
                     // it into 1..12.
                     if (age > 12) {
                        age -= 12;
                     } else if (age <= 0) {
                        age += 12;
                     }

                     daXianRanges[i][j] = age;
                  } else {
                     daXianRanges[i][j] = daXianRanges[i][j - 1] + 12;
                  }
               }
            }

            return daXianRanges;
         }
      } else {
         Log.warn("性别参数有误:" + gender);
         return null;
      }
   }

   private int[] calcAgeRangeBranches(int[][] decadeRanges, int liuNianYear, int yinYang, int gender) {
      int[] diZhiIndexes = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
      // Field 1 of Calendar is YEAR, so the result depends on the day the chart is built, not on
      // any date in the chart.
      int curYear = Calendar.getInstance().get(1);
      int age = yearAge(liuNianYear, curYear);
      // Below age 5 every palace keeps -1.
      if (age < 5) {
         return diZhiIndexes;
      } else {
         int decadeIndex;
         for(decadeIndex = 0; decadeIndex < decadeRanges.length; ++decadeIndex) {
            // decadeRanges is indexed by branch, so decadeIndex is the branch of the decade that
            // holds the current age.
            if (age >= decadeRanges[decadeIndex][0] && age <= decadeRanges[decadeIndex][1]) {
               break;
            }
         }

         // no matching decade falls back to the first one
         if (decadeIndex >= decadeRanges.length) {
            decadeIndex = 0;
         }

         int startAge = decadeRanges[decadeIndex][0];
         int endAge = decadeRanges[decadeIndex][1];
         boolean dir = yinYang == 0 && gender == 1 || yinYang == 1 && gender == 0;

         for(int i = 0; i < diZhiIndexes.length; ++i) {
            int diZhiIndex;
            if (dir) {
               // The decade's palace gets startAge and the others count on from it by branch
               // distance; entries past endAge stay -1, so ten palaces get an age and two keep -1.
               diZhiIndex = this.wrapDiZhiIndex(decadeIndex - i) + startAge;
            } else {
               // For the other direction: decadeIndex 2 with ages 6 to 15 gives 6 on palace 2, 7
               // on palace 3 and so on, while palaces 0 and 1 would be 16 and 17 and stay -1.
               diZhiIndex = this.wrapDiZhiIndex(12 - decadeIndex + i) + startAge;
            }

            if (diZhiIndex <= endAge) {
               diZhiIndexes[i] = diZhiIndex;
            }
         }

         return diZhiIndexes;
      }
   }

   private int[] calcYearStemBranches(int yearBranch, int mingPalace, int shenPalace) {
      if (yearBranch == -1) {
         Log.warn("参数错误，没有找到该年干:" + yearBranch);
         return null;
      } else {
         int[] yearStemBranches = new int[this.yearStarIds.length];
         // The first two stars are offset from the ming and shen palaces by the year branch: ming
         // 11 with branch 3 gives 2.
         yearStemBranches[0] = this.wrapDiZhiIndex(mingPalace + yearBranch);
         yearStemBranches[1] = this.wrapDiZhiIndex(shenPalace + yearBranch);

         for(int i = 2; i < yearStemBranches.length; ++i) {
            // Starts at row 2, so rows 0 and 1 of palaceOffsetTable are not read.
            yearStemBranches[i] = this.palaceOffsetTable[i][yearBranch];
         }

         return yearStemBranches;
      }
   }

   /**
    * Copies one row of yearStemPalaceTable; the fortune builders read only its first five entries.
    */
   private int[] calcYearStemStars(int yearStem) {
      if (yearStem == -1) {
         Log.warn("参数错误，没有找到该年干:" + yearStem);
         return null;
      } else {
         int[] yearStemStars = new int[this.stemStarIds.length];

         for(int i = 0; i < yearStemStars.length; ++i) {
            yearStemStars[i] = this.yearStemPalaceTable[yearStem][i];
         }

         return yearStemStars;
      }
   }

   private int[] calcYearMonthStars(int yearBranch, int monthBranch) {
      if (yearBranch == -1) {
         Log.warn("参数错误，没有找到该年支:" + yearBranch);
         return null;
      } else if (monthBranch == -1) {
         Log.warn("参数错误，没有找到该月支:" + monthBranch);
         return null;
      } else {
         int[] yearMonthStars = new int[this.monthStarIds.length];

         int i;
         // After the loop i is 9, so the last entry alone is read at the month branch.
         for(i = 0; i < yearMonthStars.length - 1; ++i) {
            yearMonthStars[i] = this.branchSequenceTable[i][yearBranch];
         }

         yearMonthStars[i] = this.branchSequenceTable[i][monthBranch];
         return yearMonthStars;
      }
   }

   /**
    * fillChart folds leap month values before calling, so a month outside 1..12 here yields null.
    */
   private int[] calcLunarMonthStars(int month) {
      if (month <= 12 && month >= 1) {
         int[] lunarMonthStars = new int[this.lunarMonthStarIds.length];

         for(int i = 0; i < lunarMonthStars.length; ++i) {
            lunarMonthStars[i] = this.lunarMonthTable[month - 1][i];
         }

         return lunarMonthStars;
      } else {
         Log.warn("月分参数错误");
         return null;
      }
   }

   /**
    * Entry 0 walks back from the hour and entry 1 forward from it: hour 3 gives 7 for both.
    */
   private int[] calcHourBranchesByTime(int yearBranch, int shiChen) {
      if (yearBranch == -1) {
         Log.warn("参数错误,没有找到该年支");
         return null;
      } else if (shiChen < 12 && shiChen >= 0) {
         // yearBranch % 4 chooses the row of hourPalaceTableA and hourPalaceTableB. The order must
         // match hourStarIds, and entries 0 and 1 feed calcDayStarBranches.
         int[] hourBranches = new int[]{this.wrapDiZhiIndex(10 - shiChen), this.wrapDiZhiIndex(4 + shiChen), this.hourPalaceTableA[yearBranch % 4][shiChen], this.hourPalaceTableB[yearBranch % 4][shiChen], this.wrapDiZhiIndex(11 + shiChen), this.wrapDiZhiIndex(11 - shiChen), this.wrapDiZhiIndex(6 + shiChen), this.wrapDiZhiIndex(2 + shiChen)};
         return hourBranches;
      } else {
         Log.warn("时辰参数错误");
         return null;
      }
   }

   /**
    * The first two stars move from two month-based branches by day - 1, forward and backward, and
    * the last two move forward from two hour-based branches by day - 2: monthStarA 4 with day 10
    * gives 1, and hourStarA 7 with day 1 gives 6.
    */
   private int[] calcDayStarBranches(int lunarDay, int monthStarA, int monthStarB, int hourStarA, int hourStarB) {
      int[] timeStarBranches = new int[this.dayStarIds.length];
      timeStarBranches[0] = this.wrapDiZhiIndex(monthStarA + lunarDay - 1);
      timeStarBranches[1] = this.wrapDiZhiIndex(monthStarB - lunarDay + 1);
      timeStarBranches[2] = this.wrapDiZhiIndex(hourStarA + lunarDay - 2);
      timeStarBranches[3] = this.wrapDiZhiIndex(hourStarB + lunarDay - 2);
      return timeStarBranches;
   }

   private int[] calcSeasonStars(int monthBranch) {
      if (monthBranch == -1) {
         Log.warn("参数错误,没有找到该地支:" + monthBranch);
         return null;
      } else {
         int[] seasonStars = new int[12];
         int delta = 0;
         // The shift below works out to 3 * (branch mod 4): branch 5 gives 3, so palace 0 takes
         // ring entry 3 and palace 9 takes entry 0.
         switch(monthBranch % 4) {
            case 0:
               delta = 0;
               break;
            case 1:
               delta = 9;
               break;
            case 2:
               delta = 6;
               break;
            case 3:
               delta = 3;
         }

         for(int i = 0; i < seasonStars.length; ++i) {
            seasonStars[i] = this.wrapDiZhiIndex(12 - delta + i);
         }

         return seasonStars;
      }
   }

   /**
    * Entry i is (i - branch) mod 12, so the palace at the branch gets ring entry 0: branch 3 gives
    * palace 3 entry 0 and palace 2 entry 11.
    */
   private int[] calcBranchRing(int diZhIndex) {
      if (diZhIndex == -1) {
         Log.warn("参数错误,没有找到该地支:" + diZhIndex);
         return null;
      } else {
         int[] branchRng = new int[12];

         for(int i = 0; i < branchRng.length; ++i) {
            branchRng[i] = this.wrapDiZhiIndex(12 - diZhIndex + i);
         }

         return branchRng;
      }
   }

   private int calcYinYangIndex(int tianGanIndex) {
      // Even stems give 1 and odd stems 0; -1 passes through as -1.
      return tianGanIndex != -1 ? (tianGanIndex + 1) % 2 : -1;
   }

   private int calcSiHuaIndex(int diZhiIndex, int tianGanIndex) {
      int ySiHuaIndex = 0;
      // Both branches turn into pair index branch / 2 after the decrement: 0 and 1 give 0, 2 and 3
      // give 1, 10 and 11 give 5.
      if ((diZhiIndex + 1) % 2 == 0) {
         ySiHuaIndex = (diZhiIndex + 1) / 2;
      } else {
         ySiHuaIndex = (diZhiIndex + 2) / 2;
      }

      --ySiHuaIndex;
      int tianGanSiHua = tianGanIndex % (this.tianGanNames.length / 2);
      ySiHuaIndex = this.stemMonthTable[tianGanSiHua][ySiHuaIndex];
      // Subtracting 2 maps the table's 2..6 to 0..4: ming 5 with stem 3 reads row 3, column 2,
      // value 6, and returns 4.
      return ySiHuaIndex - 2;
   }

   private int[] calcPalaceOrder(int yinYang, int gender, int wuXingJu) {
      boolean shun = yinYang == 0 && gender == 1 || yinYang == 1 && gender == 0;
      int column = 0;
      int dir = 1;
      if (shun) {
         column = 1;
         dir = -1;
      }

      // Column 0 or 1 picks the direction variant and the pair of columns is picked by wuXingJu.
      int index = column + wuXingJu * 2;
      int[] palaceOrder = new int[12];
      int start = this.stemBranchTable[0][index];

      for(int i = 0; i < palaceOrder.length; ++i) {
         // The palace at start gets ring entry 0; with start 8, entry 1 goes to palace 9 in the
         // plain case and to palace 7 in the reversed case, since the formula becomes start - i.
         palaceOrder[i] = this.wrapDiZhiIndex(-start * dir + i * dir);
      }

      return palaceOrder;
   }

   private int[] calcPalaceBranches(int yinYang, int gender, int diZhiIndex) {
      if (diZhiIndex == -1) {
         Log.warn("参数错误，找不到该地支:" + diZhiIndex);
         return null;
      } else {
         boolean shun = yinYang == 0 && gender == 1 || yinYang == 1 && gender == 0;
         int dir = -1;
         if (!shun) {
            dir = 1;
         }

         int[] diZhiIndexes = new int[12];

         for(int i = 0; i < diZhiIndexes.length; ++i) {
            // Both formulas put ring entry 0 on the given branch; entry 1 goes to the next branch
            // in the plain case and the previous branch in the reversed case. fillChart passes the
            // branch of star "14".
            int index = dir == 1 ? 12 - diZhiIndex + i : diZhiIndex - i;
            index = this.wrapDiZhiIndex(index);
            diZhiIndexes[i] = index;
         }

         return diZhiIndexes;
      }
   }

   /**
    * Palace i gets name (d - i) mod n, so palace d gets name 0, palace d - 1 gets name 1 and
    * palace d + 1 gets the last name; the four helpers after this one rotate their own arrays the
    * same way.
    */
   private String[] xianTianGongNamesAt(int diZhiIndex) {
      String[] palaceNames = new String[this.xianTianGongNames.length];

      for(int i = 0; i < this.xianTianGongNames.length; ++i) {
         int index = this.wrapGongIndex(diZhiIndex - i);
         palaceNames[i] = this.xianTianGongNames[index];
      }

      return palaceNames;
   }

   /**
    * createDecadeFortune passes the decade's palace index here, so that palace gets the first
    * name.
    */
   private String[] daXianGongNamesAt(int curYear) {
      String[] palaceNames = new String[this.daXianGongNames.length];

      for(int i = 0; i < this.daXianGongNames.length; ++i) {
         int index = this.wrapGongIndex(curYear - i);
         palaceNames[i] = this.daXianGongNames[index];
      }

      return palaceNames;
   }

   /**
    * Called with the year branch, which createLiuNianFortune also uses as the year's ming palace.
    */
   private String[] liuNianGongNamesAt(int tiaoYearBranch) {
      String[] palaceNames = new String[this.liuNianGongNames.length];

      for(int i = 0; i < this.liuNianGongNames.length; ++i) {
         int index = this.wrapGongIndex(tiaoYearBranch - i);
         palaceNames[i] = this.liuNianGongNames[index];
      }

      return palaceNames;
   }

   /**
    * Called with the month's ming branch from createMonthFortune.
    */
   private String[] liuYueGongNamesAt(int tiaoMonthBranch) {
      String[] palaceNames = new String[this.liuYueGongNames.length];

      for(int i = 0; i < this.liuYueGongNames.length; ++i) {
         int index = this.wrapGongIndex(tiaoMonthBranch - i);
         palaceNames[i] = this.liuYueGongNames[index];
      }

      return palaceNames;
   }

   /**
    * Called with the day's ming branch from createDayFortune.
    */
   private String[] liuRiGongNamesAt(int tiaoRiDiZhiIndex) {
      String[] palaceNames = new String[this.liuRiGongNames.length];

      for(int i = 0; i < this.liuRiGongNames.length; ++i) {
         int index = this.wrapGongIndex(tiaoRiDiZhiIndex - i);
         palaceNames[i] = this.liuRiGongNames[index];
      }

      return palaceNames;
   }

   /**
    * Package-private; the context is used only here to read resources and load the star map, and
    * is not kept in a field.
    */
   ZiweiChartFactory(Context context) {
      this.siHuaStarIds = new String[]{"28", "29", "30", "31"};
      this.daXianSiHuaStarIds = new String[]{"125", "126", "127", "128"};
      this.liuNianSiHuaStarIds = new String[]{"136", "137", "138", "139"};
      this.liuYueSiHuaStarIds = new String[]{"147", "148", "149", "150"};
      this.liuRiSiHuaStarIds = new String[]{"158", "159", "160", "161"};
      this.changShengStarIds = new String[]{"62", "63", "64", "65", "66", "67", "68", "69", "70", "71", "72", "73"};
      this.boShiStarIds = new String[]{"74", "75", "76", "77", "78", "79", "80", "81", "82", "83", "84", "85"};
      this.suiQianStarIds = new String[]{"96", "105", "106", "107", "108", "109", "95", "97", "111", "58", "112", "113"};
      this.jiangQianStarIds = new String[]{"92", "93", "94", "98", "56", "99", "100", "101", "102", "57", "103", "104"};
      this.stemMonthTable = new int[][]{{2, 6, 3, 5, 4, 6}, {6, 5, 4, 3, 2, 5}, {5, 3, 2, 4, 6, 3}, {3, 4, 6, 2, 5, 4}, {4, 2, 5, 6, 3, 2}};
      this.monthBranchOffsets = new int[]{4, 3, 2, 1, 0, 11, 10, 9, 8, 7, 6, 5};
      this.yearStemPalaceTable = new int[][]{{2, 3, 1, 1, 7, 7, 9, 5, 8}, {3, 4, 2, 0, 8, 4, 8, 6, 6}, {5, 6, 4, 11, 9, 5, 0, 0, 4}, {6, 7, 5, 11, 9, 2, 11, 5, 2}, {5, 6, 4, 1, 7, 3, 3, 6, 0}, {6, 7, 5, 0, 8, 9, 2, 8, 9}, {8, 9, 7, 1, 7, 11, 6, 2, 7}, {9, 10, 8, 6, 2, 9, 5, 6, 5}, {11, 0, 10, 3, 5, 10, 6, 9, 3}, {0, 1, 11, 3, 5, 6, 5, 11, 1}};
      this.branchSequenceTable = new int[][]{{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0}, {6, 5, 4, 3, 2, 1, 0, 11, 10, 9, 8, 7}, {6, 7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5}, {4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3}, {10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11}, {3, 2, 1, 0, 11, 10, 9, 8, 7, 6, 5, 4}, {9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10}, {2, 2, 5, 5, 5, 8, 8, 8, 11, 11, 11, 2}, {10, 10, 1, 1, 1, 4, 4, 4, 7, 7, 7, 10}, {2, 11, 8, 5, 2, 11, 8, 5, 2, 11, 8, 5}};
      this.lunarMonthTable = new int[][]{{4, 10, 9, 1, 8, 5, 10, 2}, {5, 9, 10, 2, 8, 8, 5, 0}, {6, 8, 11, 3, 10, 2, 4, 10}, {7, 7, 0, 4, 10, 11, 2, 8}, {8, 6, 1, 5, 0, 5, 7, 6}, {9, 5, 2, 6, 0, 8, 3, 4}, {10, 4, 3, 7, 2, 2, 11, 2}, {11, 3, 4, 8, 2, 11, 7, 0}, {0, 2, 5, 9, 4, 5, 2, 10}, {1, 1, 6, 10, 4, 8, 6, 8}, {2, 0, 7, 11, 6, 2, 10, 6}, {3, 11, 8, 0, 6, 11, 2, 4}};
      this.palaceOffsetTable = new int[][]{{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, {5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3, 4}, {5, 1, 9, 5, 1, 9, 5, 1, 9, 5, 1, 9}, {8, 9, 10, 5, 6, 7, 2, 3, 4, 11, 0, 1}};
      this.palaceStarIndexTable = new int[][]{{5, 13, 3, 2}, {1, 11, 0, 7}, {4, 1, 17, 5}, {7, 4, 1, 9}, {8, 7, 19, 1}, {3, 8, 11, 16}, {2, 3, 7, 4}, {9, 2, 16, 17}, {11, 0, 18, 3}, {13, 9, 7, 8}};
      this.hourPalaceTableA = new int[][]{{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1}, {3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2}, {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0}, {9, 10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8}};
      this.hourPalaceTableB = new int[][]{{10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2}, {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9}};
      this.stemBranchTable = new int[][]{{8, 8, 11, 11, 5, 5, 8, 8, 2, 2}, {9, 7, 0, 10, 6, 4, 9, 7, 3, 1}, {10, 6, 1, 9, 7, 3, 10, 6, 4, 0}, {11, 5, 2, 8, 8, 2, 11, 5, 5, 11}, {0, 4, 3, 7, 9, 1, 0, 4, 6, 10}, {1, 3, 4, 6, 10, 0, 1, 3, 7, 9}, {2, 2, 5, 5, 11, 11, 2, 2, 8, 8}, {3, 1, 6, 4, 0, 10, 3, 1, 9, 7}, {4, 0, 7, 3, 1, 9, 4, 0, 10, 6}, {5, 11, 8, 2, 2, 8, 5, 11, 11, 5}, {6, 10, 9, 1, 3, 7, 6, 10, 0, 4}, {7, 9, 10, 0, 4, 6, 7, 9, 1, 3}};
      this.starBrightnessTable = new int[][]{{4, 0, 0, 1, 8, 1, 0, 0, 1, 1, 8, 1}, {0, 6, 8, 1, 4, 4, 0, 6, 8, 1, 4, 4}, {6, 6, 1, 0, 1, 1, 0, 8, 8, 4, 6, 6}, {1, 0, 8, 4, 0, 4, 1, 0, 8, 4, 0, 4}, {1, 6, 4, 0, 4, 0, 6, 6, 1, 4, 4, 0}, {4, 4, 0, 4, 4, 6, 4, 4, 0, 4, 3, 6}, {0, 0, 0, 8, 0, 8, 1, 0, 8, 1, 0, 8}, {0, 0, 1, 6, 6, 6, 6, 4, 4, 1, 1, 0}, {1, 0, 4, 8, 0, 6, 1, 0, 4, 4, 0, 6}, {1, 6, 0, 0, 4, 4, 1, 6, 0, 0, 6, 1}, {0, 0, 0, 6, 8, 8, 0, 8, 0, 6, 8, 8}, {0, 1, 0, 0, 0, 6, 0, 1, 6, 8, 0, 6}, {1, 0, 0, 1, 0, 4, 1, 0, 0, 1, 0, 4}, {0, 1, 8, 6, 1, 4, 0, 1, 8, 6, 1, 4}};
      this.siHuaPalaceTable = new int[][]{{8, 9, 14, 16, 5, 3, 13, 3, 5, 16, 14, 9}, {24, 10, 11, 4, 17, 1, 24, 10, 11, 4, 17, 1}};
      this.branchRotationTable = new int[][]{{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {8, 9, 10, 11, 0, 1, 2, 3, 4, 5, 6, 7}, {6, 7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5}, {4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3}, {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1}};
      this.starFlagTable = new int[][]{{4, 0, 4, 6, 0, 8, 4, 0, 0, 4, 0, 0}, {7, 0, 1, 1, 4, 4, 0, 1, 1, 4, 0, 1}, {1, 1, 1, 0, 0, 7, 0, 1, 0, 4, 1, 1}, {1, 0, 6, 1, 7, 6, 6, 1, 6, 6, 6, 6}};
      this.baXingTable = new int[][]{{1, -1, 0, 1, -1, 0, 1, -1, 0, 1, -1, 0}, {-1, -1, 1, -1, -1, 4, -1, -1, 1, -1, -1, 4}, {8, 0, 4, 1, 8, 0, 6, 1, 8, 0, 6, 1}, {8, 0, 6, 4, 8, 0, 6, 4, 8, 0, 6, 4}, {1, 0, 0, 6, 0, 4, 1, 0, 4, 6, 0, 8}, {0, 0, 1, 6, 0, 4, 6, 0, 8, 6, 0, 4}, {1, 1, -1, 0, -1, -1, 0, -1, -1, -1, -1, 1}, {-1, -1, 1, -1, -1, 1, -1, 1, 0, 0, -1, -1}, {6, 0, -1, 6, 0, -1, 6, 0, -1, 6, 0, -1}, {-1, 0, 6, -1, 0, 6, -1, 0, 6, -1, 0, 6}, {6, 8, 0, 4, 6, 8, 0, 4, 6, 8, 0, 4}, {6, 8, 0, 4, 6, 8, 0, 4, 6, 8, 0, 4}, {4, 6, 6, 4, 6, 0, 0, 4, 0, 0, 6, 6}, {6, 6, 4, 4, 6, 8, 0, 4, 0, 4, 4, 1}, {4, 6, 0, 0, 4, 4, 4, 6, 4, 0, 0, 4}};
      this.yearSiHuaIndexTable = new int[][]{{5, 6, 8, 9, 8, 9, 11, 0, 2, 3}, {9, 8, 6, 5, 6, 5, 3, 2, 0, 11}};
      Resources res = context.getResources();
      this.xianTianGongNames = res.getStringArray(R.array.ziwei_plug_xiantian_gong_name);
      this.tianGanNames = res.getStringArray(R.array.oms_mmc_tian_gan);
      this.diZhiNames = res.getStringArray(R.array.oms_mmc_di_zhi);
      this.wuXingNames = res.getStringArray(R.array.ziwei_plug_wuxing);
      this.yinYangNames = res.getStringArray(R.array.ziwei_plug_yinyang);
      this.wangDuNames = res.getStringArray(R.array.ziwei_plug_wangdu);
      this.daXianGongNames = res.getStringArray(R.array.ziwei_plug_daxian_gongname);
      this.liuNianGongNames = res.getStringArray(R.array.ziwei_plug_liunian_gongname);
      this.liuYueGongNames = res.getStringArray(R.array.ziwei_plug_liuyue_gongname);
      this.liuRiGongNames = res.getStringArray(R.array.ziwei_plug_liuri_gongname);
      // Loads the templates once; every later findStar copies from this map.
      this.starMap = (new StarMapLoader(context)).loadStars();
   }

   /**
    * While a cached factory is still reachable it is returned and the given context is ignored;
    * otherwise a new one is built from it and cached.
    */
   public static ZiweiChartFactory getInstance(Context context) {
      ZiweiChartFactory ziweiChartFactory;
      if (instanceCache != null) {
         ziweiChartFactory = instanceCache.get();
         if (ziweiChartFactory != null) {
            return ziweiChartFactory;
         }
      }

      ziweiChartFactory = new ZiweiChartFactory(context);
      instanceCache = new WeakReference<>(ziweiChartFactory);
      return ziweiChartFactory;
   }

   /**
    * Builds a ChartData for the date and gender and fills it in place before returning it.
    */
   public ChartData createChart(Context context, Lunar solar, int gender) {
      ChartData chart = new ChartData(solar, gender);
      this.fillChart(chart, solar, gender, context);
      return chart;
   }

   /**
    * Gives a copy of the template its palace, or returns null when the id is unknown.
    */
   private Star placeStar(String starId, int index) {
      Star star = this.findStar(starId);
      if (star != null) {
         star.setPalaceIndex(index);
      }

      return star;
   }

   public void fillChart(ChartData chart, Lunar lunar, int gender, Context context) {
      List<Palace> palaceList = chart.palaces;
      GanZhiCalendar ganZhi = new GanZhiCalendar(lunar);
      int hourIndex = chart.getHourIndex();
      int lunarMonth = lunar.getLunarMonth();
      // leap months are numbered above 12
      if (lunarMonth > 12) {
         // A value of 13 becomes 2 and 14 becomes 3, the same folding that createMonthFortune
         // applies.
         lunarMonth -= 11;
      }

      // Stores the chart's douJun branch from month and hour before any star is placed.
      this.setChartBranch(lunarMonth, hourIndex, chart);
      int[] mingShenPalaces = this.calcMingShenPalaces(lunarMonth, hourIndex);
      chart.mingPalace = mingShenPalaces[0];
      chart.shenPalace = mingShenPalaces[1];
      // Both indexes come from the year's stem-branch value and drive most of the placements
      // below.
      int yearGanIndex = Lunar.getTianGanIndex(ganZhi.getYearGanZhi());
      int yearZhiIndex = Lunar.getDiZhiIndex(ganZhi.getYearGanZhi());
      String[] xianTianGongName = this.xianTianGongNamesAt(mingShenPalaces[0]);
      // Indexed by branch, holding the stem of each palace.
      int[] palaceStems = this.calcStemPalaceStars(yearGanIndex);
      int yinYangIndex = this.calcYinYangIndex(yearGanIndex);
      chart.yinYang = yinYangIndex;
      chart.yinYangName = this.yinYangNames[yinYangIndex];
      // wuXingJu depends on the ming palace and the year stem and feeds the decade ages, star "0"
      // and the changSheng ring, so it must be known before any of them.
      int wuXingJu = this.calcSiHuaIndex(mingShenPalaces[0], yearGanIndex);
      chart.wuXingJu = wuXingJu;
      chart.wuXingName = this.wuXingNames[wuXingJu];
      int[][] decadeRanges = this.calcDecadeRanges(wuXingJu, yinYangIndex, gender, chart.mingPalace);
      // Depends on the current year, so charts built in different years differ here.
      int[] ageRangeBranches = this.calcAgeRangeBranches(decadeRanges, lunar.getSolarYear(), yinYangIndex, gender);
      // With the resource value 0, each palace gets one age from the current decade and the
      // reversed spread; with any other value calcDaXianRanges is used and xiaoXianAge is left
      // unset.
      int xiaoXian = context.getResources().getInteger(R.integer.ziwei_xiao_xian);

      // List position i is taken as branch i, matching every branch-indexed array used here.
      for(int i = 0; i < xianTianGongName.length; ++i) {
         Palace palace = palaceList.get(i);
         palace.name = xianTianGongName[i];
         palace.tianGan = palaceStems[i];
         // The palace holds the decadeRanges row itself, a two-element start and end pair.
         palace.daXianAges = decadeRanges[i];
         if (xiaoXian == 0) {
            palace.xiaoXianAge = ageRangeBranches[i];
         }
      }

      Log.debug("小限：" + xiaoXian);
      int[][] xiaoXianAges;
      if (xiaoXian == 0) {
         xiaoXianAges = this.calcDecadeRangesReversed(decadeRanges, chart.mingPalace, yinYangIndex, gender);
      } else {
         xiaoXianAges = this.calcDaXianRanges(yearZhiIndex, gender);
      }

      // Star "0" anchors the chain below: the five stars come from its branch, and star "6" and
      // the seven after it come from its reflection.
      int lunarDayOffset = this.calcLunarDayOffset(lunar.getLunarDay(), wuXingJu);
      chart.addStar(lunarDayOffset, this.placeStar("0", lunarDayOffset));
      // Stars "86" and "87" sit five branches either side of the ming palace.
      int[] opposingBranches = this.calcOpposingBranches(chart.mingPalace);
      Star firstOpposingStar = this.placeStar("86", opposingBranches[0]);
      Star secondOpposingStar = this.placeStar("87", opposingBranches[1]);
      chart.addStar(opposingBranches[0], firstOpposingStar);
      chart.addStar(opposingBranches[1], secondOpposingStar);
      int[] fiveStarBranches = this.calcFiveStarBranches(lunarDayOffset);

      Star star;
      int i;
      for(i = 0; i < fiveStarBranches.length; ++i) {
         star = this.placeStar(this.starIdsOneToFive[i], fiveStarBranches[i]);
         chart.addStar(fiveStarBranches[i], star);
      }

      int sixStarBranch = this.calcMonthBranchOffset(lunarDayOffset);
      chart.addStar(sixStarBranch, this.placeStar("6", sixStarBranch));
      int[] sevenStarBranches = this.calcSevenStarBranches(sixStarBranch);
      for(i = 0; i < sevenStarBranches.length; ++i) {
         star = this.placeStar(this.starIdsSevenToThirteen[i], sevenStarBranches[i]);
         chart.addStar(sevenStarBranches[i], star);
      }

      // Entry 0, the branch of star "14", later fixes where the boShi ring starts.
      int[] yearStemStarBranches = this.calcYearStemStars(yearGanIndex);
      for(i = 0; i < yearStemStarBranches.length; ++i) {
         star = this.placeStar(this.stemStarIds[i], yearStemStarBranches[i]);
         chart.addStar(yearStemStarBranches[i], star);
      }

      // The month branch comes from the month's stem-branch value and only the last of the ten
      // stars uses it.
      int[] monthBranches = this.calcYearMonthStars(yearZhiIndex, Lunar.getDiZhiIndex(ganZhi.getMonthGanZhi()));
      for(i = 0; i < monthBranches.length; ++i) {
         star = this.placeStar(this.monthStarIds[i], monthBranches[i]);
         chart.addStar(monthBranches[i], star);
      }

      // Entries 0 and 1 are reused for the day stars below, so this must run before them.
      int[] lunarMonthStars = this.calcLunarMonthStars(lunarMonth);
      for(i = 0; i < lunarMonthStars.length; ++i) {
         star = this.placeStar(this.lunarMonthStarIds[i], lunarMonthStars[i]);
         chart.addStar(lunarMonthStars[i], star);
      }

      // Needs chart.mingPalace and chart.shenPalace, set above.
      int[] palaceStars = this.calcYearStemBranches(yearZhiIndex, chart.mingPalace, chart.shenPalace);
      for(i = 0; i < palaceStars.length; ++i) {
         star = this.placeStar(this.yearStarIds[i], palaceStars[i]);
         chart.addStar(palaceStars[i], star);
      }

      // The hour index serves as the shiChen; entries 0 and 1 are reused for the day stars.
      int[] shiChenStars = this.calcHourBranchesByTime(yearZhiIndex, hourIndex);
      for(i = 0; i < shiChenStars.length; ++i) {
         star = this.placeStar(this.hourStarIds[i], shiChenStars[i]);
         chart.addStar(shiChenStars[i], star);
      }

      // Uses the raw lunar day, so day 1 leaves the month stars where they are.
      int[] dayStars = this.calcDayStarBranches(lunar.getLunarDay(), lunarMonthStars[0], lunarMonthStars[1], shiChenStars[0], shiChenStars[1]);
      for(i = 0; i < dayStars.length; ++i) {
         star = this.placeStar(this.dayStarIds[i], dayStars[i]);
         chart.addStar(dayStars[i], star);
      }

      // The transform targets are looked up on the chart, so this must follow all the placements
      // above.
      this.placeNatalTransforms(chart, yearGanIndex);
      // The four arrays give, per palace, the index into each twelve-id ring.
      int[] changShengIndexes = this.calcPalaceOrder(yinYangIndex, gender, wuXingJu);
      int[] boShiIndexes = this.calcPalaceBranches(yinYangIndex, gender, yearStemStarBranches[0]);
      int[] suiQianIndexes = this.calcBranchRing(yearZhiIndex);
      int[] jiangQianIndexes = this.calcSeasonStars(yearZhiIndex);
      // Only the first axis branch is used, for star "91".
      int[] axisBranches = this.calcAxisBranches(yearGanIndex, yearZhiIndex);
      Star axisStar = this.placeStar("91", axisBranches[0]);
      chart.addStar(axisBranches[0], axisStar);

      // Each palace gets four ring stars stored on its own fields and also passed to addStar with
      // -1 instead of a branch.
      for(i = 0; i < xiaoXianAges.length; ++i) {
         Palace palace = palaceList.get(i);
         palace.xiaoXianAges = xiaoXianAges[i];
         palace.changShengStar = this.placeStar(this.changShengStarIds[changShengIndexes[i]], i);
         palace.boShiStar = this.placeStar(this.boShiStarIds[boShiIndexes[i]], i);
         palace.suiQianStar = this.placeStar(this.suiQianStarIds[suiQianIndexes[i]], i);
         palace.jiangQianStar = this.placeStar(this.jiangQianStarIds[jiangQianIndexes[i]], i);
         chart.addStar(-1, palace.changShengStar);
         chart.addStar(-1, palace.boShiStar);
         chart.addStar(-1, palace.suiQianStar);
         chart.addStar(-1, palace.jiangQianStar);
      }

      // mingZhu is chosen by the ming palace and shenZhu by the year branch; only each star's name
      // is kept.
      Star mingZhuStar = this.findStar(String.valueOf(this.siHuaPalaceTable[0][chart.mingPalace]));
      Star shenZhuStar = this.findStar(String.valueOf(this.siHuaPalaceTable[1][yearZhiIndex]));
      chart.mingZhu = mingZhuStar.name;
      chart.shenZhu = shenZhuStar.name;
      // Brightness reads each star's palace, so both passes run last, after all placement.
      this.applyShiSiZhengYao(chart);
      this.applyBaXingStars(chart);
   }

   /**
    * Attaches the transform to the chart's own target star, not a copy; a missing target or
    * template leaves that slot of siHuaStars null and sets no transform.
    */
   private void placeNatalTransforms(ChartData chart, int yearGanIndex) {
      Star[] yearSiHuaStars = new Star[4];

      for(int i = 0; i < this.siHuaStarIds.length; ++i) {
         Star star = null;
         int index = this.palaceStarIndexTable[yearGanIndex][i];
         star = chart.getStar(String.valueOf(index));
         if (star != null) {
            Star siHuaStar = this.findStar(this.siHuaStarIds[i]);
            if (siHuaStar != null) {
               siHuaStar.palaceIndex = star.palaceIndex;
               star.siHuaStar = siHuaStar;
               yearSiHuaStars[i] = star;
               chart.setSiHua(String.valueOf(index), siHuaStar);
            }
         }
      }

      chart.siHuaStars = yearSiHuaStars;
   }

   /**
    * Links each transform to a copy of the builder's target, sets the transform's palace to the
    * target's, and records the copy; unlike the natal pass there are no null checks, so each named
    * star must exist.
    */
   private void placeDecadeTransforms(DecadeFortuneBuilder chart, int ganIndex) {
      Star[] yearSiHuaStars = new Star[4];

      for(int i = 0; i < this.daXianSiHuaStarIds.length; ++i) {
         int index = this.palaceStarIndexTable[ganIndex][i];
         Star star = chart.getStar(String.valueOf(index));
         Star mingGongStar = star.copy();
         Star nianSiHuaStar = this.findStar(this.daXianSiHuaStarIds[i]);
         nianSiHuaStar.palaceIndex = mingGongStar.palaceIndex;
         mingGongStar.siHuaStar = nianSiHuaStar;
         yearSiHuaStars[i] = mingGongStar;
         chart.setSiHua(String.valueOf(index), nianSiHuaStar);
      }

      chart.siHuaStars = yearSiHuaStars;
   }

   /**
    * Same steps as placeDecadeTransforms, using the yearly transform ids.
    */
   private void placeYearlyTransforms(YearlyFortuneBuilder chart, int ganIndex) {
      Star[] yearSiHuaStars = new Star[4];

      for(int i = 0; i < this.liuNianSiHuaStarIds.length; ++i) {
         int index = this.palaceStarIndexTable[ganIndex][i];
         Star star = chart.getStar(String.valueOf(index));
         // As in placeDecadeTransforms, every star id named must exist in both the builder and the
         // star map.
         Star mingGongStar = star.copy();
         Star nianSiHuaStar = this.findStar(this.liuNianSiHuaStarIds[i]);
         nianSiHuaStar.palaceIndex = mingGongStar.palaceIndex;
         mingGongStar.siHuaStar = nianSiHuaStar;
         yearSiHuaStars[i] = mingGongStar;
         chart.setSiHua(String.valueOf(index), nianSiHuaStar);
      }

      chart.siHuaStars = yearSiHuaStars;
   }

   /**
    * The chosen palace's stem decides the five stem stars, the four transforms and the two paired
    * stars; the names rotate from the same palace.
    */
   public DecadeFortune createDecadeFortune(Chart chart, int palaceIndex) {
      DecadeFortuneBuilder decadeFortune = new DecadeFortuneBuilder(chart);
      decadeFortune.daXianIndex = palaceIndex;
      int tianGanIndex = chart.getPalace(palaceIndex).getTianGanIndex();
      String[] daXianGongNames = this.daXianGongNamesAt(palaceIndex);

      for(int i = 0; i < daXianGongNames.length; ++i) {
         decadeFortune.getDaXianPalace(i).name = daXianGongNames[i];
      }

      // The pair branches are read here but placed only after the transforms.
      int firstIndex = this.yearSiHuaIndexTable[0][tianGanIndex];
      int secondIndex = this.yearSiHuaIndexTable[1][tianGanIndex];
      int[] yearStemStarPalaces = this.calcYearStemStars(tianGanIndex);

      // Uses only the first five of the nine stem positions.
      for(int i = 0; i < 5; ++i) {
         Star star = this.placeStar(this.yearStemStarIdsA[i], yearStemStarPalaces[i]);
         decadeFortune.addStar(yearStemStarPalaces[i], star);
      }

      this.placeDecadeTransforms(decadeFortune, tianGanIndex);
      decadeFortune.addStar(firstIndex, this.placeStar(this.palaceStarIdsA[0], firstIndex));
      decadeFortune.addStar(secondIndex, this.placeStar(this.palaceStarIdsA[1], secondIndex));
      return decadeFortune;
   }

   public YearlyFortune createLiuNianFortune(Chart chart, int year) {
      // This is a nominal age in which the lunar birth year counts as 1, as year is a lunar year.
      int liuNianAge = yearAge(chart.getLunar().getLunarYear(), year);
      int lunarMonth = chart.getLunarMonth();
      int hourIndex = chart.getHourIndex();
      if (liuNianAge < 1) {
         Log.error("生年流年盘应该距今年至少一年!");
         return null;
      } else {
         int minDiZhiIndex = -1;
         int maxDiZhiIndex = -1;
         int minAge = 100;
         int maxAge = -1;
         int foundDiZhiIndex = -1;

         // Scans branches in order and stops at the first decade holding the age, so the lowest
         // and highest tracked so far cover only the palaces seen before the stop.
         for(int i = 0; i < 12; ++i) {
            Palace palace = chart.getPalace(i);
            int minAgeTmp = palace.daXianAges[0];
            int maxAgeTmp = palace.daXianAges[1];
            if (minAgeTmp <= minAge) {
               minDiZhiIndex = palace.index;
               minAge = minAgeTmp;
            }

            if (maxAgeTmp >= maxAge) {
               maxDiZhiIndex = palace.index;
               maxAge = maxAgeTmp;
            }

            if (liuNianAge >= minAgeTmp && liuNianAge <= maxAgeTmp) {
               foundDiZhiIndex = palace.index;
               break;
            }
         }

         // With no match, an age at or above every end picks the palace with the highest end, and
         // an age at or below every start keeps the palace with the lowest start.
         if (foundDiZhiIndex == -1) {
            if (liuNianAge > minAge) {
               if (liuNianAge >= maxAge) {
                  minDiZhiIndex = maxDiZhiIndex;
               } else {
                  minDiZhiIndex = foundDiZhiIndex;
               }
            }
         } else {
            minDiZhiIndex = foundDiZhiIndex;
         }

         DecadeFortune decadeFortune = this.createDecadeFortune(chart, minDiZhiIndex);
         int liuNianGanZhiIndex = Lunar.getCyclicalYear(year);
         // The cyclical index gives the branch by mod 12 and the stem by mod 10: 14 gives branch 2
         // and stem 4.
         int liuNianDiZhiIndex = liuNianGanZhiIndex % 12;
         int liuNianTianGanIndex = liuNianGanZhiIndex % 10;
         YearlyFortuneBuilder liuNian = new YearlyFortuneBuilder(decadeFortune);
         liuNian.year = year;
         liuNian.age = liuNianAge;
         // The year branch itself is the ming palace of this layer.
         liuNian.mingPalace = liuNianDiZhiIndex;
         liuNian.tianGan = liuNianTianGanIndex;
         liuNian.diZhi = liuNianDiZhiIndex;
         String[] liuNianGongNames = this.liuNianGongNamesAt(liuNianDiZhiIndex);

         for(int j = 0; j < liuNianGongNames.length; ++j) {
            liuNian.getLiuNianPalace(j).name = liuNianGongNames[j];
         }

         int firstIndex = this.yearSiHuaIndexTable[0][liuNianTianGanIndex];
         int secondIndex = this.yearSiHuaIndexTable[1][liuNianTianGanIndex];
         int[] yearStemStarPalaces = this.calcYearStemStars(liuNianTianGanIndex);

         for(int i = 0; i < 5; ++i) {
            Star star = this.placeStar(this.yearStemStarIdsB[i], yearStemStarPalaces[i]);
            liuNian.addStar(yearStemStarPalaces[i], star);
         }

         this.placeYearlyTransforms(liuNian, liuNianTianGanIndex);
         liuNian.addStar(firstIndex, this.placeStar(this.liuNianStarIds[0], firstIndex));
         liuNian.addStar(secondIndex, this.placeStar(this.liuNianStarIds[1], secondIndex));
         // douJun is (yearBranch - month + 1 + hour) mod 12: branch 2, month 3 and hour 4 give 4;
         // createMonthFortune counts months on from getLiunianDoujun.
         liuNian.douJun = wrapModulo(liuNianDiZhiIndex - lunarMonth + 1 + hourIndex, 12);
         return liuNian;
      }
   }

   public MonthFortune createMonthFortune(YearlyFortune yearlyFortune, Lunar solar) {
      MonthFortuneBuilder monthFortune = new MonthFortuneBuilder(yearlyFortune);
      int yueShuIndex = solar.getLunarMonth();
      // leap months are numbered above 12
      if (yueShuIndex > 12) {
         // 13 becomes 2, matching the folding in fillChart.
         yueShuIndex -= 12;
         ++yueShuIndex;
      }

      GanZhiCalendar lunar = new GanZhiCalendar(solar);
      // Month 1 sits at the yearly douJun and month n is n - 1 branches on: douJun 10 with month 4
      // gives 1.
      int liuYueDiZhiIndex = (yearlyFortune.getLiunianDoujun() + (yueShuIndex - 1)) % 12;
      // The month's stem-branch index gives the stem by mod 10 and the branch by mod 12.
      int liuYueTianGanIndex = lunar.getMonthGanZhi() % 10;
      int liuYueGanZhiIndex = lunar.getMonthGanZhi() % 12;
      monthFortune.mingPalace = liuYueDiZhiIndex;
      monthFortune.tianGan = liuYueTianGanIndex;
      monthFortune.lunarMonth = yueShuIndex;
      monthFortune.diZhi = liuYueGanZhiIndex;
      String[] liuYueGongNames = this.liuYueGongNamesAt(liuYueDiZhiIndex);

      for(int j = 0; j < liuYueGongNames.length; ++j) {
         monthFortune.getLiuYuePalace(j).name = liuYueGongNames[j];
      }

      int[] yearStemStarPalaces = this.calcYearStemStars(liuYueTianGanIndex);

      for(int i = 0; i < 5; ++i) {
         Star star = this.placeStar(this.yearStemStarIdsC[i], yearStemStarPalaces[i]);
         monthFortune.addStar(yearStemStarPalaces[i], star);
      }

      // Transforms are placed before the paired stars here, while the pair branches are read just
      // after.
      this.placeMonthTransforms(monthFortune, liuYueTianGanIndex);
      int firstIndex = this.yearSiHuaIndexTable[0][liuYueTianGanIndex];
      int secondIndex = this.yearSiHuaIndexTable[1][liuYueTianGanIndex];
      monthFortune.addStar(firstIndex, this.placeStar(this.liuYueStarIds[0], firstIndex));
      monthFortune.addStar(secondIndex, this.placeStar(this.liuYueStarIds[1], secondIndex));
      return monthFortune;
   }

   /**
    * Unlike the decade and yearly passes, a missing target or template is skipped and leaves that
    * slot null.
    */
   private void placeMonthTransforms(MonthFortuneBuilder chart, int ganIndex) {
      Star[] yearSiHuaStars = new Star[4];

      for(int i = 0; i < this.liuYueSiHuaStarIds.length; ++i) {
         int index = this.palaceStarIndexTable[ganIndex][i];
         Star star = chart.getStar(String.valueOf(index));
         if (star != null) {
            Star mingGongStar = star.copy();
            Star nianSiHuaStar = this.findStar(this.liuYueSiHuaStarIds[i]);
            if (nianSiHuaStar != null) {
               nianSiHuaStar.palaceIndex = mingGongStar.palaceIndex;
               mingGongStar.siHuaStar = nianSiHuaStar;
               yearSiHuaStars[i] = mingGongStar;
               chart.setSiHua(String.valueOf(index), nianSiHuaStar);
            }
         }
      }

      chart.siHuaStars = yearSiHuaStars;
   }

   public ZiweiChart createDayFortune(MonthFortune monthFortune, Lunar solar) {
      DayFortuneBuilder dayFortune = new DayFortuneBuilder(monthFortune);
      GanZhiCalendar lunar = new GanZhiCalendar(solar);
      int riShuIndex = solar.getLunarDay();
      // Day 1 sits on the month's ming palace, so ming 3 with day 2 gives 4, and ming 0 with day
      // 12 gives 11.
      int liuRiDiZhiIndex = (monthFortune.getMingGongIndex() + riShuIndex - 1) % 12;
      // The day's stem-branch index gives the stem by mod 10 and the branch by mod 12, as for
      // months.
      int liuRiTianGanIndex = lunar.getDayGanZhi() % 10;
      int liuRiGanZhiIndex = lunar.getDayGanZhi() % 12;
      dayFortune.mingPalace = liuRiDiZhiIndex;
      dayFortune.lunarDay = riShuIndex;
      dayFortune.tianGan = liuRiTianGanIndex;
      dayFortune.diZhi = liuRiGanZhiIndex;
      String[] liuRiGongNames = this.liuRiGongNamesAt(liuRiDiZhiIndex);

      for(int j = 0; j < liuRiGongNames.length; ++j) {
         dayFortune.getLiuRiPalace(j).name = liuRiGongNames[j];
      }

      int[] yearStemStarPalaces = this.calcYearStemStars(liuRiTianGanIndex);

      for(int j = 0; j < 5; ++j) {
         Star star = this.placeStar(this.yearStemStarIdsD[j], yearStemStarPalaces[j]);
         dayFortune.addStar(yearStemStarPalaces[j], star);
      }

      this.placeDayTransforms(dayFortune, liuRiTianGanIndex);
      int firstIndex = this.yearSiHuaIndexTable[0][liuRiTianGanIndex];
      int secondIndex = this.yearSiHuaIndexTable[1][liuRiTianGanIndex];
      dayFortune.addStar(firstIndex, this.placeStar(this.dayLaterStarIds[0], firstIndex));
      dayFortune.addStar(secondIndex, this.placeStar(this.dayLaterStarIds[1], secondIndex));
      return dayFortune;
   }

   /**
    * Same as placeMonthTransforms with the daily transform ids; missing stars leave null slots.
    */
   private void placeDayTransforms(DayFortuneBuilder chart, int ganIndex) {
      Star[] yearSiHuaStars = new Star[4];

      for(int i = 0; i < this.liuRiSiHuaStarIds.length; ++i) {
         int index = this.palaceStarIndexTable[ganIndex][i];
         Star star = chart.getStar(String.valueOf(index));
         if (star != null) {
            Star mingGongStar = star.copy();
            Star nianSiHuaStar = this.findStar(this.liuRiSiHuaStarIds[i]);
            if (nianSiHuaStar != null) {
               nianSiHuaStar.palaceIndex = mingGongStar.palaceIndex;
               mingGongStar.siHuaStar = nianSiHuaStar;
               yearSiHuaStars[i] = mingGongStar;
               chart.setSiHua(String.valueOf(index), nianSiHuaStar);
            }
         }
      }

      chart.siHuaStars = yearSiHuaStars;
   }

   /**
    * Covers star ids "0" to "13"; starBrightnessTable holds no negative values, so each star found
    * gets a brightness name.
    */
   private void applyShiSiZhengYao(ChartData chart) {
      Star star = null;
      String id = "";

      for(int i = 0; i < 14; ++i) {
         id = String.valueOf(i);
         star = chart.getStar(id);
         if (star == null) {
            Log.error("getShiSiZhengYao star == null, id=" + i);
         } else {
            star.brightness = this.starBrightnessTable[i][star.palaceIndex];
            if (star.brightness > -1) {
               star.brightnessName = this.wangDuNames[star.brightness];
            }
         }
      }

   }

   // Returns a fresh copy of the star template, or null if the id is unknown.
   public Star findStar(String id) {
      Star star = this.starMap.get(id);
      return star == null ? null : star.copy();
   }

   private void setChartBranch(int lunarMonth, int hourIndex, ChartData chart) {
      // Computes (13 - month + hour) mod 12: month 1 with hour 0 gives 0, and month 3 with hour 5
      // gives 3.
      chart.douJunIndex = this.wrapDiZhiIndex(13 - lunarMonth + hourIndex);
   }
}
