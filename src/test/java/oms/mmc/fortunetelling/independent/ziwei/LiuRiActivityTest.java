/*
 * Drives LiuRiActivity, the day chart screen, for a person stored through PersonProvider before
 * each test. Each test opens the activity with arguments from buildArgs, runs the main looper's
 * queued work, then reads button labels, visibilities, and the pixels and texts the chart view
 * draws. The cases cover stepping a day forward and back, taps on the chart, starting the daily
 * fortune screen, and the limits at the birth day and at the last day of the range.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiuRiActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Key returned by createPerson for the default person; it is replaced before each test, so
	 * every test starts with a freshly stored person.
	 */
	private String key;

	@Before
	public void addPerson() {
		Calendar birth = Calendar.getInstance();
		// clear() zeroes the fields that set() does not touch, such as seconds and milliseconds,
		// so the birth time is exact to the minute.
		birth.clear();
		birth.set(1990, Calendar.MAY, 17, 10, 0);
		key = PersonProvider.createPerson(app, "张三", 1, birth.getTimeInMillis(), 0);
	}

	private LiuRiActivity open(Bundle extras) {
		Intent intent = new Intent(app, LiuRiActivity.class).putExtras(extras);
		LiuRiActivity activity = Robolectric.buildActivity(LiuRiActivity.class, intent).setup().get();
		// Idles the main looper so work posted during setup has run before the caller reads any
		// view.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(LiuRiActivity activity, int id) {
		return ((Button) activity.findViewById(id)).getText().toString();
	}

	private static int visibility(LiuRiActivity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	/** Draws the chart view and gives the colour at its top-left corner: transparent when no chart is shown. */
	private static int drawnCorner(LiuRiActivity activity) {
		View view = activity.mingPanView;
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// A value of 0 means fully transparent, which the tests read as no chart drawn for that
		// day.
		return bitmap.getPixel(2, 2);
	}

	private static void tap(View view, float x, float y) {
		// Down and up share one time and place, so the view sees a tap rather than a drag or a
		// long press.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void drawsTheDayChartAndStepsThroughTheDays() {
		LiuRiActivity activity = open(LiuRiActivity.buildArgs(key, 2015, 2, 19));
		assertEquals("2月19日运程", text(activity, R.id.yuncheng_day_btn));
		assertEquals(View.VISIBLE, visibility(activity, R.id.pre_day_btn));
		assertEquals(View.VISIBLE, visibility(activity, R.id.next_day_btn));
		assertEquals(View.GONE, activity.getTopBarView().getVisibility());
		assertNotEquals(0, drawnCorner(activity));

		// the day buttons lie over the centre of the chart: half its width, from a quarter of it
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) activity.buttonLayout.getLayoutParams();
		// For example, a container 800 pixels wide gives x 200 and width 400, leaving 200 pixels
		// of chart on each side of the buttons.
		assertEquals(activity.containerLayout.getWidth() / 4, params.x);
		assertEquals(activity.containerLayout.getWidth() / 2, params.width);

		// a palace hides the buttons; the centre brings them back with the top bar
		View chart = activity.mingPanView;
		// Point (5, 5) is near the top-left corner, inside a palace and well away from the centre.
		tap(chart, 5, 5);
		assertEquals(View.INVISIBLE, activity.buttonLayout.getVisibility());
		tap(chart, chart.getWidth() / 2, chart.getHeight() / 2);
		assertEquals(View.VISIBLE, activity.buttonLayout.getVisibility());
		assertEquals(View.VISIBLE, activity.getTopBarView().getVisibility());

		// Each click moves the shown date by one day and rewrites the label as the month, 月, the
		// day, then 日运程.
		activity.findViewById(R.id.next_day_btn).performClick();
		assertEquals("2月20日运程", text(activity, R.id.yuncheng_day_btn));
		activity.findViewById(R.id.pre_day_btn).performClick();
		activity.findViewById(R.id.pre_day_btn).performClick();
		assertEquals("2月18日运程", text(activity, R.id.yuncheng_day_btn));
		activity.findViewById(R.id.yuncheng_day_btn).performClick();
		// The month extra is one-based, 2 for February, and the day is the one last shown, after
		// one step forward and two back.
		Intent daily = shadowOf(activity).getNextStartedActivity();
		assertEquals(DailyYunChengActivity.class.getName(), daily.getComponent().getClassName());
		assertEquals(key, daily.getStringExtra("person_id_key"));
		assertEquals(2015, daily.getIntExtra("year", 0));
		assertEquals(2, daily.getIntExtra("monthOfYear", 0));
		assertEquals(18, daily.getIntExtra("day", 0));
	}

	@Test
	public void drawsTheDaysOfTheFirstLunarYearOfOneBornBeforeTheSpringFestival() {
		// born 1996-01-30, in the lunar year 1995 (乙亥), which ends on 1996-02-18
		Calendar birth = Calendar.getInstance();
		birth.clear();
		birth.set(1996, Calendar.JANUARY, 30, 19, 5);
		String zheng = PersonProvider.createPerson(app, "郑敏", 0, birth.getTimeInMillis(), 0);
		// Opens on the birth day itself, which falls in the lunar year before the one its calendar
		// year names.
		LiuRiActivity activity = open(LiuRiActivity.buildArgs(zheng, 1996, 1, 30));
		assertNotEquals(0, drawnCorner(activity));
		// the nominal age counts her lunar birth year as 1
		assertTrue(DrawnTexts.of(activity.mingPanView).contains("虚岁：|1|"));
		activity = open(LiuRiActivity.buildArgs(zheng, 1996, 2, 10));
		assertNotEquals(0, drawnCorner(activity));
		// Nine steps from day 10 reach day 19, the first day of the next lunar year; one step back
		// returns to the last day of the birth lunar year, whose chart must still draw.
		for (int i = 0; i < 9; i++) {
			activity.findViewById(R.id.next_day_btn).performClick();
		}
		assertEquals("2月19日运程", text(activity, R.id.yuncheng_day_btn));
		activity.findViewById(R.id.pre_day_btn).performClick();
		assertEquals("2月18日运程", text(activity, R.id.yuncheng_day_btn));
		assertNotEquals(0, drawnCorner(activity));
	}

	@Test
	public void stopsAtTheBirthDayAndAt2048() {
		// the day before birth: no chart, nothing before it
		LiuRiActivity activity = open(LiuRiActivity.buildArgs(key, 1990, 5, 16));
		// INVISIBLE rather than GONE keeps the button's space in the layout while there is no
		// earlier day to go to.
		assertEquals(View.INVISIBLE, visibility(activity, R.id.pre_day_btn));
		assertEquals(0, drawnCorner(activity));
		// the birth day: its chart, still nothing before it
		activity.findViewById(R.id.next_day_btn).performClick();
		assertEquals("5月17日运程", text(activity, R.id.yuncheng_day_btn));
		assertEquals(View.INVISIBLE, visibility(activity, R.id.pre_day_btn));
		assertNotEquals(0, drawnCorner(activity));
		// One day after the birth day there is an earlier day with a chart, so the previous button
		// shows again.
		activity.findViewById(R.id.next_day_btn).performClick();
		assertEquals(View.VISIBLE, visibility(activity, R.id.pre_day_btn));

		// On the last day of the range only the next button is hidden; stepping back stays
		// possible.
		activity = open(LiuRiActivity.buildArgs(key, 2048, 12, 31));
		assertEquals(View.INVISIBLE, visibility(activity, R.id.next_day_btn));
		assertEquals(View.VISIBLE, visibility(activity, R.id.pre_day_btn));

		// without a date the chart is today's
		Bundle extras = new Bundle();
		extras.putString("person_id_key", key);
		// With only the person key in the extras, the expected label is rebuilt from the current
		// Calendar, so the check holds whatever day the test runs.
		activity = open(extras);
		Calendar today = Calendar.getInstance();
		assertEquals((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日运程",
				text(activity, R.id.yuncheng_day_btn));
	}
}
