package oms.mmc.widget.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewFlow, drawn with the "on" drawable for the current page and the "off"
 * drawable for the others, side by side and centred.
 */
public class CircleFlowIndicator extends View {

	private Drawable onDrawable;
	private Drawable offDrawable;
	private int pageCount;
	private int currentPage;

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIndicatorDrawables(Drawable onDrawable, Drawable offDrawable) {
		this.onDrawable = onDrawable;
		this.offDrawable = offDrawable;
		requestLayout();
		invalidate();
	}

	/**
	 * Called by the ViewFlow whenever its page or page count changes.
	 */
	void onSwitched(int page, int count) {
		currentPage = page;
		pageCount = count;
		requestLayout();
		invalidate();
	}

	private int dotSize() {
		return offDrawable == null ? 0 : Math.max(offDrawable.getIntrinsicWidth(), 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = dotSize();
		int width = pageCount * size * 2 + getPaddingLeft() + getPaddingRight();
		int height = size + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int size = dotSize();
		if (size == 0 || onDrawable == null) {
			return;
		}
		// Each dot takes two sizes of width: the dot and the gap after it.
		int left = (getWidth() - (pageCount * 2 - 1) * size) / 2;
		int top = (getHeight() - size) / 2;
		for (int i = 0; i < pageCount; i++) {
			Drawable dot = i == currentPage ? onDrawable : offDrawable;
			int x = left + i * size * 2;
			dot.setBounds(x, top, x + size, top + size);
			dot.draw(canvas);
		}
	}
}
