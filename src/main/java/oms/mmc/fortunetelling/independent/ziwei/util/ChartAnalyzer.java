/*
 * Scores the twelve palaces of a Ziwei chart and turns the scores into texts for display. Both
 * constructors end in initChart. The first builds a natal chart from birth data and then a
 * day-fortune chart for a given date; the second takes a ready chart. initChart places the lucky
 * and unlucky stars of starTable into per-palace PalaceInfo entries, adds the stars borrowed from
 * the opposite and trine palaces, scores each palace and records which palaces score highest and
 * lowest. The score getters read the stored ji and xiong scores. getStarResults, getStarNames and
 * getChartResult build their texts from that state once and cache them in fields.
 */
package oms.mmc.fortunetelling.independent.ziwei.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.independent.ziwei.data.DayLuck;
import oms.mmc.fortunetelling.independent.ziwei.data.LuckyLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.StarPositionEntry;
import oms.mmc.fortunetelling.independent.ziwei.data.StarPositionLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.YijiLoader;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.fortunetelling.independent.ziwei.chart2.MonthFortune;
import oms.mmc.fortunetelling.independent.ziwei.chart2.YearlyFortune;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.numerology.CalendarUtils;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.Log;

public class ChartAnalyzer
{

    /*
     * { 星曜ID, 1 为吉星 / 0 为凶星 }
     */
    final int starTable[][] = new int[][] { { 153, 1 }, { 151, 1 }, { 152, 1 }, { 18, 1 }, { 19, 1 }, { 156, 1 },
            { 157, 1 }, { 154, 0 }, { 155, 0 }, { 24, 0 }, { 25, 0 }, { 26, 0 }, { 27, 0 }, { 160, 1 }, { 159, 1 },
            { 158, 1 }, { 161, 0 }, { 149, 1 }, { 148, 1 }, { 147, 1 }, { 150, 0 }, { 138, 1 }, { 137, 1 },
            { 136, 1 }, { 139, 0 }, { 30, 1 }, { 29, 1 }, { 28, 1 }, { 31, 0 } };

    /*
     * { 星曜ID, 星曜ID, 1 为吉 / 0 为凶 }
     */
    final int patternTable[][] = new int[][] { { 151, 152, 1 }, { 18, 19, 1 }, { 156, 157, 1 }, { 154, 155, 0 },
            { 24, 25, 0 }, { 26, 27, 0 } };

    /**
     * Passed to every loader that reads texts; set once in initChart.
     */
    private Context appContext;

    /**
     * The chart that all scoring reads; with the date constructor this is the day-fortune chart,
     * not the natal one.
     */
    private ZiweiChart chartData;

    /**
     * Twelve PalaceInfo entries indexed by palace index, so every star's getPalaceIndex must lie
     * in 0-11.
     */
    private List<PalaceInfo> entries;

    /**
     * Every palace whose score equals the highest score; after initChart it holds at least one
     * index.
     */
    private List<Integer> topPalaces;

    /**
     * Palaces at the lowest score that are not also at the highest, so it is empty when all twelve
     * scores are equal.
     */
    private List<Integer> bottomPalaces;

    /**
     * This cache and the two below stay null until their getter first runs.
     */
    private List<DayLuck> starResults;

    private String[] starNames;

    private ChartResult resultHolder;

    /**
     * Built on first call and cached. luckList is indexed by the palace's branch index, so it must
     * hold an entry for every index a palace can report; when the texts cannot be read it is empty,
     * and so is the result.
     */
    public List<DayLuck> getStarResults()
    {
        if (starResults != null)
        {
            return starResults;
        }

        // The cache is set before loading, so an empty result from a failed read is also cached
        // and never retried.
        starResults = new ArrayList<DayLuck>();
        LuckyLoader loader = new LuckyLoader(appContext);
        List<DayLuck> luckList = loader.loadLuckyItems();
        if (luckList.isEmpty())
        {
            return starResults;
        }
        for (Integer i : topPalaces)
        {
            Palace p = chartData.getPalace(i);
            int index = p.getDiZhiIndex();

            int result = scorePalace(p, i);
            // The DayLuck from the loaded list is changed in place by setResult and then added,
            // not copied.
            DayLuck luckItem = luckList.get(index);
            // A brightness score of 4 or more picks the lucky text; see scorePalace for how it is
            // reached.
            if (result >= 4)
            {
                luckItem.setResult(luckItem.getLuckyItem());
            }
            else
            {
                luckItem.setResult(luckItem.getUnluckyItem());
            }
            starResults.add(luckItem);
        }
        return starResults;
    }

