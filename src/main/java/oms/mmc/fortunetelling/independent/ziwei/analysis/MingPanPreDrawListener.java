/*
 * Places the analysis button centred on MingPanView, with its bottom 10 px above three-quarters of
 * the view's height, and gives the adapter a top offset of the button's height plus 10.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;

class MingPanPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final MingPanFragment owner;
	MingPanPreDrawListener(MingPanFragment f) {
		owner = f;
	}

	@Override
	public boolean onPreDraw() {
		
		int mingViewW = owner.mingPanView.getWidth();
		int mingViewH = owner.mingPanView.getHeight();
		
		int buttonW = owner.analysisButton.getWidth();
		int buttonH = owner.analysisButton.getHeight();
		
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) owner.analysisButton.getLayoutParams();
		
		
		// For a view 800 tall with a button 200 wide and 60 tall on an 800-wide view: x = 400 -
		// 100 = 300, and y = 800/4*3 - 60 - 10 = 530.
		int x = mingViewW/2 - buttonW/2;
		int y = mingViewH/4*3 - buttonH -10;
		if(x != lp.x || y != lp.y) {
			lp.x = x;
			lp.y = y;
			owner.analysisButton.setLayoutParams(lp);
			owner.adapter.setTopOffset(buttonH +10);
		} else {
			owner.mingPanView.getViewTreeObserver().removeOnPreDrawListener(this);
		}
		
		return false;
	}
}
