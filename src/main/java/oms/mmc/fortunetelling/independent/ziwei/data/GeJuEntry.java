package oms.mmc.fortunetelling.independent.ziwei.data;

/**
 * 格局 实体类（GeJuLoader 填写）
 */
public class GeJuEntry {

    // 格局名
    public String name;

    // 格局类型
    public String type;

    // 格局内容
    public String content;

    // 格局分数：50 及以下为吉格，以上为凶格
    public int score;

}
