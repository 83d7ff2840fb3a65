/*
 * Tests the guide dialog that GuideDialogFragment.showIfFirstTime adds under the tag guide_dialog.
 * With the forced flag false it shows only if its key has not been seen; with true it shows every
 * time. Each group constant fixes how many pages its ViewFlow holds. shown idles the main looper
 * so fragment transactions commit before the tag lookup, and flow gives the ViewFlow a 480×800
 * layout so that page selection and the swipe work against a known width.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.widget.viewflow.ViewFlow;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
public class GuideDialogFragmentTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh activity and fragment
	 * manager.
	 */
	private FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
	private FragmentManager manager = activity.getSupportFragmentManager();

	private GuideDialogFragment shown() {
		shadowOf(Looper.getMainLooper()).idle();
		return (GuideDialogFragment) manager.findFragmentByTag("guide_dialog");
	}

	private ViewFlow flow(GuideDialogFragment dialog) {
		ViewFlow flow = (ViewFlow) dialog.getView().findViewById(R.id.viewflow);
		flow.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		flow.layout(0, 0, 480, 800);
		return flow;
	}

	@Test
	public void showsOnFirstVisitOnlyAndClosesFromTheLastPage() {
		// GROUP_6_TO_10 gives five pages: the first hides the close button and the last (index 4)
		// shows it.
		assertTrue(GuideDialogFragment.showIfFirstTime(activity, manager, "guide_new_V400", GuideDialogFragment.GROUP_6_TO_10, false));
		GuideDialogFragment dialog = shown();
		assertTrue(dialog.getDialog().isShowing());
		ViewFlow flow = flow(dialog);
		assertEquals(5, flow.getAdapter().getCount());
		assertEquals(View.GONE, flow.getSelectedView().findViewById(R.id.guide_button).getVisibility());

		flow.setSelection(4);
		View button = flow.getSelectedView().findViewById(R.id.guide_button);
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		// Clicking the close button dismisses the dialog, so after idling no fragment has the tag.
		assertNull(shown());

		// Showing with the same key a second time returns false and adds nothing, because the
		// first showing was remembered.
		assertFalse(GuideDialogFragment.showIfFirstTime(activity, manager, "guide_new_V400", GuideDialogFragment.GROUP_6_TO_10, false));
		assertNull(shown());
	}

	@Test
	public void guideButtonShowsItEveryTime() {
		for (int i = 0; i < 2; i++) {
			// A null key with forced true shows the dialog on both passes; GROUP_0_TO_5 holds six
			// pages.
			assertTrue(GuideDialogFragment.showIfFirstTime(activity, manager, null, GuideDialogFragment.GROUP_0_TO_5, true));
			GuideDialogFragment dialog = shown();
			assertEquals(6, flow(dialog).getAdapter().getCount());
			dialog.dismiss();
			assertNull(shown());
		}
	}

	@Test
	public void swipePagesOnAndOnePageHasNoDots() {
		GuideDialogFragment.showIfFirstTime(activity, manager, null, GuideDialogFragment.GROUP_1_2, false);
		ViewFlow flow = flow(shown());
		View first = flow.getSelectedView();
		long t = SystemClock.uptimeMillis();
		// Down at x=400, then moves to 250 and 60 over 150 ms: a 340 px leftward drag across the
		// 480 px wide view, which is expected to turn the page.
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 250, 300, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 60, 300, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 60, 300, 0));
		assertTrue(flow.getSelectedView() != first);
		assertEquals(View.VISIBLE, flow.getSelectedView().findViewById(R.id.guide_button).getVisibility());
		shown().dismiss();

		GuideDialogFragment.showIfFirstTime(activity, manager, null, GuideDialogFragment.GROUP_0, false);
		// A single-page group hides the page dots.
		assertEquals(View.GONE, shown().getView().findViewById(R.id.viewflowindic).getVisibility());
	}
}
