/*
 * Tests the chart analysis screen one menu topic at a time: the palace heading, star lists and
 * lucky-star rate on the free topic, and the lock, pay dialog and unlocked content on paid topics.
 * Each open() first leaves the screen shown before, builds the activity from createArgs and
 * settles it: the looper runs a frame so the pager makes its pages, then the activity's
 * shareFuture is awaited and the looper idled again so posted results reach the views. Payments go
 * through MMCPayController's test answer; without one the purchase fails and no order is stored.
 * Pages are read through the fragment cache, keyed by pager position.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.independent.ziwei.analysis.LiunianFragment;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayProductUtil;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.order.OrderManager;
import oms.mmc.pay.MMCPayController;
import oms.mmc.widget.PayDialog;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 命盘分析页，如菜单所开（MingPanAnalysisDetailActivity.createArgs，菜单位置 0 命宫、2 婚姻、12 大势真言）。
 * 张三：公历 1990-05-17 10:30 男，庚午年四月廿三巳时，命宫子（武曲化权、天府），夫妻戌（破军）。
 * 李四：公历 1985-11-02 23:10 女，命宫戌无主星，借对宫辰（迁移）的天机化禄、天梁化权。
 */
@RunWith(RobolectricTestRunner.class)
public class MingPanAnalysisDetailActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The month is one-based here and turned into Calendar's zero-based month; clear() keeps
	 * seconds and milliseconds at zero.
	 */
	private String person(String name, int gender, int year, int month, int day, int hour, int minute) {
		Calendar birth = Calendar.getInstance();
		birth.clear();
		birth.set(year, month - 1, day, hour, minute);
		return PersonProvider.createPerson(app, name, gender, birth.getTimeInMillis(), 0);
	}

	private ActivityController<MingPanAnalysisDetailActivity> shown;

	/** Opens the screen as the menu does; the one shown before is left (Back) first. */
	private MingPanAnalysisDetailActivity open(String key, int menuPosition) throws Exception {
		leave();
		Intent intent = new Intent(app, MingPanAnalysisDetailActivity.class);
		intent.putExtras(MingPanAnalysisDetailActivity.createArgs(menuPosition, key, false));
		shown = Robolectric.buildActivity(MingPanAnalysisDetailActivity.class, intent).setup();
		settle(shown.get());
		return shown.get();
	}

	@After
	public void leave() {
		if (shown != null) {
			// Runs the remaining lifecycle in order, pause then stop then destroy, as leaving the
			// screen would.
			shown.pause().stop().destroy();
			shown = null;
		}
	}

	/**
	 * A frame lays the pager out and makes its pages; their work runs on the activity's one worker,
	 * whose last task ends after the others, and posts its results back.
	 */
	private static void settle(MingPanAnalysisDetailActivity activity) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Blocks the test thread until the worker's last task is done; get() rethrows a failure of
		// that task wrapped in an ExecutionException.
		activity.shareFuture.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View page(MingPanAnalysisDetailActivity activity) {
		// The cache key is the pager's current position as a string, so this gives the view of the
		// page on screen.
		return MingPanAnalysisDetailActivity.fragmentCache.get(String.valueOf(activity.viewPager.getCurrentItem())).getView();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static void pay(int row) {
		// The cast needs the latest dialog to be the PayDialog that the pay button opened.
		PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
		((ViewGroup) dialog.findViewById(R.id.mmwidget_multi_pay_list)).getChildAt(row).performClick();
		// The row is selected before the pay button is pressed, so the payment is for that row's
		// topic.
		dialog.findViewById(R.id.mmwidget_multi_pay_button).performClick();
	}

	@Test
	public void freeTopicShowsPalaceStarListsAndPercentageFromTheChart() throws Exception {
		String key = person("张三", 1, 1990, 5, 17, 10, 30);
		View page = page(open(key, 0));
		assertEquals("命宫（子宫）", text(page, R.id.ziwei_tv_analysis_gongwei));
		assertEquals("主星：武曲、天府", text(page, R.id.ziwei_tv_analysis_zuxing));
		assertEquals("吉星：武曲化权坐命宫、禄存（会照）", text(page, R.id.ziwei_tv_plug_analysis_jixing));
		assertEquals("凶星：火星（对照）、地空（对照）、铃星（会照）、地劫（会照）", text(page, R.id.ziwei_tv_plug_analysis_xongxing));
		// 吉：武曲化权在本宫 2、禄存 1；凶：火星铃星、地空地劫两对 6。3 / (3 + 6)
		assertEquals("吉星比率：33.33%（偏凶）", text(page, R.id.ziwei_tv_plug_analysis_gongweijixong));
		// 本宫、对宫、两个三合宫的小命盘；滑到最后一页再回来，仍是四个
		assertEquals(4, ((ViewGroup) page.findViewById(R.id.contain_view)).getChildCount());
		MingPanAnalysisDetailActivity activity = shown.get();
		// Jumps to the last page without animation and back to the first, settling after each, to
		// check that a rebuilt page does not add its four small charts again.
		activity.viewPager.setCurrentItem(activity.viewPager.getAdapter().getCount() - 1, false);
		settle(activity);
		activity.viewPager.setCurrentItem(0, false);
		settle(activity);
		assertEquals(4, ((ViewGroup) page(activity).findViewById(R.id.contain_view)).getChildCount());
		// 文末的链接开流年盘
		TextView tail = (TextView) page.findViewById(R.id.ziwei_plug_result_part2);
		((Spanned) tail.getText()).getSpans(0, tail.length(), ClickableSpan.class)[0].onClick(tail);
		// The link starts its activity through the application context, so the intent is read from
		// the application's shadow.
		Intent liuNian = shadowOf(app).getNextStartedActivity();
		assertEquals(LiunianFragment.class, liuNian.getSerializableExtra("display_fragment_clazz"));
		assertEquals(key, liuNian.getBundleExtra("display_fragment_data").getString("person_id_key"));

		// open() first leaves the previous screen, so the second person's page comes from a fresh
		// activity.
		page = page(open(person("李四", 0, 1985, 11, 2, 23, 10), 0));
		assertEquals("命宫（戌宫）", text(page, R.id.ziwei_tv_analysis_gongwei));
		assertEquals("借星：天机、天梁", text(page, R.id.ziwei_tv_analysis_zuxing));
		assertEquals("吉星：文昌坐命宫、天机化禄（对照）、天梁化权（对照）、文曲（对照）、右弼（会照）", text(page, R.id.ziwei_tv_plug_analysis_jixing));
		assertEquals("凶星：铃星坐命宫、擎羊（对照）、陀罗（会照）", text(page, R.id.ziwei_tv_plug_analysis_xongxing));
		// 吉：右弼 1，文昌文曲一对 3，借来的天机化禄、天梁化权两颗 3；凶：铃星在本宫 2，擎羊陀罗一对 3。7 / (7 + 5)
		assertEquals("吉星比率：58.33%（平和）", text(page, R.id.ziwei_tv_plug_analysis_gongweijixong));
		assertTrue(text(page, R.id.analysis_info_data_txt).contains("命宫无主星，借对宫迁移的主星来看"));
	}

	@Test
	public void marriageStaysLockedWhenUnpaidAndOpensOnceTheTestAnswersPaid() throws Exception {
		String key = person("张三", 1, 1990, 5, 17, 10, 30);
		MingPanAnalysisDetailActivity activity = open(key, 2);
		View page = page(activity);
		assertEquals("夫妻（戌宫）", text(page, R.id.ziwei_tv_analysis_gongwei));
		// The rate is shown while the topic is still locked; only the analysis title is hidden.
		assertEquals("吉星比率：0.0%（凶）", text(page, R.id.ziwei_tv_plug_analysis_gongweijixong));
		assertEquals(View.GONE, page.findViewById(R.id.analysis_info_title_view).getVisibility());
		assertEquals("夫妻宫星曜解析", text(page, R.id.ziwei_pay_tips_title));

		page.findViewById(R.id.ziwei_plug_analysis_pay).performClick();
		ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.mmwidget_multi_pay_list);
		// Five paid topics are offered; row 0 is this one and row 4 is 大势真言, the row the later
		// test pays with.
		assertEquals(5, rows.getChildCount());
		assertEquals("婚姻感情", text(rows.getChildAt(0), R.id.mmwidget_multi_pay_title_text));
		assertEquals("50元", text(rows.getChildAt(0), R.id.mmwidget_multi_pay_money_text));
		assertEquals("大势真言", text(rows.getChildAt(4), R.id.mmwidget_multi_pay_title_text));
		assertEquals("68元", text(rows.getChildAt(4), R.id.mmwidget_multi_pay_money_text));
		// No paid answer is arranged yet, so this purchase fails: a failure toast, no order under
		// APPID_ZIWEI and a page that stays locked.
		pay(0);
		settle(activity);
		assertEquals(app.getString(R.string.ziwei_plug_pay_failture_text), ShadowToast.getTextOfLatestToast());
		assertTrue(OrderManager.getOrders(app, "APPID_ZIWEI").isEmpty());
		assertEquals(View.GONE, page(activity).findViewById(R.id.analysis_info_title_view).getVisibility());

		// Arranges a paid answer for the product code that getProductCodeById gives for
		// PAY_KEY_CODE[1]; the same dialog path then stores exactly one order.
		MMCPayController.answerPaidForTest(PayProductUtil.getProductCodeById(PayData.PAY_KEY_CODE[1]));
		page.findViewById(R.id.ziwei_plug_analysis_pay).performClick();
		pay(0);
		settle(activity);
		assertEquals(1, OrderManager.getOrders(app, "APPID_ZIWEI").size());
		// The first pass reads the reloaded page of the same activity; the second opens a new
		// screen, showing the unlock comes from the stored order rather than from state kept in
		// the activity.
		for (int time = 0; time < 2; time++) {
			// the page reloads unlocked, and so it opens from then on
			View unlocked = time == 0 ? page(activity) : page(open(key, 2));
			assertEquals(View.VISIBLE, unlocked.findViewById(R.id.analysis_info_title_view).getVisibility());
			// The unlocked page has no pay button at all, not just a hidden one, so the lookup
			// returns null.
			assertNull(unlocked.findViewById(R.id.ziwei_plug_analysis_pay));
			assertEquals("夫妻分析", text(unlocked, R.id.ziwei_plug_title_1));
		}
	}

	@Test
	public void daShiZhenYanIsLockedThenShowsEveryPalaceOnceBought() throws Exception {
		MingPanAnalysisDetailActivity activity = open(person("张三", 1, 1990, 5, 17, 10, 30), 12);
		View page = page(activity);
		// Menu position 12 shows its pay view until the topic is bought; paying with row 4 hides
		// it and fills one section per palace.
		assertEquals(View.VISIBLE, page.findViewById(R.id.ziwei_plug_pay_view_id).getVisibility());
		assertEquals("十二宫大势", text(page, R.id.ziwei_pay_tips_title));

		MMCPayController.answerPaidForTest(PayProductUtil.getProductCodeById(PayData.PAY_KEY_CODE[0]));
		page.findViewById(R.id.ziwei_plug_analysis_pay).performClick();
		pay(4);
		settle(activity);
		page = page(activity);
		assertEquals(View.GONE, page.findViewById(R.id.ziwei_plug_pay_view_id).getVisibility());
		ViewGroup sections = (ViewGroup) page.findViewById(R.id.ziwei_plug_dashi_container);
		// Twelve sections, one per palace, running from 命宫 at index 0 to 迁移 at index 11.
		assertEquals(12, sections.getChildCount());
		assertEquals("张三的大势真言·命宫", text(sections.getChildAt(0), R.id.ziwei_plug_dashi_title));
		// 主星 武曲（旺 4）天府（庙 5）得 90，吉星比率 33.33：综合分 (90 + 33.33) / 2
		assertEquals("主星：武曲、天府\n辅星：武曲化权坐命宫、禄存（会照）、火星（对照）、地空（对照）、铃星（会照）、地劫（会照）\n综合分：61.67%（偏吉）",
				text(sections.getChildAt(0), R.id.ziwei_plug_dashi_content));
		assertEquals("张三的大势真言·迁移", text(sections.getChildAt(11), R.id.ziwei_plug_dashi_title));
	}

	/** Opens the wealth topic (menu position 8, the 财帛 palace) and buys it, as its pay button does. */
	private View paidWealthPage(String key) throws Exception {
		// Each call opens a new screen for the key, so the page of an earlier person is left
		// first.
		MingPanAnalysisDetailActivity activity = open(key, 8);
		// Arranges a paid answer for the product code of PAY_KEY_CODE[4], pays with the dialog's
		// third row and settles, so the page returned is the reloaded, unlocked one.
		MMCPayController.answerPaidForTest(PayProductUtil.getProductCodeById(PayData.PAY_KEY_CODE[4]));
		page(activity).findViewById(R.id.ziwei_plug_analysis_pay).performClick();
		pay(2);
		settle(activity);
		return page(activity);
	}

	/** The two sections under the bought wealth topic: 0 命宫看生财之道, 1 田宅看守财之道; which 0 gives the first text, 1 the second. */
	private static String wealthSection(View page, int section, int which) {
		View item = ((ViewGroup) page.findViewById(R.id.ziwei_plug_other_contair)).getChildAt(section);
		// getChildAt gives the section in layout order; which picks the first text view or the
		// second of that section.
		return text(item, which == 0 ? R.id.analysis_info_data_txt : R.id.ziwei_plug_result_part2);
	}

	// 李四命宫戌无主星：生财一节借对宫辰的天机、天梁，辰的文曲与命宫的文昌同算命宫；田宅是命宫后三宫的丑（武曲、贪狼）。
	// 王五（1972-04-10 丑时男）田宅巳无主星而有左辅化科；赵六（1971-03-10 丑时男）田宅巳有紫微、七杀，另有文曲化科。
	@Test
	public void boughtWealthTopicReadsTheLifeAndPropertyPalacesWithTheirOwnStars() throws Exception {
		// This person's 命宫 has no main star, so the life section must name the borrowed 天机 and 天梁
		// as sitting in 命宫.
		View page = paidWealthPage(person("李四", 0, 1985, 11, 2, 23, 10));
		assertTrue(wealthSection(page, 0, 0).contains("天机坐命宫") && wealthSection(page, 0, 0).contains("天梁坐命宫"));
		assertTrue(wealthSection(page, 0, 1).contains("文昌坐命宫、文曲坐命宫"));
		assertTrue(wealthSection(page, 1, 0).contains("武曲坐田宅") && wealthSection(page, 1, 0).contains("贪狼坐田宅"));

		// Each of the two further persons gets a page bought on its own; their property sections
		// must list the 左辅 and the 文曲 that their 田宅 holds, with no main star there or beside two.
		assertTrue(wealthSection(paidWealthPage(person("王五", 1, 1972, 4, 10, 1, 0)), 1, 0).contains("左辅坐田宅"));
		assertTrue(wealthSection(paidWealthPage(person("赵六", 1, 1971, 3, 10, 1, 0)), 1, 0).contains("文曲坐田宅"));
	}
}