    /**
     * Cached. Slot 0 joins the items for the top palaces and slot 1 the items for the bottom
     * palaces, separated by "、". A slot stays null when its list is empty, and both do when the
     * texts cannot be read.
     */
    public String[] getStarNames()
    {
        if (starNames != null)
        {
            return starNames;
        }
        starNames = new String[2];
        YijiLoader loader = new YijiLoader(appContext);
        List<String> yiJiItems = loader.loadYijiList();
        if (yiJiItems.isEmpty())
        {
            return starNames;
        }
        // Each palace index is turned into its offset from the life palace, so yiJiItems needs
        // twelve entries ordered by that offset.
        int lifePalaceIndex = chartData.getMingGongIndex();
        for (int i = 0; i < topPalaces.size(); ++i)
        {
            int delta = topPalaces.get(i);
            // Example: life palace 3 and top palace 1 give 1 - 3 = -2, which wraps to 10.
            int index = ZiweiChartFactory.wrapModulo(delta - lifePalaceIndex, 12);
            String part = yiJiItems.get(index);
            if (CommonUtils.isEmpty(starNames[0]))
            {
                starNames[0] = part;
            }
            else
            {
                starNames[0] += ("、" + part);
            }
        }

        for (int i = 0; i < bottomPalaces.size(); ++i)
        {
            int delta = bottomPalaces.get(i);
            int index = ZiweiChartFactory.wrapModulo(delta - lifePalaceIndex, 12);
            String part = yiJiItems.get(index);
            if (CommonUtils.isEmpty(starNames[1]))
            {
                starNames[1] = part;
            }
            else
            {
                starNames[1] += ("、" + part);
            }
        }
        return starNames;
    }

    /**
     * Averages the brightness points of the palace's stars with IDs 0-13, taking the opposite
     * palace's stars when it has none; palaceIndex serves only to find that opposite palace.
     */
    private int scorePalace(Palace p, int palaceIndex)
    {
        Star[][] lists = splitPalaceStars(p);
        // 本宫无主星时借用对宫
        if (lists[0].length == 0)
        {
            // p is replaced here, so the points below come from the opposite palace.
            p = chartData.getPalace(ZiweiChartFactory.wrapModulo(palaceIndex + 6, 12));
            lists = splitPalaceStars(p);
        }
        int result = 0;
        Star[] ds = lists[0];
        for (int i = 0; i < ds.length; ++i)
        {
            Star s = ds[i];
            if (Log.debugEnabled)
            {
                Log.debug("-->" + s.getName() + "  " + s.getBrightness() + "  " + s.isCombined());
            }
            // Points per brightness value: 0 gives 5, 1 gives 4, 8 gives 3, 4 gives 2, 6 gives 1,
            // and any other value gives 0 while still counting in the divisor.
            switch (s.getBrightness())
            {
            case 0:
                result += 5;
                break;
            case 1:
                result += 4;
                break;
            case 4:
                result += 2;
                break;
            case 6:
                result += 1;
                break;
            case 8:
                result += 3;
                break;
            default:
                break;
            }
        }
        int partLen = lists[0].length;
        // The integer average is raised by the parity of the sum, not by the remainder. Example:
        // brightness 0 and 4 give 5 + 2 = 7, so 7 / 2 = 3 plus 7 % 2 = 1 makes 4, which is lucky.
        result = result / partLen + result % 2;
        return result;
    }

    /**
     * Splits a palace's stars by ID into group 0 (IDs 0-13) and group 1 (IDs 14-27); all other IDs
     * are dropped.
     */
    private static Star[][] splitPalaceStars(Palace palace)
    {
        List<Star> stars = palace.getStars();
        List<Star> parts1 = new ArrayList<Star>();
        List<Star> parts2 = new ArrayList<Star>();
        // Sorting first keeps both groups in the stars' natural order.
        Collections.sort(stars);
        for (Star s : stars)
        {
            if (s.getId() >= 0 && s.getId() <= 13)
            {
                parts1.add(s);
            }
            else if (s.getId() >= 14 && s.getId() <= 27)
            {
                parts2.add(s);
            }
        }
        return new Star[][] { parts1.toArray(new Star[0]), parts2.toArray(new Star[0]) };
    }

