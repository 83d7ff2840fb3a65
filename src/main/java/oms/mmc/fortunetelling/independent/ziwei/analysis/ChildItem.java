/*
 * Holds one expandable list row: its title text and whether its detail text is showing.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

class ChildItem {
	final XueTangFragment owner;
	public ChildItem(XueTangFragment owner, String t, boolean expanded) {
		this.owner = owner;
		text = t;
		this.expanded = expanded;
	}

	String text;
	boolean expanded;
}
