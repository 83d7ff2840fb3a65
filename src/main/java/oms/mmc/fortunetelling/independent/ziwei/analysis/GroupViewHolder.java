/*
 * Caches a group row's title view and expand-state arrow image; ExpandableAdapter stores it as the
 * row's tag.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 父视图的Holder
 * 
 */
class GroupViewHolder {
	final XueTangFragment owner;

	GroupViewHolder(XueTangFragment owner) {
		this.owner = owner;
	}
	TextView titleText;
	ImageView indicatorImage;
}
