/*
 * Holds one palace section of the fortune summary: a title, formatted score text, advice text,
 * styled body text and the GongWeiInfo it was scored from. DaShiZhenYan fills each field through
 * the setters, and the class itself does no checks or formatting.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.text.SpannableStringBuilder;

public class DaShiSectionInfo {

    private String title;
    private String zhonghefen;
    private String jianyi;
    private SpannableStringBuilder content;
    private GongWeiInfo gongWei;


    public SpannableStringBuilder getContent() {
        return content;
    }

    public void setContent(SpannableStringBuilder c) {
        this.content = c;
    }

    public void setTitle(String t) {
        this.title = t;
    }

    public String getTitle() {
        return title;
    }

    public void setZhonghefen(String z) {
        this.zhonghefen = z;
    }

    public String getZhonghefen() {
        return zhonghefen;
    }

    public String getJianyi() {
        return jianyi;
    }

    public void setJianyi(String j) {
        this.jianyi = j;
    }

    public GongWeiInfo getGongWei() {
        return gongWei;
    }

    public void setGongWei(GongWeiInfo g) {
        this.gongWei = g;
    }

}
