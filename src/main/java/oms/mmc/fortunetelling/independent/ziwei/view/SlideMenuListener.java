package oms.mmc.fortunetelling.independent.ziwei.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the two panes of a SlideMenuHorizontalScrollView before it is first drawn: the first pane
 * gets the view's size, the second the menu's.
 */
public interface SlideMenuListener {

	void onSlideMenuPreDraw(ViewGroup container, View firstPane, View secondPane, int width, int height);
}
