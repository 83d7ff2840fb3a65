/*
 * Tests the yearly chart screen, LiunianFragment inside FragmentDisplayActivity, for a person
 * created with a given birth time. It covers the limits of year stepping, the age text drawn on
 * the chart and the paid readings. draw idles the main looper and returns the texts DrawnTexts
 * collects from the view, while shopRows and pay reach into the latest dialog the shop shows.
 * Without MMCPayController.answerPaidForTest the payment answers unpaid: a failure toast shows and
 * the person keeps no purchase. After it, the matching detail activity starts with the year as an
 * extra.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.independent.ziwei.DrawnTexts;
import oms.mmc.fortunetelling.independent.ziwei.FragmentDisplayActivity;
import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.fortunetelling.independent.ziwei.LiuNianDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.LiuNianDetailActivity2015;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.pay.MMCPayController;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiunianFragmentTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set by each call to open to the id of the person just created, so purchases can be read back
	 * from that person.
	 */
	private String key;

	private FragmentDisplayActivity open(int year, int month, int day) {
		return open(year, month, day, 10, 30);
	}

	private FragmentDisplayActivity open(int year, int month, int day, int hour, int minute) {
		Calendar birth = Calendar.getInstance();
		birth.clear();
		// month is 1..12 in these helpers; Calendar months start at 0, hence the minus one.
		birth.set(year, month - 1, day, hour, minute);
		key = PersonProvider.createPerson(app, "张三", 1, birth.getTimeInMillis(), 0);
		return Robolectric.buildActivity(FragmentDisplayActivity.class,
				FragmentLauncher.createIntent(app, LiunianFragment.class, LiunianFragment.createArguments(key))).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Draws the view and gives the texts drawn, one after another. */
	private static String draw(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		return DrawnTexts.of(view);
	}

	private static ViewGroup shopRows() {
		// The rows of mmwidget_multi_pay_list are the shop's choices; the tests click row 0 and
		// then row 1 before paying.
		return (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.mmwidget_multi_pay_list);
	}

	private static void pay() {
		ShadowDialog.getLatestDialog().findViewById(R.id.mmwidget_multi_pay_button).performClick();
	}

	// 2014 年生的人：流年盘从 2015 起，上一年到生年 2014 为止（再前一年没有流年盘），下一年到 2048 为止。
	@Test
	public void prevStopsAtTheBirthYearAndNextAt2048() {
		FragmentDisplayActivity activity = open(2014, 3, 1);
		assertEquals("2015年运程", text(activity, R.id.yuncheng_year_btn));
		// Drawing first also runs the queued work on the main looper before the buttons are
		// clicked.
		draw(activity.findViewById(R.id.liunian_view));
		View pre = activity.findViewById(R.id.pre_year_btn);
		View next = activity.findViewById(R.id.next_year_btn);
		pre.performClick();
		assertEquals("2014年运程", text(activity, R.id.yuncheng_year_btn));
		assertEquals(View.INVISIBLE, pre.getVisibility());
		// Clicking next until the button hides walks from 2014 up to the last year, 2048. The loop
		// would not end if the button never hid.
		while (next.getVisibility() == View.VISIBLE) {
			next.performClick();
		}
		assertEquals("2048年", text(activity, R.id.yuncheng_year_text));
		// At the last year the reading button is gone and the year shows only as plain text.
		assertEquals(View.GONE, activity.findViewById(R.id.yuncheng_year_btn).getVisibility());
	}

	// 1996-01-30 生，农历乙亥（1995）年：流年盘的年是农历年，2015 年虚岁 21。
	@Test
	public void theNominalAgeCountsFromTheLunarBirthYear() {
		FragmentDisplayActivity activity = open(1996, 1, 30, 19, 5);
		assertEquals("2015年运程", text(activity, R.id.yuncheng_year_btn));
		assertTrue(draw(activity.findViewById(R.id.liunian_view)).contains("虚岁：|21|"));
	}

	// 2015 的详批未买时开出商店，替身计费答未付，仍锁着；测试答已付后开出 2015 详批，八个页签，
	// 流年命宫在未（疾厄，无主星，空宫）。再回 2014 买 2014，开出 2013/2014 的详批页。
	@Test
	public void aLockedReadingOpensTheShopAndOpensOncePaid() {
		FragmentDisplayActivity activity = open(1990, 5, 17);
		activity.findViewById(R.id.yuncheng_year_btn).performClick();
		shopRows().getChildAt(0).performClick();
		shopRows().getChildAt(1).performClick();
		pay();
		// No paid answer was set, so the payment reports failure, nothing starts and the reading
		// stays locked.
		assertEquals(app.getString(R.string.ziwei_plug_pay_failture_text), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(PersonProvider.getPerson(app, key).hasPaid("liunian_detail_2015"));

		activity.findViewById(R.id.yuncheng_year_btn).performClick();
		shopRows().getChildAt(0).performClick();
		shopRows().getChildAt(1).performClick();
		// The payment is answered under the product code liunianyuncheng2015, while the person's
		// purchase is checked under liunian_detail_2015.
		MMCPayController.answerPaidForTest("liunianyuncheng2015");
		pay();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LiuNianDetailActivity2015.class.getName(), intent.getComponent().getClassName());
		assertEquals(2015, intent.getIntExtra("year", 0));
		Activity reading = Robolectric.buildActivity(LiuNianDetailActivity2015.class, intent).setup().get();
		checkPages(reading);
		assertTrue(text(reading, R.id.liunian_right_text).startsWith("命宫：空宫"));

		// Stepping back to 2014 and paying, with no row clicks this time, opens
		// LiuNianDetailActivity instead of the 2015 activity.
		activity.findViewById(R.id.pre_year_btn).performClick();
		activity.findViewById(R.id.yuncheng_year_btn).performClick();
		MMCPayController.answerPaidForTest("liunianyuncheng2014");
		pay();
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LiuNianDetailActivity.class.getName(), intent.getComponent().getClassName());
		checkPages(Robolectric.buildActivity(LiuNianDetailActivity.class, intent).setup().get());
	}

	// 1979（己）年生：2015（乙）详批的四化是乙年的（天机禄、天梁权、紫微科、太阴忌），与宫格所画的相同。
	@Test
	public void the2015ReadingListsTheYearsTransformations() {
		FragmentDisplayActivity activity = open(1979, 8, 21, 6, 45);
		activity.findViewById(R.id.yuncheng_year_btn).performClick();
		shopRows().getChildAt(0).performClick();
		shopRows().getChildAt(1).performClick();
		MMCPayController.answerPaidForTest("liunianyuncheng2015");
		pay();
		Activity reading = Robolectric.buildActivity(LiuNianDetailActivity2015.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// 整体运势：流年命宫未，太阳、太阴、文曲同宫：是乙年的太阴忌，不是生年己的文曲忌
		assertTrue(text(reading, R.id.liunian_right_text).contains("\n四化：太阴忌\n"));
	}

	/**
	 * The tab strip is the first child of pager_sliding_layout. It holds eight tabs with 婚姻感情
	 * second, and the first page is titled 整体运势. The 命宫 view is drawn so that any error while
	 * painting it fails the test.
	 */
	private static void checkPages(Activity reading) {
		ViewGroup tabs = (ViewGroup) ((ViewGroup) reading.findViewById(R.id.pager_sliding_layout)).getChildAt(0);
		assertEquals(8, tabs.getChildCount());
		assertEquals("婚姻感情", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertEquals("整体运势", text(reading, R.id.liunian_top_title));
		draw(reading.findViewById(R.id.liunian_minggong));
	}
}
