/*
 * Caches one person row's checkbox, avatar, name, date text and top area. PersonListAdapter fills
 * it once when it inflates the row and reuses it when the row is recycled.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class PersonViewHolder {

	final PersonSelectActivity activity;
	
	CheckBox checkBox;
	ImageView genderImage;
	TextView nameText, dayText;
	View topLayout;

	PersonViewHolder(PersonSelectActivity activity) {
		this.activity = activity;
	}
}
