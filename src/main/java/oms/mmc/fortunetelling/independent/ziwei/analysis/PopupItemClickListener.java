/*
 * Handles taps on the top-bar popup's items: it closes the popup, then the 2013 item opens the
 * 2014 yearly detail and the 2014 item opens the 2015 one.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;
import android.widget.PopupWindow;

import oms.mmc.ziwei.shuimo.libray.R;

class PopupItemClickListener implements View.OnClickListener {

	final LiunianFragment fragment;
	final PopupWindow popupWindow;

	PopupItemClickListener(LiunianFragment f, PopupWindow p) {
		fragment = f;
		popupWindow = p;
	}
	
	@Override
	public void onClick(View v) {
        // Dismissed first, so the popup closes whichever item was tapped.
        popupWindow.dismiss();
        int id = v.getId();
        if (id == R.id.popup_2013_item) {
            fragment.openDetail(2014);

        } else if (id == R.id.popup_2014_item) {
            fragment.openDetail2015(2015);
        }	
	}
	
}
