/*
 * Caches a person row's child views and its single click listener. PersonListAdapter.getView
 * stores it as the row view's tag, so a recycled row skips findViewById and only resets the
 * listener's position.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * <h3>人物项列表持有者类</h3>
 */

class PersonItemViewHolder {
	TextView nameText;
	TextView dayText;
	ImageView genderImg;
	View cancelView;
	View topLayout;
	View bottomLayout;
	ImageView functionImg;
	Button deleteButton;
	Button mingpanButton;
	Button analysisButton;  // 分析按钮
	Button liunianButton;  // 流年按钮
	Button liuriButton;  // 流日
	PersonItemClickListener clickListener;
	final PersonListAdapter owner;

	PersonItemViewHolder(PersonListAdapter owner) {
		this.owner = owner;
	}
}
