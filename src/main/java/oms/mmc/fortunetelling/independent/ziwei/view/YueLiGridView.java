/*
 * Marks one month cell by drawing an icon behind it. The selected index is an adapter position
 * that is mapped to a visible child. The icon is painted before the children, so the cell draws on
 * top of it.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * The month grid: the selected cell is marked by the icon drawn behind it.
 */
public class YueLiGridView extends GridView {

	private Drawable icon;
	private int selectedIndex = -1;

	public YueLiGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIconResource(int resId) {
		icon = getResources().getDrawable(resId);
		invalidate();
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Subtracting the first visible position gives the child index. When the cell is scrolled
		// off screen, getChildAt returns null and no icon is drawn.
		View cell = getChildAt(selectedIndex - getFirstVisiblePosition());
		if (icon != null && selectedIndex >= 0 && cell != null) {
			icon.setBounds(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom());
			icon.draw(canvas);
		}
		super.dispatchDraw(canvas);
	}
}
