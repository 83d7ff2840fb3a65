package oms.mmc.fortunetelling.independent.ziwei.analysis;

/**
 * One topic of the analysis menu: its title, key, place in the menu array, icon, whether it must
 * be bought, and its display position.
 */
class MenuItem {
	final MenuFragment host;

	String title;
	String key;
	int index;
	int iconRes;
	boolean needsPay;
	int menuPosition;

	MenuItem(MenuFragment f, String title, String key, int index, int iconRes, boolean needsPay, int menuPosition) {
		host = f;
		this.title = title;
		this.key = key;
		this.index = index;
		this.iconRes = iconRes;
		this.needsPay = needsPay;
		this.menuPosition = menuPosition;
	}
}
