/*
 * Holds one main star's detail texts: a reading for men and one for women, the four-transformation
 * note, and readings for strong and weak placement. Same-package code sets the fields and the
 * getters return them unchanged.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

/**
 * 星曜详解 实体类（StarDetailLoader 填写）
 */
public class StarDetail {

    // 主星名字
    String name;

    // 解析（男）
    String jiexinan;

    // 解析（女）
    String jiexinu;

    // 四化
    String sihua;

    // 庙旺
    String miaowang;

    // 平陷
    String pingxian;

    public String getTitle() {
        return name;
    }

    /**
     * Returns the jiexinan field; getSecondaryText returns jiexinu.
     */
    public String getPrimaryText() {
        return jiexinan;
    }

    public String getSecondaryText() {
        return jiexinu;
    }

    public String getNote() {
        return sihua;
    }

    public String getStrongText() {
        return miaowang;
    }

    public String getWeakText() {
        return pingxian;
    }

}
