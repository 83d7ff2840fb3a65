/*
 * Delegates to a ChartRenderer. Measuring asks it for width and height, drawing passes it the
 * canvas, and down and up touches go to it. Until a renderer is set, the view behaves as a plain
 * View.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.chart.ChartRenderer;

/**
 * Shows a chart renderer: the renderer gives the size, draws the content and takes the touches.
 */
public class MingPanView extends View {

	private ChartRenderer mingAdapter;

	public MingPanView(Context context) {
		super(context);
	}

	public MingPanView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMingAdapter(ChartRenderer adapter) {
		this.mingAdapter = adapter;
		// A new renderer can change the size, so a layout pass is requested as well as a redraw.
		requestLayout();
		invalidate();
	}

	public ChartRenderer getMingAdapter() {
		return mingAdapter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mingAdapter == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		// Width comes from computeOffset and height from computeSize, each given its own measure
		// spec. resolveSize then fits each wanted size to the parent's constraint.
		setMeasuredDimension(resolveSize(mingAdapter.computeOffset(widthMeasureSpec), widthMeasureSpec),
				resolveSize(mingAdapter.computeSize(heightMeasureSpec), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mingAdapter != null) {
			mingAdapter.drawContent(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mingAdapter == null) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mingAdapter.onTouchDown(event);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			mingAdapter.onTouchUp(event);
		}
		// Returning true claims the whole gesture so the up event also arrives. Move events are
		// consumed but not passed to the renderer.
		return true;
	}
}
