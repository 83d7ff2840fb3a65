/*
 * Holds one branch's lucky colour, numbers, food, direction and dress, read through getters whose
 * names differ from the fields.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

/**
 * 每日幸运 实体类（LuckyLoader 填写，每个地支一项）
 */
public class DayLuck {

    // 地支 id
    int id;

    // 五行
    String wuxing;

    // 幸运颜色
    String color;

    // 庙旺时的幸运数字
    int miaowangNum;

    // 其余时候的幸运数字
    int levelNum;

    // 幸运食物
    String fruit;

    // 方位
    String direction;

    // 穿着
    String dressup;

    // 按宫位得分选出的幸运数字
    int result;

    /**
     * Returns the colour field.
     */
    public String getName() {
        return color;
    }

    public int getNumber() {
        return result;
    }

    public String getFood() {
        return fruit;
    }

    public int getKey() {
        return id;
    }

    /**
     * Returns the dress text.
     */
    public String getDescription() {
        return dressup;
    }

    /**
     * getLuckyItem gives the 庙旺 number, and getUnluckyItem gives the number for other cases.
     */
    public int getLuckyItem() {
        return miaowangNum;
    }

    public int getUnluckyItem() {
        return levelNum;
    }

    /**
     * getNumber returns this value unchanged.
     */
    public void setResult(int result) {
        this.result = result;
    }

}
