/*
 * Holds one main star's palace advice: its id, name, love view, advice, suitable partner, and
 * texts for strong and weak placement. The fields have package access so same-package code fills
 * them, and each getter returns one field unchanged, or null if it was never set.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

/**
 * 宫位忠告 实体类（PalaceAdviceLoader 填写）
 */
public class PalaceAdvice {

    // 主星 id
    String id;

    // 主星名字
    String name;

    // 爱情观
    String aiqingguan;

    // 建议
    String jianyi;

    // 适合的对象
    String shihe;

    // 庙旺时的解释
    String miaowang;

    // 弱陷时的解释
    String ruoxian;

    public String getId() {
        return id;
    }

    /**
     * The title is the name field.
     */
    public String getTitle() {
        return name;
    }

    public String getLoveView() {
        return aiqingguan;
    }

    public String getAdvice() {
        return jianyi;
    }

    public String getPartner() {
        return shihe;
    }

    public String getStrongText() {
        return miaowang;
    }

    public String getWeakText() {
        return ruoxian;
    }

}
