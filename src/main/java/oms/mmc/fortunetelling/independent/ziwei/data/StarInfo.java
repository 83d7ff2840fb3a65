/*
 * Plain holder for one yearly star record. YearlyStarLoader fills id, name and title from element
 * attributes and text from the element's whole text content.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

/**
 * 流年星曜实体类
 */
public class StarInfo {
	// 星曜的id
	private String id;

	private String title;

	private String name;

	private String text;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