    /**
     * Each fortune layer is built from the one before: natal chart, then the lunar year of today,
     * then the month, then the day.
     */
    public ChartAnalyzer(Context ctx, int lunarHour, Lunar lunar, Calendar today)
    {
        ZiweiChartFactory chartFactory = ZiweiChartFactory.getInstance(ctx);
        ChartData chart = chartFactory.createChart(ctx, lunar, lunarHour);
        Lunar todayLunar = CalendarUtils.toLunar(today);
        YearlyFortune base = chartFactory.createLiuNianFortune(chart, todayLunar.getLunarYear());
        MonthFortune monthFortune = chartFactory.createMonthFortune(base, todayLunar);
        ZiweiChart dayFortune = chartFactory.createDayFortune(monthFortune, todayLunar);
        initChart(ctx, dayFortune);
    }

    public ChartAnalyzer(Context ctx, ZiweiChart chart)
    {
        initChart(ctx, chart);
    }

    private void initChart(Context ctx, ZiweiChart chart)
    {
        appContext = ctx;
        this.chartData = chart;
        entries = new ArrayList<PalaceInfo>();
        topPalaces = new ArrayList<Integer>();
        bottomPalaces = new ArrayList<Integer>();
        for (int i = 0; i < 12; ++i)
        {
            PalaceInfo pi = new PalaceInfo();
            entries.add(pi);
        }

        Map<String, Star> natalStars = chart.getNatalStarMap();
        Map<String, Star> daXianStars = chart.getDaXianStarMap();
        Map<String, Star> liuNianStars = chart.getLiuNianStarMap();
        Map<String, Star> liuYueStars = chart.getLiuYueStarMap();
        Map<String, Star> liuRiStars = chart.getLiuRiStarMap();

        // Each star is looked up in the natal map, then the da-xian, liu-nian, liu-yue and liu-ri
        // maps, and the first map that holds the ID wins.
        for (int i = 0; i < starTable.length; ++i)
        {
            int[] mapping = starTable[i];
            int sid = mapping[0];
            String key = String.valueOf(sid);
            Star star = natalStars.get(key);
            if (star == null)
            {
                star = daXianStars.get(key);
            }

            if (star == null)
            {
                star = liuNianStars.get(key);
            }

            if (star == null)
            {
                star = liuYueStars.get(key);
            }

            if (star == null)
            {
                star = liuRiStars.get(key);
            }

            // A starTable ID found in none of the maps is logged and skipped, so it adds to no
            // palace.
            if (star == null)
            {
                Log.debug("没找到星曜：" + key);
                continue;
            }
            int palaceIndex = star.getPalaceIndex();
            PalaceInfo pi = entries.get(palaceIndex);
            // Flag 0 in starTable marks an unlucky (xiong) star and any other value a lucky (ji)
            // one.
            if (mapping[1] == 0)
            {
                pi.xiongStars.add(sid);
            }
            else
            {
                pi.jiStars.add(sid);
            }
        }

        // Scores fall in 0-100, so the first palace always replaces both bounds.
        int maxScore = -1;
        int minScore = 200;
        for (int i = 0; i < 12; ++i)
        {
            int palaceIndex = i;
            int target = ZiweiChartFactory.wrapModulo(palaceIndex + 6, 12);
            int leftNB = ZiweiChartFactory.wrapModulo(palaceIndex - 4, 12);
            int rightNB = ZiweiChartFactory.wrapModulo(palaceIndex + 4, 12);

            // Borrowing copies only the neighbours' own lists, which the loop above has already
            // filled, so the order the palaces are visited does not change the result.
            PalaceInfo pi = entries.get(palaceIndex);
            PalaceInfo targetPI = entries.get(target);
            PalaceInfo leftNBPI = entries.get(leftNB);
            PalaceInfo rightNBPI = entries.get(rightNB);

            // 三方四正借星
            addNeighborStars(pi, targetPI);
            addNeighborStars(pi, leftNBPI);
            addNeighborStars(pi, rightNBPI);

            // A palace's own stars count 2 each and borrowed stars 1 each; a star borrowed from
            // two neighbours counts twice.
            pi.jiScore = pi.jiStars.size() * 2 + pi.borrowedJiStars.size();
            pi.xiongScore = pi.xiongStars.size() * 2 + pi.borrowedXiongStars.size();
            // Each pattern pair adjusts the matching score by -1 when both stars are in the palace
            // itself, or by +1 when both are only among the borrowed stars.
            for (int j = 0; j < patternTable.length; ++j)
            {
                int[] pt = patternTable[j];
                int s1 = pt[0];
                int s2 = pt[1];
                int flag = pt[2];
                if (flag == 1)
                {
                    pi.jiScore += comparePair(pi.jiStars, pi.borrowedJiStars, s1, s2);
                }
                else
                {
                    pi.xiongScore += comparePair(pi.xiongStars, pi.borrowedXiongStars, s1, s2);
                }
            }
            // Example: jiScore 3 and xiongScore 2 give 3 / 5 * 100 = 60. With both scores 0 the
            // division gives NaN, the cast makes it 0, and the next step turns that into 4.
            pi.score = (int) (((float) pi.jiScore / (float) (pi.jiScore + pi.xiongScore)) * 100);
            if (pi.score == 0)
            {
                pi.score = 4;
            }
            // Ties count: using >= and <= lets several palaces share the top or bottom score.
            if (pi.score >= maxScore)
            {
                maxScore = pi.score;
            }
            if (pi.score <= minScore)
            {
                minScore = pi.score;
            }
        }
        // The else-if keeps a palace out of bottomPalaces when it is already in topPalaces.
        for (int i = 0; i < entries.size(); ++i)
        {
            PalaceInfo pi = entries.get(i);
            if (pi.score == maxScore)
            {
                topPalaces.add(i);
            }
            else if (pi.score == minScore)
            {
                bottomPalaces.add(i);
            }
        }
    }

