/*
 * Holds one main star's career analysis texts (role, career, summary, advice and secret tips)
 * under the star's name. Same-package code sets the fields, and each getter returns one field as
 * stored, or null if unset.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

/**
 * 十岳分析 实体类（ShiYueLoader 填写）
 */
public class ShiYueItem {

    // 主星名字
    String name;

    // 角色
    String juese;

    // 职业
    String zhiye;

    // 总评
    String zongping;

    // 建议
    String jianyi;

    // 秘诀
    String mijue;

    public String getTitle() {
        return name;
    }

    public String getRole() {
        return juese;
    }

    public String getCareer() {
        return zhiye;
    }

    public String getSummary() {
        return zongping;
    }

    public String getAdvice() {
        return jianyi;
    }

    public String getMiJue() {
        return mijue;
    }

}
