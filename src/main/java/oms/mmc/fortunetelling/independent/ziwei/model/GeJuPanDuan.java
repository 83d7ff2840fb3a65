/*
 * Finds which patterns a chart forms and returns their indices in a fixed order. The constructor
 * fixes the ming palace index and its set of four palaces. The rules then ask about single palaces
 * (has, hasHua, hasMainStar), about any palace in that set (meets, meetsHua), or about the two
 * neighbours of the ming palace (jia). Every check reads the star lists that ChartData gives for a
 * palace index.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;

/**
 * 解：格局判断。按命宫及其三方四正（对宫、两个三合宫）的星曜找出命盘所成的格局，返回格局的索引，
 * 再由 GeJuLoader 读出格局的名字与内容。
 */
public class GeJuPanDuan {

    // 星曜 id
    private static final int ZI_WEI = 0, TIAN_JI = 1, TAI_YANG = 2, TIAN_TONG = 4, TIAN_FU = 6, TAI_YIN = 7,
            TAN_LANG = 8, JU_MEN = 9, TIAN_XIANG = 10, TIAN_LIANG = 11, QI_SHA = 12, PO_JUN = 13;
    private static final int LU_CUN = 14, TIAN_MA = 15, ZUO_FU = 18, YOU_BI = 19, QING_YANG = 22,
            TUO_LUO = 23, HUO_XING = 24, LING_XING = 25, DI_KONG = 26, DI_JIE = 27;
    // 四化 id
    private static final int HUA_LU = 28, HUA_QUAN = 29, HUA_KE = 30, HUA_JI = 31;

    // 吉格
    private static final int ZI_FU_TONG_GONG = 0; // 紫府同宫
    private static final int JUN_CHEN_QING_HUI = 1; // 君臣庆会
    private static final int FU_XIANG_CHAO_YUAN = 2; // 府相朝垣
    private static final int JI_YUE_TONG_LIANG = 3; // 机月同梁
    private static final int SHA_PO_LANG = 4; // 杀破狼
    private static final int SHI_ZHONG_YIN_YU = 5; // 石中隐玉
    private static final int RI_ZHAO_LEI_MEN = 6; // 日照雷门
    private static final int YUE_LANG_TIAN_MEN = 7; // 月朗天门
    private static final int MING_ZHU_CHU_HAI = 8; // 明珠出海
    private static final int SAN_QI_JIA_HUI = 9; // 三奇加会
    private static final int LU_MA_JIAO_CHI = 10; // 禄马交驰
    private static final int HUO_TAN = 11; // 火贪
    private static final int LING_TAN = 12; // 铃贪
    // 凶格
    private static final int YANG_TUO_JIA_JI = 13; // 羊陀夹忌
    private static final int HUO_LING_JIA_MING = 14; // 火铃夹命
    private static final int KONG_JIE_JIA_MING = 15; // 空劫夹命

    private ChartData mingPan;
    // 命宫、对宫、两个三合宫
    private int ming;
    private int[] sanFangSiZheng;

    public GeJuPanDuan(ChartData mp) {
        this.mingPan = mp;
        this.ming = mp.getMingGongIndex();
        // The offsets +6, +4 and +8 wrap with mod 12. For example, ming 10 gives {10, 4, 2, 6}.
        this.sanFangSiZheng = new int[]{ming, (ming + 6) % 12, (ming + 4) % 12, (ming + 8) % 12};
    }

