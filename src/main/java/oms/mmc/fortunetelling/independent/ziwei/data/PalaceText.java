/*
 * Value holder that PalaceTextLoader fills directly through its package-private fields.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

/**
 * 宫位对应的主文解释  实体类
 */
public class PalaceText {

	//宫位名字（找不到时为空串，读者直接拼接）
	String name = "";
	
	//宫位解释
	String text = "";

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

}
