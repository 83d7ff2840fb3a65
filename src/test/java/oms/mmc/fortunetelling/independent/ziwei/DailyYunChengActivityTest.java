/*
 * Robolectric tests of the daily fortune screen: before each test a person record is created and
 * its key is kept, then the activity is launched with an intent built from that key and a date.
 * Each check first pumps the main looper until no loader is running, then reads the screen's
 * texts. It also reads each bar's score by drawing the bar into a bitmap and finding where its
 * fill ends. One test also checks that a new intent redraws the same activity and that the links
 * start the right screens. The other checks that an unknown key makes the activity finish.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import oms.mmc.fortunetelling.independent.ziwei.analysis.LiunianFragment;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * Native graphics mode makes drawing into a bitmap produce real pixels, which shownScore depends
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyYunChengActivityTest {

	/**
	 * Parallel to RATINGS: index i pairs a score bar with its rating text.
	 */
	private static final int[] BARS = { R.id.day_progressbar1, R.id.day_progressbar2, R.id.day_progressbar3,
			R.id.day_progressbar4, R.id.day_progressbar5 };
	private static final int[] RATINGS = { R.id.day_jixiong_text1, R.id.day_jixiong_text2, R.id.day_jixiong_text3,
			R.id.day_jixiong_text4, R.id.day_jixiong_text5 };

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set anew by addPerson before every test, so each test gets its own record.
	 */
	private String key;

	@Before
	public void addPerson() {
		Calendar birth = Calendar.getInstance();
		// Clearing zeroes the seconds and milliseconds, so the birth time is exactly 10:00 and the
		// expected 巳时 stays fixed.
		birth.clear();
		birth.set(1990, Calendar.MAY, 17, 10, 0);
		key = PersonProvider.createPerson(app, "张三", 1, birth.getTimeInMillis(), 0);
	}

	private static Intent day(String key, int year, int month, int day) {
		// The month is 1-based here: February is passed as 2, and the day view later passes
		// monthOfYear 2 on.
		return new Intent(RuntimeEnvironment.getApplication(), DailyYunChengActivity.class)
				.putExtras(DailyYunChengActivity.buildArgs(key, year, month, day));
	}

	/** Waits for the chart loader's result to be shown. */
	private static void waitForScores(DailyYunChengActivity activity) throws InterruptedException {
		// Runs the tasks already posted before polling. The loop then sleeps and idles again so a
		// loader result can reach the main thread, giving up after 500 polls (about five seconds)
		// without failing by itself.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 500 && activity.getSupportLoaderManager().hasRunningLoaders(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String text(DailyYunChengActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The score a bar shows: it is filled to score / 100 of its width. */
	private static int shownScore(View bar) {
		// A fixed 200 px width gives 2 px per score point, and row 5 is the middle of the 10 px
		// bar.
		bar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
		bar.layout(0, 0, 200, 10);
		Bitmap bitmap = Bitmap.createBitmap(200, 10, Bitmap.Config.ARGB_8888);
		bar.draw(new Canvas(bitmap));
		int x = 0;
		// Scans from the left to the first pixel of exactly this colour. If no pixel matches, x
		// ends at 200 and the score is 100.
		while (x < 200 && bitmap.getPixel(x, 5) != 0xFFE6DCE8) {
			x++;
		}
		// For example, a fill ending at x = 166 gives a score of 83.
		return x / 2;
	}

	private static String scores(DailyYunChengActivity activity) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			// Each row yields a line of the form "83 综合运势：大吉".
			sb.append(shownScore(activity.findViewById(BARS[i]))).append(' ').append(text(activity, RATINGS[i])).append('\n');
		}
		return sb.toString();
	}

	// 2015-02-19 is 正月初一; the day's 命宫 is 酉. The scores are ChartAnalyzerTest's.
	@Test
	public void showsTheScoresOfThePersonsDayAndAnotherDaysOnANewIntent() throws Exception {
		ActivityController<DailyYunChengActivity> controller = Robolectric.buildActivity(DailyYunChengActivity.class,
				day(key, 2015, 2, 19)).setup();
		DailyYunChengActivity activity = controller.get();
		waitForScores(activity);
		assertEquals("张三（男）公历 1990年5月17日 巳时", text(activity, R.id.day_person_info));
		assertEquals("2015年2月19日", text(activity, R.id.day_solar_today_date));
		assertEquals("星期四", text(activity, R.id.day_week));
		assertEquals("乙未年正月初一", text(activity, R.id.day_lunar_today_date));
		assertEquals("酉", text(activity, R.id.day_minggong_info));
		assertEquals("83 综合运势：大吉\n80 爱情运势：大吉\n87 事业运势：大吉\n86 财富运势：大吉\n40 健康运势：平\n", scores(activity));
		// without the reading texts the five rows, the dress-up and the analysis stay empty
		ViewGroup rows = (ViewGroup) activity.findViewById(R.id.day_data_container);
		assertEquals(5, rows.getChildCount());
		assertEquals("幸运颜色", ((TextView) rows.getChildAt(0).findViewById(R.id.day_item_title)).getText().toString());
		assertEquals("忌", ((TextView) rows.getChildAt(4).findViewById(R.id.day_item_title)).getText().toString());
		assertEquals("", ((TextView) rows.getChildAt(3).findViewById(R.id.day_item_text)).getText().toString());
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.day_dressup_container)).getChildCount());
		assertEquals("", text(activity, R.id.day_fenxi_textview));

		// the next day, in the same screen
		controller.newIntent(day(key, 2015, 2, 20));
		waitForScores(activity);
		assertEquals("2015年2月20日", text(activity, R.id.day_solar_today_date));
		assertEquals("戌", text(activity, R.id.day_minggong_info));
		assertEquals("42 综合运势：平\n50 爱情运势：平\n42 事业运势：平\n50 财富运势：平\n76 健康运势：吉\n", scores(activity));
		// Still five rows after the reload, so the rows are replaced rather than added again.
		assertEquals(5, rows.getChildCount());

		// The chart button passes the person key and the date now shown (the 20th, month 2) to
		// LiuRiActivity.
		activity.findViewById(R.id.day_liuri_paipan).performClick();
		Intent liuRi = shadowOf(activity).getNextStartedActivity();
		assertEquals(LiuRiActivity.class.getName(), liuRi.getComponent().getClassName());
		assertEquals(key, liuRi.getStringExtra("person_id_key"));
		assertEquals(20, liuRi.getIntExtra("day", 0));
		assertEquals(2, liuRi.getIntExtra("monthOfYear", 0));

		TextView tips = (TextView) activity.findViewById(R.id.day_tips_textview);
		ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
		// The clickable span covers the tail of the tips text, from where the span starts to the
		// end.
		assertEquals("点此看流年运程", tips.getText().subSequence(((Spanned) tips.getText()).getSpanStart(links[0]), tips.length()).toString());
		links[0].onClick(tips);
		Intent yearly = shadowOf(activity).getNextStartedActivity();
		assertEquals(LiunianFragment.class, yearly.getSerializableExtra("display_fragment_clazz"));
	}

	@Test
	public void anUnknownPersonLeavesTheScreenWithoutACrash() {
		DailyYunChengActivity activity = Robolectric.buildActivity(DailyYunChengActivity.class, day("nobody", 2015, 2, 19))
				.setup().get();
		// Idling lets the activity handle the missing person before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
