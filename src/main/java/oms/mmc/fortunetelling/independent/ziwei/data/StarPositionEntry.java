/*
 * Holds one star-position record: a serial number, a main star name and up to three data strings.
 * The fields are package-private so loaders in this package can read them directly. The shorter
 * constructors chain down to the five-argument one, leaving the unset data fields null.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.text.TextUtils;

/**
 * 星盘位置信息
 */
public class StarPositionEntry {

    /**
     * 序号
     */
    String serialNo;

    /**
     * 主星名.
     */
    String mainStar;

    /**
     * 数据1
     */
    String data1;

    /**
     * 数据2.
     */
    String data2;

    /**
     * 数据3.
     */
    String data3;

    StarPositionEntry(String serialNo, String mainStar, String data) {
        this(serialNo, mainStar, data, null);
    }

    StarPositionEntry(String serialNo, String mainStar, String data1, String data2) {
        this(serialNo, mainStar, data1, data2, null);
    }

    StarPositionEntry(String serialNo, String mainStar, String data1, String data2, String data3) {
        this.serialNo = serialNo;
        this.mainStar = mainStar;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
    }

    public String getData1() {
        return data1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("序号:").append(serialNo).append("\n");
        sb.append("主星:").append(mainStar).append("\n");
        // TextUtils.isEmpty treats null and empty alike. An entry built with only data1 therefore
        // prints the serial, star and data1 lines, then one blank line.
        if (!TextUtils.isEmpty(data1)) sb.append("数据1").append(data1).append("\n");
        if (!TextUtils.isEmpty(data2)) sb.append("数据2").append(data2).append("\n");
        if (!TextUtils.isEmpty(data3)) sb.append("数据3").append(data3).append("\n");
        sb.append("\n");
        return sb.toString();
    }
}
