/*
 * openTheChart saves a person born 1990-05-17 10:30, opens PersonListFragment for that key in
 * FragmentDisplayActivity and idles the looper so the menu is filled. topics flattens the menu
 * rows into left and right topic views in order. visible maps each topic to its title when a given
 * child view is visible, else to null, so a single array can compare titles, new badges or lock
 * icons. A purchase is simulated by adding an order through OrderManager and then rebinding the
 * menu with setPersonId.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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

import oms.mmc.fortunetelling.independent.ziwei.FragmentDisplayActivity;
import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.fortunetelling.independent.ziwei.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayProductUtil;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.order.OrderManager;
import oms.mmc.order.OrderMap;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * The analysis menu of the natal chart screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

	private Context context = RuntimeEnvironment.getApplication();
	private String key;
	private FragmentDisplayActivity activity;

	@Before
	public void openTheChart() {
		Calendar birth = Calendar.getInstance();
		birth.clear();
		birth.set(1990, Calendar.MAY, 17, 10, 30);
		key = PersonProvider.createPerson(context, "张三", 1, birth.getTimeInMillis(), 0);
		activity = Robolectric.buildActivity(FragmentDisplayActivity.class,
				FragmentLauncher.createIntent(context, PersonListFragment.class, PersonListFragment.createArguments(key))).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The topic views in display order: each row holds a left and a right one. */
	private View[] topics() {
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.menu_container);
		// The array has two slots per row: index i*2 is the left topic and i*2+1 the right topic
		// of row i. Index 7, for example, is row 3's right topic.
		View[] topics = new View[container.getChildCount() * 2];
		for (int i = 0; i < container.getChildCount(); i++) {
			topics[i * 2] = container.getChildAt(i).findViewById(R.id.menu_left_layout);
			topics[i * 2 + 1] = container.getChildAt(i).findViewById(R.id.menu_right_layout);
		}
		return topics;
	}

	private String[] visible(int viewId) {
		View[] topics = topics();
		String[] titles = new String[topics.length];
		for (int i = 0; i < topics.length; i++) {
			// A topic whose given child is not visible becomes null. visible(R.id.menu_item_txt)
			// therefore lists the titles, and other ids mark which topics show that icon.
			titles[i] = topics[i].findViewById(viewId).getVisibility() == View.VISIBLE
					? ((TextView) topics[i].findViewById(R.id.menu_item_txt)).getText().toString() : null;
		}
		return titles;
	}

	// 十四个主题两两一行，次序即 gong_position；只有流年运势标“新”。
	@Test
	public void listsTheFourteenTopicsInPairs() {
		assertArrayEquals(new String[] { "自身状况", "精神品味", "婚姻感情", "子女状况", "父母关系", "田宅家境", "兄弟关系",
				"事业发展", "财运状况", "人际关系", "健康注意", "迁移发展", "大势真言", "流年运势" }, visible(R.id.menu_item_txt));
		String[] badged = visible(R.id.menu_item_new_img);
		// The first 13 topics carry no new badge; only the 14th does.
		for (int i = 0; i < 13; i++) {
			assertEquals(null, badged[i]);
		}
		assertEquals("流年运势", badged[13]);
	}

	// 主题打开分析页，带着它在菜单中的位置；流年运势在 FragmentDisplayActivity 中打开流年盘，带上窗口标志。
	@Test
	public void aTopicOpensItsAnalysisAndTheLastOneTheYearlyChart() {
		// Index 7 is 事业发展 in the list above, and its menu position travels as the position extra,
		// 7, with isflg false.
		topics()[7].performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MingPanAnalysisDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(key, intent.getStringExtra("personid"));
		assertEquals(7, intent.getIntExtra("position", -1));
		assertFalse(intent.getBooleanExtra("isflg", true));

		topics()[13].performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FragmentDisplayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(LiunianFragment.class, intent.getSerializableExtra("display_fragment_clazz"));
		assertEquals(key, intent.getBundleExtra("display_fragment_data").getString("person_id_key"));
		// The extra carries exactly the current window's attribute flags.
		assertEquals(activity.getWindow().getAttributes().flags, intent.getIntExtra("display_fragment_window_flag", -1));
	}

	// 付费主题未付时挂锁；此人买下婚姻感情的订单后，重绑菜单时婚姻感情的锁去掉，其余付费主题仍锁着。
	@Test
	public void paidTopicsAreLockedUntilThePersonsOrder() {
		String[] locked = new String[] { null, null, "婚姻感情", null, null, null, null, "事业发展", "财运状况", null, "健康注意", null, "大势真言",
				null };
		assertArrayEquals(locked, visible(R.id.menu_item_pay_img));

		// This order is filed under the person's key and the app id APPID_ZIWEI, with the pay code
		// of PAY_KEY_CODE[1]. It is what unlocks 婚姻感情 below.
		OrderMap order = OrderMap.newInstance(key, "APPID_ZIWEI");
		order.putString("paycode", PayProductUtil.getProductCodeById(PayData.PAY_KEY_CODE[1]));
		OrderManager.addOrder(context, order);
		MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.menu_container_menu);
		// The menu is looked up in menu_container_menu and rebound with setPersonId; the test
		// relies on this to pick up the new order before checking the locks.
		menu.setPersonId(key);
		locked[2] = null;
		assertArrayEquals(locked, visible(R.id.menu_item_pay_img));
	}
}
