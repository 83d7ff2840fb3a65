/*
 * Holds one detail entry's titles, content and the remedy texts for men, for women and the
 * appended one.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

/**
 * 流年详批条目 实体类（PalaceEntryLoader、StarEntryLoader 填写）
 */
public class DetailItem {

    // 条目 id
    String id;

    // 所属分类 0..9
    int index;

    // 标题
    String title;

    // 副标题（宫位行里显示）
    String title1;

    String title2;

    // 内容
    String content;

    // 化解（男）
    String huajieNan;

    // 化解（女）
    String huajieNu;

    // 化解（附）
    String huajieFu;

    /**
     * Returns title1, the subtitle, not title.
     */
    public String getName() {
        return title1;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * getMaleText and getFemaleText map to the 男 and 女 remedy fields.
     */
    public String getMaleText() {
        return huajieNan;
    }

    public String getFemaleText() {
        return huajieNu;
    }

    public String getExtraText() {
        return huajieFu;
    }

}
