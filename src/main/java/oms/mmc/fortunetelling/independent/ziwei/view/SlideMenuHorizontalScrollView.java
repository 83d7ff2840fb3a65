/*
 * Expects a single container child holding the page at index 0 and the menu at index 1. On the
 * first pre-draw with a listener set and a non-zero width, it hands the container, both panes and
 * its own size to the listener so the listener can size them.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

/**
 * Two panes side by side in one horizontal scroll: the page, then the menu. Opening the menu
 * scrolls it into view; closing scrolls back to the page.
 */
public class SlideMenuHorizontalScrollView extends HorizontalScrollView implements ViewTreeObserver.OnPreDrawListener {

	private SlideMenuListener listener;
	private boolean sized;
	private boolean menuOpen;

	public SlideMenuHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		getViewTreeObserver().addOnPreDrawListener(this);
	}

	public void setOnSlideMenuPreDrawListener(SlideMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onPreDraw() {
		// sized makes this a one-time step; afterwards the listener stays registered but returns
		// at once.
		if (sized || listener == null || getWidth() == 0) {
			return true;
		}
		sized = true;
		ViewGroup container = (ViewGroup) getChildAt(0);
		listener.onSlideMenuPreDraw(container, container.getChildAt(0), container.getChildAt(1), getWidth(), getHeight());
		// Returning false cancels this frame's draw, so the panes appear at their new sizes on the
		// next pass.
		return false;
	}

	public void openMenu() {
		menuOpen = true;
		ViewGroup container = (ViewGroup) getChildAt(0);
		// The scroll distance is the menu's layout width, so the listener must set that width.
		// menuOpen changes at once, before the animation ends.
		smoothScrollTo(container.getChildAt(1).getLayoutParams().width, 0);
	}

	public void closeMenu() {
		menuOpen = false;
		smoothScrollTo(0, 0);
	}

	public void toggleMenu() {
		if (menuOpen) {
			closeMenu();
		} else {
			openMenu();
		}
	}

	public boolean isMenuOpen() {
		return menuOpen;
	}
}
