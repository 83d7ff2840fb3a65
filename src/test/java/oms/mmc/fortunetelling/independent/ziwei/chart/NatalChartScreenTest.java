/*
 * Saves people through PersonProvider and opens PersonListFragment in FragmentDisplayActivity, as
 * the 命盘 action does, then checks the chart data the MingPanView adapter holds. It also checks
 * what is drawn, how the menu, top bar and analysis button react to clicks and taps, the started
 * analysis activity and the guide dialogs. The helpers chain: save builds the birth time and
 * returns the key, open launches the activity and idles the looper, and shownChart reads the
 * adapter's chart. Each open builds a new activity.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.FragmentDisplayActivity;
import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.analysis.GuideDialogFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.PersonListFragment;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.fortunetelling.independent.ziwei.view.SlideMenuHorizontalScrollView;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * The natal chart job: a person saved through PersonProvider, opened as the 命盘 action opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NatalChartScreenTest {

	private static FragmentDisplayActivity open(String name, int gender, int year, int month, int day, int hour, int minute) {
		// Saves the person, then opens the chart with the key it gets back.
		return open(PersonListFragment.createArguments(save(name, gender, year, month, day, hour, minute)));
	}

	private static String save(String name, int gender, int year, int month, int day, int hour, int minute) {
		Calendar birth = Calendar.getInstance();
		birth.clear();
		// The month is 1-based here and shifted for Calendar; clear() zeroes the seconds and
		// milliseconds.
		birth.set(year, month - 1, day, hour, minute);
		return PersonProvider.createPerson(RuntimeEnvironment.getApplication(), name, gender, birth.getTimeInMillis(), 0);
	}

	private static FragmentDisplayActivity open(Bundle args) {
		Context context = RuntimeEnvironment.getApplication();
		FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class,
				FragmentLauncher.createIntent(context, PersonListFragment.class, args)).setup().get();
		// setup() runs create, start and resume; idling then runs the work the fragment posted.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static ChartData shownChart(FragmentDisplayActivity activity) {
		MingPanView view = (MingPanView) activity.findViewById(R.id.mingpan_view);
		// This casts the adapter to BaseChartView and reads its chartInfo as ChartData, so it
		// fails if another adapter is shown.
		return (ChartData) ((BaseChartView) view.getMingAdapter()).chartInfo;
	}

	private static void tap(View view, float x, float y) {
		// dispatchTouchEvent goes through the view's normal touch dispatch, unlike calling
		// onTouchEvent directly.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	// 命宫、身宫、五行局、命主、身主与紫微、天府的宫位，依 ZiweiChartFactoryTest 手算之值。
	@Test
	public void eachPersonsChartIsShownAndDrawn() {
		// A male born 30 minutes later than the 10:00 in the calendar test; he falls in the same
		// hour as the factory test's case, so its values apply.
		ChartData male = shownChart(open("张三", 1, 1990, 5, 17, 10, 30));
		assertEquals(0, male.getMingGongIndex());
		assertEquals(10, male.getShenGongIndex());
		assertEquals("火六局", male.getMingJuName());
		assertEquals("贪狼", male.getMingZhuName());
		assertEquals("火星", male.getShengZhuName());
		assertEquals(4, male.getStar("0").getPalaceIndex());
		assertEquals(0, male.getStar("6").getPalaceIndex());

		FragmentDisplayActivity activity = open("李四", 0, 1985, 11, 2, 23, 10);
		ChartData female = shownChart(activity);
		assertEquals(10, female.getMingGongIndex());
		assertEquals(10, female.getShenGongIndex());
		assertEquals("土五局", female.getMingJuName());
		assertEquals("禄存", female.getMingZhuName());
		assertEquals("天相", female.getShengZhuName());
		assertEquals(5, female.getStar("0").getPalaceIndex());
		assertEquals(11, female.getStar("6").getPalaceIndex());

		MingPanView view = (MingPanView) activity.findViewById(R.id.mingpan_view);
		// The activity's layout has already given the view a size, which the bitmap copies.
		assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		int inked = 0;
		// Every second pixel in each direction is sampled, a quarter of the bitmap; more than 500
		// non-white, non-transparent samples show the chart was drawn.
		for (int x = 0; x < bitmap.getWidth(); x += 2) {
			for (int y = 0; y < bitmap.getHeight(); y += 2) {
				if (bitmap.getPixel(x, y) != Color.WHITE && bitmap.getPixel(x, y) != Color.TRANSPARENT) {
					inked++;
				}
			}
		}
		assertTrue(inked > 500);
	}

	// 分析钮与顶栏右钮开合菜单；菜单合上时点盘中间切换顶栏并藏起分析钮，点宫位再现分析钮。
	@Test
	public void analysisButtonsOpenTheMenuAndTapsToggleTheTopBar() {
		FragmentDisplayActivity activity = open("张三", 1, 1990, 5, 17, 10, 30);
		SlideMenuHorizontalScrollView slide = (SlideMenuHorizontalScrollView) activity.findViewById(R.id.sm_scrollview);
		View analysis = activity.findViewById(R.id.mingpan_analysis_btn);
		// The analysis button opens the slide menu.
		analysis.performClick();
		assertTrue(slide.isMenuOpen());
		// The top bar belongs to the fragment in menu_container_main; its right button closes the
		// menu and hides the bar as GONE.
		MMCTopBarView topBar = ((BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.menu_container_main)).getTopBar();
		topBar.getRightButton().performClick();
		assertFalse(slide.isMenuOpen());
		assertEquals(View.GONE, topBar.getVisibility());

		MingPanView view = (MingPanView) activity.findViewById(R.id.mingpan_view);
		// The view is drawn once before the taps, so they land on a chart that has been painted.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
		// 10 pixels below the centre; this brings the top bar back and hides the analysis button
		// as INVISIBLE, keeping its space.
		tap(view, view.getWidth() / 2, view.getHeight() / 2 + 10);
		assertEquals(View.VISIBLE, topBar.getVisibility());
		assertEquals(View.INVISIBLE, analysis.getVisibility());
		// A point 5 pixels in from the bottom-left corner lies in a palace cell; tapping it shows
		// the analysis button again.
		tap(view, 5, view.getHeight() - 5);
		assertEquals(View.VISIBLE, analysis.getVisibility());
	}

	// AddPersonFragment 存下新人物后带 add_person=1 打开命盘：命盘之上再开命宫的分析，只开一次，转屏重建不再开；
	// 命盘动作不带它，不开。
	@Test
	public void aNewPersonsChartAlsoOpensTheAnalysisOfTheLifePalace() {
		String key = save("王五", 1, 1990, 5, 17, 10, 30);
		// Without add_person, opening starts no other activity.
		assertNull(shadowOf(open(PersonListFragment.createArguments(key))).getNextStartedActivity());
		Bundle args = PersonListFragment.createArguments(key);
		args.putInt("add_person", 1);
		ActivityController<FragmentDisplayActivity> controller = Robolectric.buildActivity(FragmentDisplayActivity.class,
				FragmentLauncher.createIntent(RuntimeEnvironment.getApplication(), PersonListFragment.class, args)).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// With add_person = 1, MingPanAnalysisDetailActivity is started for this key at position
		// 0.
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(MingPanAnalysisDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(key, intent.getStringExtra("personid"));
		assertEquals(0, intent.getIntExtra("position", -1));
		// recreate() mimics a rotation; the rebuilt activity must not start the analysis again.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	// 首次打开命盘示引导 1、2，第二次示小限引导 11，之后不再示。
	@Test
	public void firstVisitsShowTheChartGuidesOnce() {
		String key = save("赵六", 0, 1985, 11, 2, 23, 10);
		// The same saved person is opened three times, so each expectation depends on the opens
		// before it: first group 1 and 2, then group 11, then no dialog (null).
		for (int[] items : new int[][] { GuideDialogFragment.GROUP_1_2, GuideDialogFragment.GROUP_11, null }) {
			Fragment guide = open(PersonListFragment.createArguments(key)).getSupportFragmentManager().findFragmentByTag("guide_dialog");
			if (items == null) {
				assertNull(guide);
			} else {
				// The group shown is read from the dialog's show_items argument.
				assertArrayEquals(items, guide.getArguments().getIntArray("show_items"));
			}
		}
	}
}
