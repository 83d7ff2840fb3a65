/*
 * Carries the three texts that MingGongAnalyzer reads for a ming palace's main stars.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

/**
 * 命宫分析 实体类（MingGongAnalyzer 填写）。没有对应条目时三项都是空串。
 */
public class MingGongAnalysis {

    // 标题
    String name = "";

    // 优势
    String youshi = "";

    // 劣势
    String lieshi = "";

    /**
     * Returns the xingdi element's name attribute.
     */
    public String getTitle() {
        return name;
    }

    public String getAdvantage() {
        return youshi;
    }

    public String getDisadvantage() {
        return lieshi;
    }

}
