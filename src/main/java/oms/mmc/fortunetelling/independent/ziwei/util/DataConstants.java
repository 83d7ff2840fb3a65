/*
 * Holds two public string constants: a data file name and xiaoXianKey.
 */
package oms.mmc.fortunetelling.independent.ziwei.util;

public class DataConstants
{
    public static String dataFileName = "ziwei_data";

    public static String xiaoXianKey = "xiao_xian";
}
