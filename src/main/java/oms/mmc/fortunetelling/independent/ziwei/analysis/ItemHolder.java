/*
 * Holds the views of one MenuFragment item, plus its display text and key.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder{
	final MenuFragment host;

	ItemHolder(MenuFragment f){
		host = f;
	}

	TextView title;
	ImageView icon;
	ImageView payIcon;
	View newIcon;
	View divider;
	View container;

	String text;
	String key;
}