    /**
     * Returns -1 when list1 holds both IDs; otherwise it returns 1 when list2 holds both, and
     * otherwise 0.
     */
    private int comparePair(List<Integer> list1, List<Integer> list2, int s1, int s2)
    {
        int result = 0;
        if (list1.contains(s1) && list1.contains(s2))
        {
            result = -1;
        }
        else if (list2.contains(s2) && list2.contains(s1))
        {
            result = 1;
        }
        return result;
    }

    /**
     * addAll keeps duplicates, so borrowing from two palaces that hold the same ID adds it twice.
     */
    private void addNeighborStars(PalaceInfo current, PalaceInfo neighbor)
    {
        current.borrowedJiStars.addAll(neighbor.jiStars);
        current.borrowedXiongStars.addAll(neighbor.xiongStars);
    }

    public ZiweiChart getChartData()
    {
        return chartData;
    }

    /**
     * The same ji percentage as pi.score but without the zero-to-4 step, so 0 ji gives 0 and 0/0
     * gives NaN cast to 0.
     */
    private int getPalaceScore(int palaceIndex)
    {
        PalaceInfo pi = entries.get(palaceIndex);
        return (int) (((float) pi.jiScore / (float) (pi.jiScore + pi.xiongScore)) * 100);
    }

    public int getLifeScore()
    {
        return getPalaceScore(chartData.getMingGongIndex());
    }

    /**
     * Each of these scores reads the palace at a fixed offset from the life palace. Palaces run
     * backwards through the branches: sibling -1, spouse -2, children -3, wealth -4, health -5,
     * career -8 (that is +4).
     */
    public int getSiblingScore()
    {
        return getPalaceScore(ZiweiChartFactory.wrapModulo(chartData.getMingGongIndex() - 1, 12));
    }

    public int getMarriageScore()
    {
        return getPalaceScore(ZiweiChartFactory.wrapModulo(chartData.getMingGongIndex() - 2, 12));
    }

    public int getChildrenScore()
    {
        return getPalaceScore(ZiweiChartFactory.wrapModulo(chartData.getMingGongIndex() - 3, 12));
    }

    public int getCareerScore()
    {
        return getPalaceScore(ZiweiChartFactory.wrapModulo(chartData.getMingGongIndex() + 4, 12));
    }

    public int getWealthScore()
    {
        return getPalaceScore(ZiweiChartFactory.wrapModulo(chartData.getMingGongIndex() - 4, 12));
    }

    public int getHealthScore()
    {
        return getPalaceScore(ZiweiChartFactory.wrapModulo(chartData.getMingGongIndex() - 5, 12));
    }

