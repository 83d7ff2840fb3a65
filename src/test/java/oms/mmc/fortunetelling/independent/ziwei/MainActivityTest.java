/*
 * Tests the home screen MainActivity: the greeting that names a person and lists today's palace
 * and four scores, the add button offered when nobody is stored, and the screen each tile starts.
 * AsyncTask work is made inline before each test, while the greeting's loader still runs on a
 * background thread, so awaitGreeting polls the main looper until the text arrives. Expected
 * greetings are rebuilt with ChartAnalyzer instead of fixed numbers, and each started screen is
 * read from Robolectric's shadow of the activity right after the click.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fortunetelling.application.ZiWeiApplication;
import oms.mmc.fortunetelling.independent.ziwei.analysis.DaShiFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.XueTangFragment;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.util.ChartAnalyzer;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void loadPersonsInline() {
		// Makes AsyncTask work run on the calling thread instead of a pool thread, so it finishes
		// within the call that starts it.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	/** The greeting once its loader (on a background thread) has delivered it. */
	private static String awaitGreeting(MainActivity activity) throws InterruptedException {
		TextView text = (TextView) activity.findViewById(R.id.main_yuncheng_text);
		// Polls up to 500 times with 20 ms pauses, about ten seconds, idling the main looper each
		// round so posted results land; a greeting counts only once the progress bar is gone and
		// the text is not empty.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (activity.findViewById(R.id.main_yuncheng_progressbar).getVisibility() == View.GONE && text.length() > 0) {
				return text.getText().toString();
			}
			Thread.sleep(20);
		}
		// fail throws, so the return after it is never reached; it is there because the method
		// must return a value.
		fail("no greeting");
		return null;
	}

	/** Today's 命宫 and four scores for the person, as the home screen lists them. */
	private String scores(PersonInfo person) {
		// Builds the chart from the person's gender and lunar birth data at the current moment,
		// the same inputs the home screen's greeting is expected to reflect.
		ChartAnalyzer chart = new ChartAnalyzer(app, person.getGender(), person.getLunar(), Calendar.getInstance());
		// The 命宫 index selects one entry of the oms_mmc_di_zhi string array.
		String ming = app.getResources().getStringArray(R.array.oms_mmc_di_zhi)[chart.getChartData().getMingGongIndex()];
		// Three lines, each ended by a newline, which is why the greeting must end with this text
		// exactly.
		return "今日命宫在" + ming + "\n亲情" + chart.getSiblingScore() + "% ; 子女" + chart.getChildrenScore() + "%\n财帛"
				+ chart.getWealthScore() + "% ; 健康" + chart.getHealthScore() + "%\n";
	}

	private static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsTheChosenPersonsScoresAndFollowsAnotherChoice() throws Exception {
		String[] keys = PersonListActivityTest.addTwoPersons(app);
		PersonInfo zhang = PersonProvider.getPerson(app, keys[0]);
		PersonInfo li = PersonProvider.getPerson(app, keys[1]);
		// Two persons exist, so the add button stays hidden even though nobody has been chosen
		// yet.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, home.findViewById(R.id.main_yuncheng_add).getVisibility());
		// nobody chosen yet: the second person, as the code takes it
		String greeting = awaitGreeting(home);
		assertTrue(greeting, greeting.startsWith("李四,"));
		assertTrue(greeting, greeting.endsWith(scores(li)));

		// the setting icon opens the choice; choosing 张三 there changes the greeting
		home.findViewById(R.id.main_yuncheng_setting_img).performClick();
		// The setting icon starts the selection for a result; the recorded intent is reused to
		// build the selection screen itself.
		ShadowActivity.IntentForResult select = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(PersonSelectActivity.class.getName(), select.intent.getComponent().getClassName());
		PersonSelectActivity selectActivity = Robolectric.buildActivity(PersonSelectActivity.class, select.intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		((ListView) selectActivity.findViewById(R.id.person_listview)).getChildAt(0).findViewById(R.id.item_top_layout).performClick();
		assertTrue(selectActivity.isFinishing());
		// The result arrives as cancelled with no data, so the changed greeting shows that home
		// reads the choice from somewhere other than the result intent.
		shadowOf(home).receiveResult(select.intent, Activity.RESULT_CANCELED, null);
		greeting = awaitGreeting(home);
		assertTrue(greeting, greeting.startsWith("张三,"));
		assertTrue(greeting, greeting.endsWith(scores(zhang)));

		// tapping the greeting opens today's daily fortune of that person
		Intent daily = tap(home, R.id.main_yuncheng_text);
		assertEquals(DailyYunChengActivity.class.getName(), daily.getComponent().getClassName());
		assertEquals(keys[0], daily.getStringExtra("person_id_key"));
	}

	@Test
	public void withNobodyOffersTheAddButtonAndEachTileOpensItsScreen() {
		// Earlier launch events are counted first because MobclickAgent's event list can already
		// hold events from other tests.
		int launches = Collections.frequency(MobclickAgent.getEvents(), "launch");
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the main UI manager was started: its init tracked the launch
		assertEquals(launches + 1, Collections.frequency(MobclickAgent.getEvents(), "launch"));
		assertEquals(View.VISIBLE, home.findViewById(R.id.main_yuncheng_add).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.main_yuncheng_layout).getVisibility());
		home.findViewById(R.id.main_yuncheng_add).performClick();
		assertEquals(1231, shadowOf(home).getNextStartedActivityForResult().requestCode);

		assertEquals(PersonListActivity.class.getName(), tap(home, R.id.main_cesuan_layout).getComponent().getClassName());
		assertEquals(XueTangFragment.class, tap(home, R.id.main_item_xuetang_btn).getSerializableExtra("display_fragment_clazz"));
		// This tile opens a market search URI rather than a screen of this app.
		assertEquals("market://search?q=miaoxun", tap(home, R.id.main_item_miaoxun_btn).getDataString());
		Intent dashi = tap(home, R.id.main_item_dashi_btn);
		assertEquals(DaShiFragment.class, dashi.getSerializableExtra("display_fragment_clazz"));

		// 大师: the info text, and its top-right button opens the application's web page
		FragmentDisplayActivity host = Robolectric.buildActivity(FragmentDisplayActivity.class, dashi).setup().get();
		DaShiFragment fragment = (DaShiFragment) host.getSupportFragmentManager().findFragmentByTag(DaShiFragment.class.getName());
		assertEquals(app.getString(R.string.ziwei_plug_dashi_info), ((TextView) host.findViewById(R.id.analysis_info_data_txt)).getText().toString());
		fragment.getTopBar().getRightButton().performClick();
		Intent web = shadowOf(host).getNextStartedActivity();
		assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(((ZiWeiApplication) app).getWebUrl(), web.getStringExtra("url"));

		// Back goes through the main UI manager that init started, which closes home
		assertSame(home.mainUi.getUiManager(), home.mainUi.getUiManager());
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(home.isFinishing());
	}

	@Test
	public void backFromThePersonListReturnsHome() {
		// not created: Back with no slide menu takes the home branch
		PersonListActivity list = Robolectric.buildActivity(PersonListActivity.class).get();
		// The return value is ignored; only the started home screen and the finishing list are
		// checked.
		list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertTrue(list.isFinishing());
	}
}
