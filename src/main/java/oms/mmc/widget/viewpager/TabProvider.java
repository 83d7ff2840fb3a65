package oms.mmc.widget.viewpager;

import android.view.View;

/**
 * A pager adapter that gives its own view for each tab of a PagerSlidingTabStrip.
 */
public interface TabProvider {

	View getTabView(int position);
}
