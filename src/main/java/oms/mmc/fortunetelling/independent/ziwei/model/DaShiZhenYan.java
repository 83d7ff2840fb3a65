/*
 * Builds a per-palace fortune summary from a chart. For each entry of the position array except
 * the last two, it turns the entry into a palace index relative to the ming palace and asks
 * GongWeiInfo for that palace's stars and auxiliary score. It then blends that with a main-star
 * brightness score and fills a DaShiSectionInfo with a title, score text, advice and passage text.
 * The first position loads its text by star names, while the others use star ids and the palace's
 * earthly-branch index. All the work happens in the constructor, which ends by scanning the chart
 * for the kai-yun entry; the getters only return stored results.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.analysis.MingPanAnalysisFragment;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.fortunetelling.independent.ziwei.data.DashiZhenYanLoader;
import oms.mmc.fortunetelling.independent.ziwei.data.FangFaLoader;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.util.Log;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 解：大势真言分析
 *
 */
public class DaShiZhenYan implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Only stars with an id up to this value are candidates in the kai-yun scan.
     */
    private static final int LAST_MAIN_STAR_ID = 13;
    /**
     * A candidate star counts in the kai-yun scan only when its hua target has this id.
     */
    private static final int HUA_LU = 28;
    /**
     * Stays null when no star in the chart matches the LAST_MAIN_STAR_ID / HUA_LU test.
     */
    private KaiYunInfo mFangFa;
    /**
     * Kept so the kai-yun scan, which runs after the constructor loop, can build its loader.
     */
    private Context mContext;

    /**
     * 十二宫自身的大势真言分析
     */
    private List<DaShiSectionInfo> dashiInfo = new ArrayList<DaShiSectionInfo>();
    private ChartData mingPan;


    /**
     * 大势真言分析
     *
     * @param mp ：命盘
     * @param c  ：上下文
     * @param person ：出生信息
     */
    public DaShiZhenYan(ChartData mp, Context c, PersonInfo person) {
        // 获得上下文
        this.mContext = c;
        this.mingPan = mp;
        Resources res = c.getResources();
        // 获得资源文件中星象的数组
        String[] xingxing = res.getStringArray(R.array.ziwei_plug_xingxiang);
        // 获得宫位数组
        int[] gongDatas = res.getIntArray(R.array.ziwei_plug_mingpan_menu_gong_position);
        // 获得从命宫到夫妻的菜单名字:命宫、兄弟..
        String[] gongTitleDatas = res.getStringArray(R.array.ziwei_plug_mingpan_menu_analysis);
        // 获得大势真言建议
        String[] dashiJianyi = res.getStringArray(R.array.ziwei_plug_dashi_jianyi);

        // 获得十二个宫二元素坐标
        res.getIntArray(R.array.ziwei_plug_mingpan_pos);

        // 循环宫位
        for (int i = 0; i < gongDatas.length - 2; i++) {

            // 命盘中的该宫位
            int e = gongDatas[i];
            // 通过宫位数组获得该宫位在地支中的位置
            int whichgong = mp.getMingGongIndex() - e;
            // 负数的容错
            if (whichgong < 0) {
                // One wrap brings the offset into 0..11, e.g. ming index 2 and e 5 give -3, then 9;
                // this assumes e never exceeds the ming index by more than 12.
                whichgong = whichgong + 12;
            }

            // 得到大势信息对象
            DaShiSectionInfo da = new DaShiSectionInfo();
            // 获取宫位内的信息
            GongWeiInfo gongWeiInfo = GongWeiInfo.getGongWeiInfo(mp, whichgong, c);
            // 获取宫位的主星List
            List<Star> starList = gongWeiInfo.getMainStarList();
            // 主星的总分数
            float tempwangdu = 0.0f;
            // Each main star adds its getWangDu value, between 0 and 5, to the sum.
            for (Star star : starList) {
                Log.debug("wandu:" + star.getName() + ":" + star.getBrightness());
                // 每颗星的分数相加
                tempwangdu = (tempwangdu + getWangDu(star.getBrightness()));
            }
            // Scoring example: two main stars with brightness codes 0 and 4 add 5 + 2 = 7, giving
            // 7 / (2 * 5) * 100 = 70. With an auxiliary score of 50, the blend is (70 + 50) / 2 =
            // 60.00, which lands in band 3. An empty star list makes the division 0 / 0, a float
            // NaN, which Math.round turns into 0, so the score is 0 and the band stays 0.
            Log.debug("tempWangDu:" + tempwangdu);

            // 分数转换：(总分数/(主星数 * 5)) * 100
            float zixing = tempwangdu / (starList.size() * 5) * 100;
            // 获得辅助星们的得分
            float ji = gongWeiInfo.getJiSorce();
            // 总分（主星得分 + 辅助星得分）/ 2 ，×100，取整， ÷100
            float zhongHeFen = (float) (Math.round(((zixing + ji) / 2) * 100)) / 100;

            Log.debug("dashi:" + gongWeiInfo.getGongWei() + "自身分数：" + zhongHeFen + ": 主星分数:" + zixing + "   辅助分数:" + ji);

            // 按综合分数得到星象索引
            int x = 0;
            // Bands are 20 points wide from 19; scores below 19 or above 100 match no branch and
            // keep index 0.
            if (zhongHeFen < 39 && zhongHeFen >= 19) {
                x = 1;
            } else if (zhongHeFen < 59 && zhongHeFen >= 39) {
                x = 2;
            } else if (zhongHeFen < 79 && zhongHeFen >= 59) {
                x = 3;
            } else if (zhongHeFen <= 100 && zhongHeFen >= 79) {
                // The band index picks an entry of the star-image array, which therefore needs at
                // least five entries.
                x = 4;
            }

            // 获取大势真言
            DashiZhenYanLoader loadder = new DashiZhenYanLoader(c);

            //大势真言文本
            SpannableStringBuilder content = new SpannableStringBuilder();

            // 主命身宫
            if (i == 0) {
                // Only the first position is looked up by star names, and its passage query also
                // receives whichgong.
                List<String> ids = MingPanAnalysisFragment.toStarNameList(starList);
                List<String[]> values = loadder.loadYanByIds(ids, whichgong);
                // 获得大势建议
                String[] jianyiList = loadder.loadJianyi(ids);

                for (String[] vs : values) {
                    // Only the second column of each loaded row is used as text; rows with null
                    // there add nothing.
                    String text = vs[1];
                    if (text != null) {
                        content.append(
                                text
                        );
                    }
                }

                // The advice is the second element of the array the loader returns for these star
                // names.
                da.setJianyi(jianyiList[1]);
            } else {
                // Ids follow the order of the palace's main star list, which may be the borrowed
                // opposite-palace list when this palace has no main star.
                Integer[] ids = new Integer[starList.size()];
                for (int j = 0; j < ids.length; j++) {
                    ids[j] = starList.get(j).getId();
                }
                // 汇整：取得某个地支（宫位）的内容
                List<String[]> values = loadder.loadDizhiContent(gongWeiInfo.getGongData().getDiZhiIndex(), ji > 50 ? 1 : 2, gongDatas[i], ids);
                // The rows come from a query keyed by the palace's earthly-branch index, a flag of
                // 1 when the auxiliary score is above 50 and 2 otherwise, and the raw position
                // value.
                for (String[] vs : values) {
                    String text = vs[1];
                    if (text != null && text != "") {
                        content.append(text);
                    }
                }

                // 获得大势建议
                da.setJianyi(dashiJianyi[i]); //显示
            }

            // 大势标题：“XXX的大势真言 命宫”
            String title = res.getString(R.string.ziwei_plug_dashi_zhenyan_title, person.getName(), gongTitleDatas[i]);
            // 综合分数：“XX.X%（星象）”
            String zonheString = res.getString(R.string.ziwei_plug_zhonghe_fen, zhongHeFen + "%", xingxing[x]);
            // 大势标题设置
            da.setTitle(title);
            // 大势宫位设置
            da.setGongWei(gongWeiInfo);
            // 综合分数设置
            da.setZhonghefen(zonheString);
            // 大势内容设置
            da.setContent(content);

            // 大势列表添加
            dashiInfo.add(da);
        }

        // Runs after every section is built; it relies on mContext, which was assigned at the
        // start of the constructor.
        getKaiYunFangFa(mp);
    }

    /**
     * 获得所有的大势
     *
     * @return 所有大势
     */
    public List<DaShiSectionInfo> getAllDaShiInfo() {

        // Returns the field itself, so changes made by callers show up here; it holds one entry
        // per processed position, in position order.
        return dashiInfo;
    }

    /**
     * 获得开运方法
     */
    public KaiYunInfo getKaiYunFangFa() {
        // Null when the scan found no qualifying star.
        return mFangFa;
    }

    /**
     * 开运方法获取
     */
    public void getKaiYunFangFa(ChartData mp) {
        // Palaces 0 to 11 are scanned in order without stopping at a match, so the qualifying star
        // seen last decides the result.
        for (int i = 0; i < 12; i++) {
            // 循环遍历每个宫位
            Palace palace = mp.getPalace(i);
            // 获得宫位对应的星对象List
            List<Star> stars = palace.getStars();

            for (Star tempstar : stars) {
                if (tempstar.getId() <= LAST_MAIN_STAR_ID) {
                    // 只取化禄的星
                    Star hauTarget = tempstar.getHua();
                    // Only the hua target's id is tested, but the loader is keyed by the owning
                    // star's id.
                    if (hauTarget != null && hauTarget.getId() == HUA_LU) {
                        {
                            // 获得开运方法对象
                            mFangFa = new FangFaLoader(mContext).loadByStarId(tempstar.getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * 获得旺度分数
     */
    public int getWangDu(int b) {
        // Maps brightness codes 0, 1, 4, 6 and 8 to 5, 4, 2, 1 and 3, and any other code to 0. The
        // top value of 5 is why the constructor divides the sum by five times the star count.
        int qian = 0;
        switch (b) {
            case 0:
                qian = 5;
                break;
            case 1:
                qian = 4;
                break;
            case 4:
                qian = 2;
                break;
            case 6:
                qian = 1;
                break;
            case 8:
                qian = 3;
                break;
        }
        return qian;
    }

}
