/*
 * Lets its single child be larger than this frame and pans over it by dragging. Children keep
 * touch events until the finger moves more than a small slop, and then this view takes the
 * gesture. lastX and lastY are shared by the intercept and touch handlers and always hold the
 * previous touch point. Each scroll request is clamped so the view never shows beyond the child's
 * edges.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Scrolls its child both ways: the child is measured at its own size, and dragging moves the
 * view over it.
 */
public class VHScrollView extends FrameLayout {

	private float lastX;
	private float lastY;
	private boolean dragging;

	public VHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
		// Both specs are unspecified, so the child takes the full size it wants in each direction
		// and can exceed this view. Margins are ignored because the margin variant also routes
		// here.
		child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	@Override
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
			int parentHeightMeasureSpec, int heightUsed) {
		measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = event.getX();
			lastY = event.getY();
			dragging = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int slop = 8;
			// A move of more than 8 pixels on either axis from the down point counts as a drag.
			// Below that, taps still reach the children.
			dragging = Math.abs(event.getX() - lastX) > slop || Math.abs(event.getY() - lastY) > slop;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Last point minus current point moves the content with the finger. For example, if
			// the finger moves 20 px left, x grows by 20 and more of the right side shows.
			scrollBy((int) (lastX - event.getX()), (int) (lastY - event.getY()));
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	@Override
	public void scrollTo(int x, int y) {
		if (getChildCount() > 0) {
			View child = getChildAt(0);
			// Keeps x within 0 to child width minus view width. If the child is narrower, that
			// bound is negative and Math.max makes it 0.
			x = Math.max(0, Math.min(x, child.getWidth() - getWidth()));
			y = Math.max(0, Math.min(y, child.getHeight() - getHeight()));
		}
		super.scrollTo(x, y);
	}
}