    /**
     * 格局索引，吉格在前、凶格在后。
     *
     * @param score ：命宫三方四正的吉星比率（百分比）。凶星多于吉星（低于 50）时吉格破格，不列出；没有吉凶星
     *              （NaN）时不算破格。凶格总会列出。
     */
    public List<Integer> getGeJuIndex(float score) {
        List<Integer> geJu = new ArrayList<Integer>();
        // Every comparison with NaN is false, so a NaN score leaves poGe false. Any score below
        // 50, negatives included, skips the whole lucky block.
        boolean poGe = score < 50;

        if (!poGe) {
            if (has(ming, ZI_WEI) && has(ming, TIAN_FU)) {
                geJu.add(ZI_FU_TONG_GONG);
            }
            // Zuo Fu and You Bi are checked separately, so they may sit in different palaces of
            // the set.
            if (has(ming, ZI_WEI) && meets(ZUO_FU) && meets(YOU_BI)) {
                geJu.add(JUN_CHEN_QING_HUI);
            }
            // 天府、天相在命宫以外的三方四正朝命
            if (!has(ming, TIAN_FU) && !has(ming, TIAN_XIANG) && meets(TIAN_FU) && meets(TIAN_XIANG)) {
                geJu.add(FU_XIANG_CHAO_YUAN);
            }
            // Each of the four stars only has to appear somewhere in the set; they need not share
            // a palace.
            if (meets(TIAN_JI) && meets(TAI_YIN) && meets(TIAN_TONG) && meets(TIAN_LIANG)) {
                geJu.add(JI_YUE_TONG_LIANG);
            }
            // 三星总在彼此的三方，命宫坐其一即成
            if (has(ming, QI_SHA) || has(ming, PO_JUN) || has(ming, TAN_LANG)) {
                geJu.add(SHA_PO_LANG);
            }
            // 巨门在子、午坐命
            if (has(ming, JU_MEN) && (ming == 0 || ming == 6)) {
                geJu.add(SHI_ZHONG_YIN_YU);
            }
            // 太阳在卯坐命
            if (has(ming, TAI_YANG) && ming == 3) {
                geJu.add(RI_ZHAO_LEI_MEN);
            }
            // 太阴在亥坐命
            if (has(ming, TAI_YIN) && ming == 11) {
                geJu.add(YUE_LANG_TIAN_MEN);
            }
            // 命在未无主星，太阳在卯、太阴在亥来会
            if (ming == 7 && !hasMainStar(ming) && has(3, TAI_YANG) && has(11, TAI_YIN)) {
                geJu.add(MING_ZHU_CHU_HAI);
            }
            if (meetsHua(HUA_LU) && meetsHua(HUA_QUAN) && meetsHua(HUA_KE)) {
                geJu.add(SAN_QI_JIA_HUI);
            }
            // 禄存或化禄与天马同宫于三方四正
            for (int gong : sanFangSiZheng) {
                // Lu Cun or a Hua Lu must share one palace with Tian Ma. The break stops the index
                // from being added twice when more than one palace qualifies.
                if ((has(gong, LU_CUN) || hasHua(gong, HUA_LU)) && has(gong, TIAN_MA)) {
                    geJu.add(LU_MA_JIAO_CHI);
                    break;
                }
            }
            // Huo Tan and Ling Tan are tested independently. A ming palace holding Tan Lang, Huo
            // Xing and Ling Xing yields both 11 and 12.
            if (has(ming, TAN_LANG) && has(ming, HUO_XING)) {
                geJu.add(HUO_TAN);
            }
            if (has(ming, TAN_LANG) && has(ming, LING_XING)) {
                geJu.add(LING_TAN);
            }
        }

        // These tests sit outside the poGe block, so the unlucky patterns do not depend on the
        // score.
        if (hasHua(ming, HUA_JI) && jia(QING_YANG, TUO_LUO)) {
            geJu.add(YANG_TUO_JIA_JI);
        }
        if (jia(HUO_XING, LING_XING)) {
            geJu.add(HUO_LING_JIA_MING);
        }
        if (jia(DI_KONG, DI_JIE)) {
            geJu.add(KONG_JIE_JIA_MING);
        }
        return geJu;
    }

    /**
     * 宫位 gong 中有 id 为 starId 的星
     */
    private boolean has(int gong, int starId) {
        for (Star star : mingPan.getPalace(gong).getStars()) {
            if (star.getId() == starId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 宫位 gong 中有星化为 huaId（化禄、化权、化科、化忌）
     */
    private boolean hasHua(int gong, int huaId) {
        for (Star star : mingPan.getPalace(gong).getStars()) {
            // The null check skips stars with no transformation before their id is read.
            if (star.getHua() != null && star.getHua().getId() == huaId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 宫位 gong 中有主星（0、1 级）
     */
    private boolean hasMainStar(int gong) {
        for (Star star : mingPan.getPalace(gong).getStars()) {
            // Levels 0 and 1 count as main stars. A palace holding only other levels counts as
            // empty for the Ming Zhu Chu Hai rule.
            if (star.getLevel() == 0 || star.getLevel() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 星在命宫的三方四正
     */
    private boolean meets(int starId) {
        for (int gong : sanFangSiZheng) {
            if (has(gong, starId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 四化在命宫的三方四正
     */
    private boolean meetsHua(int huaId) {
        for (int gong : sanFangSiZheng) {
            if (hasHua(gong, huaId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 两星分居命宫的前后两宫（夹命）
     */
    private boolean jia(int starA, int starB) {
        // Adding 11 mod 12 steps back one palace without going negative. For example, ming 0 gives
        // before 11 and after 1.
        int before = (ming + 11) % 12;
        int after = (ming + 1) % 12;
        // Either star may sit on either side, so the order of the two arguments does not change
        // the result.
        return (has(before, starA) && has(after, starB)) || (has(before, starB) && has(after, starA));
    }

}
