package oms.mmc.fortunetelling.independent.ziwei;

import android.support.v4.view.ViewPager;

/**
 * onPageSelected moves the activity's viewPager to the given page. The other two callbacks do nothing.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MingPanAnalysisDetailActivity activity;
	
	PageChangeListener(MingPanAnalysisDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.viewPager.setCurrentItem(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
