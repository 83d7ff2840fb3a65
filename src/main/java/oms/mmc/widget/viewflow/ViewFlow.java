/*
 * Keeps a sliding window of adapter views as children, each laid out at x = position × width, so
 * scrolling the whole view to currentPage × width shows that page. fillViews rebuilds the window
 * around currentPage, reusing views already loaded, asking the adapter for the rest, and updating
 * the indicator. Touch events drag the scroll position directly. On release, snapToPage picks a
 * page and starts the Scroller, and computeScroll plays that out frame by frame. onLayout aligns
 * the scroll to the current page only when no drag or animation is running.
 */
package oms.mmc.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * Pages horizontally through its adapter's views, one page the width of the view. Only the pages
 * within the side buffer of the current one are kept as children. A swipe or a fling moves to the
 * next or previous page; setSelection moves there at once. The flow indicator follows the page.
 */
public class ViewFlow extends AdapterView<Adapter> {

	/**
	 * A fling speed in pixels per second, the unit computeCurrentVelocity(1000) reports.
	 */
	private static final int SNAP_VELOCITY = 1000;

	private Adapter adapter;
	private int sideBuffer = 2;
	private int currentPage;
	private SparseArray<View> loadedViews = new SparseArray<View>();
	private CircleFlowIndicator indicator;
	private final Scroller scroller;
	private final int touchSlop;
	private VelocityTracker velocityTracker;
	private float lastMotionX;
	private boolean dragging;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		loadedViews.clear();
		currentPage = 0;
		fillViews();
	}

	/**
	 * How many pages on each side of the current one are kept loaded.
	 */
	public void setSideBuffer(int sideBuffer) {
		// Takes effect at the next fillViews, that is, at the next page change, setSelection or
		// setAdapter.
		this.sideBuffer = sideBuffer;
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		updateIndicator();
	}

	@Override
	public View getSelectedView() {
		return loadedViews.get(currentPage);
	}

	/**
	 * Moves to the page at once.
	 */
	@Override
	public void setSelection(int position) {
		if (adapter == null || position < 0 || position >= adapter.getCount()) {
			return;
		}
		// Stopping a running snap first lets this scrollTo place the page at once, and keeps
		// onLayout free to re-align it.
		scroller.forceFinished(true);
		currentPage = position;
		fillViews();
		scrollTo(currentPage * getWidth(), 0);
	}

	private void fillViews() {
		SparseArray<View> kept = new SparseArray<View>();
		if (adapter != null) {
			// The window is clipped to the adapter: with 10 pages, page 5 and buffer 2 it holds
			// pages 3 to 7; at page 0 it holds 0 to 2. Views that fall outside are dropped and
			// requested from the adapter again when the window returns to them.
			int last = Math.min(adapter.getCount() - 1, currentPage + sideBuffer);
			for (int i = Math.max(0, currentPage - sideBuffer); i <= last; i++) {
				View view = loadedViews.get(i);
				kept.put(i, view != null ? view : adapter.getView(i, null, this));
			}
		}
		// The InLayout variants change the children without a layout request for each one; the
		// single requestLayout below covers them all.
		removeAllViewsInLayout();
		loadedViews = kept;
		for (int i = 0; i < kept.size(); i++) {
			addViewInLayout(kept.valueAt(i), -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), true);
		}
		requestLayout();
		invalidate();
		updateIndicator();
	}

	private void updateIndicator() {
		if (indicator != null && adapter != null) {
			indicator.onSwitched(currentPage, adapter.getCount());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		for (int i = 0; i < loadedViews.size(); i++) {
			int x = loadedViews.keyAt(i) * width;
			loadedViews.valueAt(i).layout(x, 0, x + width, bottom - top);
		}
		// During a drag or a snap the scroll position belongs to the touch code or the Scroller,
		// and resetting it here would make the page jump.
		if (scroller.isFinished() && !dragging) {
			scrollTo(currentPage * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastMotionX = ev.getX();
			// A touch that lands while a snap is still running is taken at once, so the finger
			// catches the moving page.
			dragging = !scroller.isFinished();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastMotionX) > touchSlop) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (adapter == null || adapter.getCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			lastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			dragging = true;
			int maxScroll = (adapter.getCount() - 1) * getWidth();
			int x = getScrollX() + (int) (lastMotionX - ev.getX());
			// Clamped to the first and last pages, so dragging past either end stops at the edge.
			scrollTo(Math.max(0, Math.min(maxScroll, x)), 0);
			lastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) velocityTracker.getXVelocity();
			// The nearest page by rounding: width 1080 and scrollX 1700 give (1700 + 540) / 1080 =
			// 2. Math.max avoids dividing by zero before layout.
			int page = (getScrollX() + getWidth() / 2) / Math.max(1, getWidth());
			// A fast fling overrides the rounding and moves one page from currentPage: positive
			// velocity (finger moving right) goes back, negative goes forward, never past either
			// end.
			if (velocity > SNAP_VELOCITY && currentPage > 0) {
				page = currentPage - 1;
			} else if (velocity < -SNAP_VELOCITY && currentPage < adapter.getCount() - 1) {
				page = currentPage + 1;
			}
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			snapToPage(page);
			break;
		}
		return true;
	}

	private void snapToPage(int page) {
		page = Math.max(0, Math.min(adapter.getCount() - 1, page));
		int delta = page * getWidth() - getScrollX();
		// Two ms per pixel, capped at 600: a 200 px move takes 400 ms.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.min(600, Math.abs(delta) * 2));
		if (page != currentPage) {
			currentPage = page;
			// fillViews requests a layout, but onLayout leaves the scroll alone because the
			// Scroller has just started.
			fillViews();
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		// Called during drawing; postInvalidate keeps frames coming until the Scroller reports it
		// is finished.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
