/*
 * Mirrors a ViewPager's adapter as a row of tab views inside a horizontally scrolling
 * LinearLayout. setViewPager attaches a data set observer and a page change listener. The observer
 * rebuilds all tabs. The listener records the selected page, scrolls its tab toward the centre and
 * redraws. A tap on a tab sets the pager's current item, which comes back through that listener.
 * onDraw paints the indicator behind the current tab, an underline along the bottom and dividers
 * between tabs.
 */
package oms.mmc.widget.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs for a ViewPager: a tab per page (the adapter's own view when it is a
 * TabProvider, else its page title), the current one marked by the indicator drawable; tapping a
 * tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout tabsContainer;
	private final Paint dividerPaint = new Paint();
	private final Paint underlinePaint = new Paint();
	private ViewPager pager;
	private PagerAdapter adapter;
	private Drawable indicator;
	private int underlineHeight = 2;
	private int dividerPadding;
	private int currentPosition;

	private final DataSetObserver adapterObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			notifyDataSetChanged();
		}
	};

	private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			currentPosition = position;
			View tab = tabsContainer.getChildAt(position);
			if (tab != null) {
				// Centres the tab: with the strip 720 wide, a tab at left 900 and 120 wide gives
				// 900 - 300 = 600. smoothScrollTo keeps the value inside the scroll range near
				// either end.
				smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
			}
			invalidate();
		}
	};

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the tab row to at least the strip's width when the tabs together are narrower.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default; without this the indicator, underline and dividers
		// are never drawn.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		underlinePaint.setColor(0x1A000000);
		dividerPaint.setStrokeWidth(1);
	}

	public void setIndicatorDrawableResource(int resId) {
		indicator = getResources().getDrawable(resId);
		invalidate();
	}

	public void setUnderlineHeight(int height) {
		underlineHeight = height;
		invalidate();
	}

	public void setDividerPadding(int padding) {
		dividerPadding = padding;
		invalidate();
	}

	public void setDividerColor(int color) {
		dividerPaint.setColor(color);
		invalidate();
	}

	public void setViewPager(ViewPager viewPager) {
		// Detaching from the previous pager and adapter first stops them from still driving this
		// strip. The new pager must already have its adapter, since it is used at once.
		if (pager != null) {
			pager.removeOnPageChangeListener(pageListener);
		}
		if (adapter != null) {
			adapter.unregisterDataSetObserver(adapterObserver);
		}
		pager = viewPager;
		adapter = viewPager.getAdapter();
		adapter.registerDataSetObserver(adapterObserver);
		pager.addOnPageChangeListener(pageListener);
		notifyDataSetChanged();
	}

	private void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View tab;
			if (adapter instanceof TabProvider) {
				tab = ((TabProvider) adapter).getTabView(i);
			} else {
				TextView text = new TextView(getContext());
				text.setText(adapter.getPageTitle(i));
				// Raw pixels, not scaled by screen density.
				text.setPadding(24, 12, 24, 12);
				tab = text;
			}
			final int position = i;
			tab.setFocusable(true);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// Clamped so a shrunken adapter does not point past the last tab; with no pages it is 0,
		// onDraw finds no tab there and skips the indicator.
		currentPosition = Math.min(pager.getCurrentItem(), Math.max(adapter.getCount() - 1, 0));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		View current = tabsContainer.getChildAt(currentPosition);
		if (current != null && indicator != null) {
			// onDraw runs before the children are drawn, so the indicator sits behind the tab
			// views. It uses the scrolled content's coordinates, so it moves with its tab.
			indicator.setBounds(current.getLeft(), 0, current.getRight(), height);
			indicator.draw(canvas);
		}
		if (underlineHeight > 0) {
			canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, underlinePaint);
		}
		// One divider at the right edge of every tab but the last, inset by dividerPadding at top
		// and bottom.
		for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
			float x = tabsContainer.getChildAt(i).getRight();
			canvas.drawLine(x, dividerPadding, x, height - dividerPadding, dividerPaint);
		}
	}
}