    /**
     * Builds the texts for the life palace once and caches them: main-star texts and
     * auxiliary-star texts, each loaded by ID.
     */
    public ChartResult getChartResult()
    {
        if (resultHolder != null)
        {
            return resultHolder;
        }
        resultHolder = new ChartResult();

        int palaceIndex = chartData.getMingGongIndex();
        Palace p = chartData.getPalace(palaceIndex);
        // The liu-ri palace keeps the original life-palace index even when the lookup below moves
        // to the opposite palace.
        Palace fp = chartData.getLiuRiPalace(palaceIndex);

        List<Star> stars = p.getStars();
        boolean hasStar = false;
        for (Star s : stars)
        {
            if (s.getId() >= 0 && s.getId() <= 27)
            {
                hasStar = true;
                break;
            }
        }
        // With no star ID 0-27 in the life palace, palaceIndex switches to the opposite palace,
        // whose stars are read instead. The transformation check below uses that index.
        if (!hasStar)
        {
            palaceIndex = ZiweiChartFactory.wrapModulo(palaceIndex + 6, 12);
            stars = chartData.getPalace(palaceIndex).getStars();
        }

        List<String> starIds = new ArrayList<String>();
        List<String> fugas = new ArrayList<String>();
        for (Star s : stars)
        {
            int sid = s.getId();
            if (Log.debugEnabled)
            {
                Log.debug("主星:" + s.getName() + " " + s.getId());
            }
            // IDs 0-21 from the palace go to the main list and 22-27 to the auxiliary list; other
            // IDs are ignored.
            if (sid >= 0 && sid <= 21)
            {
                starIds.add(String.valueOf(sid));
            }
            else if (sid >= 22 && sid <= 27)
            {
                fugas.add(String.valueOf(sid));
            }
        }

        List<Star> flowStars = fp.getStars();
        for (Star s : flowStars)
        {
            if (Log.debugEnabled)
            {
                Log.debug("---->流日:" + s.getName() + " " + s.getId());
            }
            int sid = s.getId();
            // Liu-ri stars split at 157: every ID up to 157, negatives included, counts as main
            // and anything above as auxiliary.
            if (sid <= 157)
            {
                starIds.add(String.valueOf(sid));
            }
            else
            {
                fugas.add(String.valueOf(sid));
            }
        }

        // When both stars of a pattern pair are present, only the first is kept, so the pair
        // yields one text; remove drops just one occurrence.
        if (starIds.contains("151") && starIds.contains("152"))
        {
            starIds.remove("152");
        }
        if (starIds.contains("18") && starIds.contains("19"))
        {
            starIds.remove("19");
        }
        if (starIds.contains("156") && starIds.contains("157"))
        {
            starIds.remove("157");
        }

        if (fugas.contains("154") && fugas.contains("155"))
        {
            fugas.remove("155");
        }
        if (fugas.contains("24") && fugas.contains("25"))
        {
            fugas.remove("25");
        }
        if (fugas.contains("26") && fugas.contains("27"))
        {
            fugas.remove("27");
        }

        // Each loaded entry's getData1 becomes one text, in the order the loader returns.
        StarPositionLoader loader = new StarPositionLoader(appContext);
        List<StarPositionEntry> resultList = loader.loadStarPositions(starIds);
        Log.info("resultList:" + resultList);
        String[] mainStars = new String[resultList.size()];
        for (int i = 0; i < resultList.size(); ++i)
        {
            StarPositionEntry entry = resultList.get(i);
            mainStars[i] = entry.getData1();
        }
        resultHolder.mainStars = mainStars;

        Star[] mutatorStars = chartData.getSpecialStars();
        // The key is the star ID plus "#161"; for example, star 5 gives "5#161". The loader joins
        // the ids it is given in that form, so the key goes in as its two ids. A null transform
        // type is only logged, and the key is still added.
        Star transformHua = mutatorStars[3];
        if (transformHua != null && transformHua.getPalaceIndex() == palaceIndex)
        {
            if (transformHua.getHua() == null)
            {
                Log.info("---->null:" + transformHua.getName());
            }
            String hid = transformHua.getId() + "#161";
            if (Log.debugEnabled)
            {
                Log.debug("hua xing::" + hid);
            }
            // These IDs are added after the pair removal above, so they are never deduplicated.
            Collections.addAll(fugas, hid.split("#"));
        }
        List<StarPositionEntry> auxStarsList = loader.loadStarPositions(fugas);
        String[] auxStars = new String[auxStarsList.size()];
        for (int j = 0; j < auxStarsList.size(); ++j)
        {
            StarPositionEntry entry = auxStarsList.get(j);
            auxStars[j] = entry.getData1();
        }
        resultHolder.auxStars = auxStars;
        return resultHolder;
    }

}
