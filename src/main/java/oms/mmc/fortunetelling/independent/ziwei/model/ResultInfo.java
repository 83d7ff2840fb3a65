/*
 * Carries one palace's analysis summary for display: the palace name, its lucky-to-unlucky ratio,
 * the lucky, unlucky and main stars, and an intro line. All of these are plain strings except the
 * intro, a SpannableString that can carry styling spans. Each field is null until its setter runs.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.text.SpannableString;

/**
 * 宫位分析的概要：宫位、吉凶比率、吉星、凶星、主星和引导语。
 */
public class ResultInfo {

    private String gongWei;
    /**
     * The ratio is kept as text, so whoever calls setGongweiJixong decides its formatting.
     */
    private String gongweiJixong;
    private String jiXing;
    private String xiongXing;
    private String zhuXing;
    private SpannableString yinDaoYu;

    public String getGongWei() {
        return gongWei;
    }

    public void setGongWei(String g) {
        this.gongWei = g;
    }

    public String getGongweiJixong() {
        return gongweiJixong;
    }

    public void setGongweiJixong(String g) {
        this.gongweiJixong = g;
    }

    public String getJiXing() {
        return jiXing;
    }

    public void setJiXing(String j) {
        this.jiXing = j;
    }

    public String getXiongXing() {
        return xiongXing;
    }

    public void setXiongXing(String x) {
        this.xiongXing = x;
    }

    public String getZhuXing() {
        return zhuXing;
    }

    public void setZhuXing(String z) {
        this.zhuXing = z;
    }

    public SpannableString getYinDaoYu() {
        return yinDaoYu;
    }

    public void setYinDaoYu(SpannableString y) {
        this.yinDaoYu = y;
    }

}
