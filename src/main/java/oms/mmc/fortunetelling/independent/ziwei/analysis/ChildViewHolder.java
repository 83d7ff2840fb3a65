/*
 * Caches a child row's title and detail text views so recycled rows skip repeated view lookups.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.widget.TextView;

/**
 * 子视图的holder
 * 
 */
class ChildViewHolder {
	final XueTangFragment owner;

	ChildViewHolder(XueTangFragment owner) {
		this.owner = owner;
	}
	TextView titleText;
	TextView analysisText;
}
