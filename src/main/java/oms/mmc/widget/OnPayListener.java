package oms.mmc.widget;

import java.util.List;

/**
 * The pay dialog's listener (PayDialog): told the items chosen when its button is pressed.
 */
public interface OnPayListener {

	void onItemsSelected(List<PayItem> items);
}
