/*
 * Analyses one palace of a chart for display and scoring. getGongWeiInfo looks at the palace, its
 * opposite (i+6) and two trine palaces (i-4, i+4), and takes the palace's main stars or, when it
 * has none, those of the opposite palace. It turns the star lists into text joined with 、 and tags
 * each name by where the star sits. It then counts stars with weights, pairs and a main-star bonus
 * into two tallies, passes them to PayPrefs.computeStarRatio, and stores the rounded percentage as
 * jiSorce along with a display string. It also rewrites the combined flag on the Star objects it
 * counts, so those flags reflect the most recent call.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.analysis.MingPanAnalysisFragment;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.fortunetelling.independent.ziwei.data.GongItemLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongAnalysis;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongAnalyzer;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 获取12宫位内容ADM
 *
 */
public class GongWeiInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 宫位名称：命宫
     */
    private String gongWei;
    /**
     * 吉星分数XX.XX%+星象
     */
    private String gongWeiJiXiong;
    /**
     * 宫位的主星
     */
    private String mainStar;
    /**
     * 辅助分数
     */
    private float jiSorce;
    /**
     * 吉星
     */
    private String jiStar;
    /**
     * 凶星
     */
    private String xiongStar;

    /**
     * mainstarlist
     */
    private List<Star> mainStarList;

    /**
     * 十二宫的宫位信息
     */
    private Palace gongData;


    /**
     * Builds a filled GongWeiInfo for chart palace i. The value i is used both to fetch palaces
     * and to compare against each star's palace index, so a caller must pass the same numbering
     * the stars use; DaShiZhenYan passes an index already brought into 0..11.
     */
    public static GongWeiInfo getGongWeiInfo(ChartData mp, int i, Context c) {
        GongWeiInfo info = new GongWeiInfo();
        Resources res = c.getResources();
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // 获得大势对应的宫位（如命宫）
        Palace currentPalace = mp.getPalace(i);
        // 将该宫位存入信息对象中
        info.setGongData(currentPalace);
        // 几何落位：命宫为0
        int gongWeiLuoWei = MingPanAnalysisFragment.getPalaceOffset(mp.getMingGongIndex(), i);
        // 本宫
        int index = ZiweiChartFactory.wrapModulo(i, 12);
        // 对宫
        int index6 = ZiweiChartFactory.wrapModulo(i + 6, 12);
        // 三合宫
        int index4 = ZiweiChartFactory.wrapModulo(i - 4, 12);
        // For i = 5 the four indexes come out as 5, 11, 1 and 9. Note that index4 holds the i-4
        // palace and index8 the i+4 palace.
        int index8 = ZiweiChartFactory.wrapModulo(i + 4, 12);

        // 获得资源文件中的红色
        int color = res.getColor(R.color.oms_mmc_red);

        // 对宫
        Palace palace6 = mp.getPalace(index6);
        // 三合宫1
        Palace palace4 = mp.getPalace(index4);
        // 三合宫2
        Palace palace8 = mp.getPalace(index8);

        /**------------------------------获取四方宫位的星List--------------------------
         * 四方宫位对应的星List
         */
        List<Star> stars4 = palace4.getStars();
        // Every text list and tally below reads only these four star lists.
        List<Star> currentStars = currentPalace.getStars();
        List<Star> stars8 = palace8.getStars();
        List<Star> stars6 = palace6.getStars();
        String gongwei = currentPalace.getName();

        // 过滤主星
        List<Star> mainRelStars = MingPanAnalysisFragment.filterMainStars(currentStars);
        // Filled from mainRelStars after any borrowing, so an empty palace lists the opposite
        // palace's main star names.
        StringBuffer zhuxin = new StringBuffer();
        // 是否是空宫
        int isKongGong = 0;
        /*---------------------------空宫--------------------------*/
        // 本宫没有主星时为空宫，借用对宫的主星
        if (mainRelStars.isEmpty()) {
            // The flag later wraps the main-star text in the empty-palace format string.
            isKongGong = 1;

            // 对宫的宫位（空宫时使用）
            Palace palace2 = mp.getPalace(index6);
            // 过滤主星(对宫的主星)（空宫时使用）
            mainRelStars = MingPanAnalysisFragment.filterMainStars(stars6);
            builder.append(
                    MingPanAnalysisFragment.createColorSpan(res.getString(R.string.ziwei_plug_analysis_info_tip, currentPalace.getName(), palace2.getName()), color));
            builder.append("\n\n");
        }

        /*---------------------------空宫--------------------------*/

        Integer[] starIndexArray = MingPanAnalysisFragment.toStarIndexArray(mainRelStars);

        // 命宫 = 0
        if (gongWeiLuoWei == 0) {
            // 获得命宫分析
            MingGongAnalyzer analyzer = new MingGongAnalyzer(c);
            // 命宫分析的对象
            MingGongAnalysis minggongAdm = analyzer.analyze(starIndexArray);

            // 构筑命宫的格式化文件
            builder.append(MingPanAnalysisFragment.createColorSpan(res.getString(R.string.ziwei_plug_analysis_info_data_minggong_title, minggongAdm.getTitle()), color)).append("\n");
            builder.append(MingPanAnalysisFragment.createStyledSpan(res.getString(R.string.ziwei_plug_analysis_info_title_advantage))); // 优势
            // 优点内容
            builder.append(minggongAdm.getAdvantage()).append("\n");
            builder.append(MingPanAnalysisFragment.createStyledSpan(res.getString(R.string.ziwei_plug_analysis_info_title_disadvantage))); // 劣势
            // 缺点内容
            builder.append(minggongAdm.getDisadvantage()).append("\n\n");

        }

        // 地支名称
        String[] dizhi = res.getStringArray(R.array.oms_mmc_di_zhi);

        // 得到当前宫位对应的地支索引
        int dizhiIndex = currentPalace.getDiZhiIndex();
        String showText = "";
        // 分析当前宫位
        GongItemLoader gongItemLoader = new GongItemLoader(c);
        // The analysis text is chosen by the palace's offset from the ming palace together with
        // its earthly-branch index, and is appended to the title string.
        showText = gongItemLoader.getGongItemText(gongWeiLuoWei, dizhiIndex);

        // 宫位标题显示 ：“XX的分析”
        info.setGongWei(res.getString(R.string.ziwei_plug_analysis_info_title_gongwei, currentPalace.getName(), dizhi[dizhiIndex]) + showText);

        // 主星List
        Iterator<Star> iterator = mainRelStars.iterator();

        // 四方宫的四化星
        List<Star> sihuaStarList = new ArrayList<Star>();

        // Stars are gathered in the order own palace, opposite, trine i-4, trine i+4; this order
        // fixes both the text order and the lists that the pairing checks run over.
        sihuaStarList.addAll(MingPanAnalysisFragment.collectSihuaStars(currentStars));//本宫的星
        sihuaStarList.addAll(MingPanAnalysisFragment.collectSihuaStars(stars6));//对宫的星
        sihuaStarList.addAll(MingPanAnalysisFragment.collectSihuaStars(stars4));//三合宫的星
        sihuaStarList.addAll(MingPanAnalysisFragment.collectSihuaStars(stars8));//三合宫的星

        StringBuffer tamp = new StringBuffer();
        Iterator<Star> iterator2 = sihuaStarList.iterator();

        while (iterator2.hasNext()) {
            Star tempStar = iterator2.next();
            // The location tag comes from the star's own palace index, compared in turn with i,
            // the opposite palace and the two trines; a star matching none of them keeps its plain
            // name.
            int index2 = tempStar.getPalaceIndex();
            // 星名
            String mainText = tempStar.getName();

            Star hauTarget = tempStar.getHua();
            // A star with a hua target shows its display name, unless that target's id is 31.
            if (hauTarget != null && hauTarget.getId() != 31)
            {
                mainText = tempStar.getDisplayName();
            }

            // 自身在命宫
            if (index2 == i) {
                mainText = res.getString(R.string.ziwei_plug_analysis_info_title_in_minggong, mainText, gongwei);
            }
            // 对宫
            else if (index2 == index6) {//对宫
                mainText = res.getString(R.string.ziwei_plug_analysis_duizhao, mainText);
            }
            // 三合宫
            else if (index2 == index4 || index2 == index8) {
                mainText = res.getString(R.string.ziwei_plug_analysis_jiahui, mainText);
            }
            // 每个Star以文字格式保存
            tamp.append(mainText);

            // The separator goes only between items, never after the last one.
            if (iterator2.hasNext()) {
                tamp.append("、");
            }
        }


        // An empty list is shown as the resource string for no main star instead of an empty
        // field.
        if (tamp == null || tamp.length() == 0) {//无吉星
            tamp.append(res.getString(R.string.ziwei_plug_analysis_wu_mainstar));
        }


        // 设置主星List
        info.setMainStarList(mainRelStars);
        // 设置吉星的文字信息
        info.setJiStar(
                tamp.toString()
        );

        // 遍历主星信息
        while (iterator.hasNext()) {
            // 主星的星名
            String mainText = iterator.next().getName();

            // 显示文字信息
            zhuxin.append(
                    mainText
            );

            // 最后一个不加分隔符
            if (iterator.hasNext()) {
                zhuxin.append("、");
            }
        }

        // For an empty palace, the borrowed names are passed into the empty-palace format string,
        // which replaces the plain list.
        if (isKongGong == 1) {
            zhuxin = new StringBuffer(c.getString(R.string.ziwei_plug_kong_gong, zhuxin.toString()));
        }

        /*---------------------------空宫--------------------------*/

        // 主星信息设置（文本信息）
        info.setMainStar(
                zhuxin.toString()
        );

        /*---------------------------设置辅星--------------------------*/
        // 四方宫位的辅助星文本
        StringBuffer fuzhu = new StringBuffer();
        // 建立辅助星List
        List<Star> fuzhuStar = new ArrayList<Star>();
        /**
         * 获取四方宫位的辅助星
         */
        fuzhuStar.addAll(MingPanAnalysisFragment.collectSihuaTargets(currentStars)); //凶星+忌
        fuzhuStar.addAll(MingPanAnalysisFragment.collectSihuaTargets(stars6));
        fuzhuStar.addAll(MingPanAnalysisFragment.collectSihuaTargets(stars4));
        fuzhuStar.addAll(MingPanAnalysisFragment.collectSihuaTargets(stars8));

        // Builds the inauspicious text in the same palace order and with the same location tags as
        // the auspicious list above.
        Iterator<Star> iterator3 = fuzhuStar.iterator();
        while (iterator3.hasNext()) {
            Star tempStar = iterator3.next();
            // 星名
            String mainText = tempStar.getName();
            int index2 = tempStar.getPalaceIndex();


            Star hauTarget = tempStar.getHua();
            if (hauTarget != null && hauTarget.getId() == 31)
            {
                // This is the reverse of the check above: only a target with id 31 replaces the
                // name, and with the target's display name.
                mainText = hauTarget.getDisplayName();
            }

            // 自身在命宫
            if (index2 == i) {
                mainText = res.getString(R.string.ziwei_plug_analysis_info_title_in_minggong, mainText, gongwei);
            }
            // 对宫
            else if (index2 == index6) {
                mainText = res.getString(R.string.ziwei_plug_analysis_duizhao, mainText);
            }
            // 三合宫
            else if (index2 == index4 || index2 == index8) {
                mainText = res.getString(R.string.ziwei_plug_analysis_jiahui, mainText);
            }

            fuzhu.append(
                    mainText
            );
            if (iterator3.hasNext()) {
                fuzhu.append("、");
            }
        }

        /**内容基础分数信息 */

        int selfMainStarNum = 0; // 本宫凶星：2/个
        int friendStarNum = 0; // 对宫/三合宫凶星：1/个

        // 标记成对出现的星
        List<Star> sangeList = new ArrayList<Star>();
        // Each star's combined flag is reset before the check, so within this list no earlier flag
        // carries over. Flagged stars are skipped by the weighted count below and score only
        // through the pair count.
        for (int gg = 0; gg < fuzhuStar.size(); gg++) {
            Star star = fuzhuStar.get(gg);
            star.setCombined(false);
            if (MingPanAnalysisFragment.hasMatchingHuaTarget(star, fuzhuStar)) {
                star.setCombined(true);
                sangeList.add(star);
            }
        }
        //每一对加3
        int tongGong = sangeList.size() / 2;

        // Pair example: four flagged stars make 4 / 2 = 2 pairs, worth 6; the division rounds
        // down, so three flagged stars give only 1 pair.
        for (int qq = 0; qq < fuzhuStar.size(); qq++) {
            Star star = fuzhuStar.get(qq);
            if (!star.isCombined()) {
                int palaceIndex = star.getPalaceIndex();
                // Compares with index, the wrapped form of i, while the text loops compare with i
                // itself.
                if (palaceIndex == index) {//在当前宫位
                    // 加权2倍
                    ++selfMainStarNum;
                } else {
                    // 加权1倍
                    ++friendStarNum;
                }
            }
        }

        // Example: one unflagged star in this palace, two elsewhere and one pair give 1 * 2 + 2 +
        // 3 = 7.
        int jisFenShu = (selfMainStarNum * 2) + friendStarNum + 3 * (tongGong);

        // The fallback text only affects display; the tally above was already taken from the star
        // list.
        if (fuzhu == null || fuzhu.length() == 0) {
            fuzhu.append(res.getString(R.string.ziwei_plug_analysis_wu_shaxing));
        }
        // 显示“无”或具体文本
        info.setXiongStar(fuzhu.toString());
        //========================================吉星分析===============================

        int selfShaXingNum = 0;
        int friendShaxingNum = 0;

        // 标记成对出现的星
        List<Star> sangeList2 = new ArrayList<Star>();
        // The same reset and pair check runs on the auspicious list. A star object that also sits
        // in the inauspicious list gets its flag overwritten here, after the inauspicious tally is
        // already fixed.
        for (int bb = 0; bb < sihuaStarList.size(); bb++) {
            Star star = sihuaStarList.get(bb);
            star.setCombined(false);
            if (MingPanAnalysisFragment.hasMatchingHuaTarget(star, sihuaStarList)) {
                star.setCombined(true);
                sangeList2.add(star);
            }
        }

        //每一对加3
        int tongGong2 = sangeList2.size() / 2;

        // 获得主星
        List<Star> wangRuoGong = MingPanAnalysisFragment.filterMainStars(sihuaStarList);
        // 碰面数
        int pengmianShu = 0;
        // Main-star bonus: one main star scores 2 in this palace or 1 elsewhere, two score 3,
        // three score 6, and none or more than three score 0.
        if (wangRuoGong.size() == 1) {//只有一颗主星：在本宫 + 2，否则 + 1
            Star start = wangRuoGong.get(0);
            int pgIndex = start.getPalaceIndex();
            if (pgIndex == index) {
                pengmianShu = 2;
            } else
            {
                pengmianShu = 1;
            }
        } else if (wangRuoGong.size() == 2) {//主星有两个，则+3
            pengmianShu = 3;
        } else if (wangRuoGong.size() == 3) {//主星有三个，则+6
            pengmianShu = 6;
        }


        for (int mm = 0; mm < sihuaStarList.size(); mm++) {
            Star star = sihuaStarList.get(mm);
            // 宫位索引
            int index2 = star.getPalaceIndex();
            // 四化类型
            int type = star.getLevel();

            // Only stars whose level is neither 0 nor 1, whose id is not 15 and that are unflagged
            // enter the weighted count.
            if (type != 1 && type != 0 && star.getId() != 15 && !star.isCombined()) {
                if (index2 == index) {
                    // 本宫：加权2倍
                    selfShaXingNum++;
                } else {
                    // 其他宫：加权1倍
                    friendShaxingNum++;
                }
            }
        }

        // Example tally: one counted star elsewhere, one in this palace, one pair and two main
        // stars give 1 + 1 * 2 + 3 + 3 = 9.
        String[] starResultArray = res.getStringArray(R.array.ziwei_plug_xingxiang);
        // 吉星数：本宫加权2倍，其余1倍，再加成对数与碰面数
        int jiFenXiangShu = ((friendShaxingNum + (selfShaXingNum * 2)) + (3 * tongGong2) + pengmianShu);
        // Element 0 of the result is used as the percentage, and element 1, truncated to int, as
        // the index into starResultArray, the same star-image array the summary bands use.
        float[] starRatio = PayPrefs.computeStarRatio(jiFenXiangShu, jisFenShu);
        // Rounds to two decimals; for example 63.456 becomes round(6345.6) = 6346, then 63.46.
        float e = (float) (Math.round((starRatio[0]) * 100)) / 100;
        //比率按分率,进行数字格式化
        String show = e + "%";

        // The same rounded value is stored as jiSorce, which DaShiZhenYan averages with its
        // main-star score and compares with 50 to choose a content flag.
        info.setGongWeiJiXiong(res.getString(R.string.ziwei_plug_analysis_gongwei_jixong, show, starResultArray[(int) starRatio[1]]));

        //设置宫位内容的比率
        info.setJiSorce(e);

        return info;
    }


    /**
     * 获得宫位数据
     *
     * @return 宫位数据
     */
    public Palace getGongData() {
        return gongData;
    }

    /**
     * 获得宫位信息
     *
     * @return 宫位信息
     */
    public String getGongWei() {
        return gongWei;
    }

    /**
     * 获得吉凶分析
     *
     * @return 吉凶分析
     */
    public String getGongWeiJiXiong() {
        return gongWeiJiXiong;
    }

    /**
     * 获得辅助分数
     */
    public float getJiSorce() {
        // The percentage rounded to two decimals, set at the end of getGongWeiInfo.
        return jiSorce;
    }

    /**
     * 获得大势依附的辅助星们
     *
     * @return ：辅助星们
     */
    public String getJiStar() {
        return jiStar;
    }

    /**
     * 获得主星
     *
     * @return ：主星
     */
    public String getMainStar() {
        return mainStar;
    }

    /**
     * 获得主星List
     */
    public List<Star> getMainStarList() {
        // Holds the opposite palace's main stars when this palace had none.
        return mainStarList;
    }

    /**
     * 获得凶星
     *
     * @return ：凶星
     */
    public String getXiongStar() {
        return xiongStar;
    }

    /**
     * 设置宫位数据
     *
     * @param gongData 十二宫数据
     */
    public void setGongData(Palace gongData) {
        this.gongData = gongData;
    }

    /**
     * 设置宫位信息
     */
    public void setGongWei(String gongwei) {
        this.gongWei = gongwei;
    }

    /**
     * 设置吉凶分析
     */
    public void setGongWeiJiXiong(String jixiong) {
        this.gongWeiJiXiong = jixiong;
    }

    /**
     * 分数设置
     */
    public void setJiSorce(float jiSorce) {
        this.jiSorce = jiSorce;
    }

    /**
     * 设置辅助星们
     *
     * @param jiStar ：辅助星们
     */
    public void setJiStar(String jiStar) {
        this.jiStar = jiStar;
    }

    /**
     * 主星设置
     */
    public void setMainStar(String mainStar) {
        this.mainStar = mainStar;
    }

    /**
     * 主星List设置
     */
    public void setMainStarList(List<Star> list) {
        this.mainStarList = list;
    }

    /**
     * 凶星们设置
     *
     * @param xiong ：凶星们
     */
    public void setXiongStar(String xiong) {
        this.xiongStar = xiong;
    }

}
