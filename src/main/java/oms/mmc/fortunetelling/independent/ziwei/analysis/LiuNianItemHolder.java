/*
 * Holds one LiuNianItemFragment item's title, chart view, summary text and content text, filled by
 * createHolder.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.widget.TextView;

import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;

class LiuNianItemHolder {

	final LiuNianItemFragment owner;

	LiuNianItemHolder(LiuNianItemFragment o) {
		owner = o;
	}

	TextView titleView;
	MingPanView mingPan;
	TextView rightText;
	TextView contentText;
}
