/*
 * Caches the views of one row in the reminder person list. YunchengPersonAdapter fills it when a
 * row is inflated and reuses it for recycled rows.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class PersonViewHolder {
    final YunchengSettingFragment outer;

    View rootView;
    ImageView genderImage;
    TextView nameText, dayText;
    CheckBox checkBox;

    PersonViewHolder(YunchengSettingFragment yunchengSettingFragment) {
        this.outer = yunchengSettingFragment;
    }
}
