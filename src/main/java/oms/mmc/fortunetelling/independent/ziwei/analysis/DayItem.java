/*
 * Holds one calendar grid cell: solar date parts and label, lunar label and date, and a weekend
 * flag; both labels start empty.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import oms.mmc.numerology.Lunar;

class DayItem {
	final YueLiFragment owner;

	DayItem(YueLiFragment owner) {
		this.owner = owner;
		this.lunarText = "";
		this.solarText = "";
	}

	String solarText;
	int solarYear;
	int solarMonth;
	int solarDay;
	String lunarText;
	Lunar lunar;
	boolean isWeekend;
}
