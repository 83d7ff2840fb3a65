package oms.mmc.fortunetelling.independent.ziwei;

import android.support.v4.view.ViewPager;

/**
 * a(int) moves the activity's viewPager to the given page. The other two callbacks do nothing.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MingPanAnalysisDetailActivity activity;
	
	PageChangeListener(MingPanAnalysisDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int arg0) {
		activity.viewPager.setCurrentItem(arg0);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
