/*
 * Draws a rounded track across the whole view, then a rounded bar on top from the left edge to
 * score percent of the width.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A day's score from 0 to 100 as a filled bar.
 */
public class DayProgressBar extends View {

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private int score;

	public DayProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		trackPaint.setColor(0xFFE6DCE8);
		barPaint.setColor(0xFFB0398F);
	}

	public void setScore(int score) {
		// The score is clamped to 0 to 100, so 150 draws a full bar and -5 an empty one.
		// invalidate schedules the redraw.
		this.score = Math.max(0, Math.min(100, score));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Using half the height as the corner radius gives fully round ends.
		float radius = getHeight() / 2f;
		rect.set(0, 0, getWidth(), getHeight());
		canvas.drawRoundRect(rect, radius, radius, trackPaint);
		// Only the right edge moves. For example, width 300 and score 40 give 120.
		rect.right = getWidth() * score / 100f;
		canvas.drawRoundRect(rect, radius, radius, barPaint);
	}
}
