/*
 * Drives OrderSyncManager's recovery and sync paths under Robolectric. Orders are placed through
 * BottomBarListener, and the work finishes off the main thread, so the tests poll the order store
 * while draining the main looper. Recovery is limited by an "order_time" value in PayPrefs: a
 * second call within five minutes only shows a toast, and backdating that value lets the next call
 * through.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.order.OrderManager;
import oms.mmc.order.OrderPopupHelper;
import oms.mmc.pay.BottomBarListener;
import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderSyncManagerTest {

	@Test
	public void restoresGivenOrdersAtMostOnceInFiveMinutes() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Calendar birth = Calendar.getInstance();
		birth.clear();
		birth.set(1985, Calendar.JUNE, 1, 12, 0);
		// The birthday is stored in seconds, not milliseconds. The restored PersonInfo must carry
		// the name back.
		JSONObject person = new JSONObject().put("name", "王五").put("gender", 0).put("datetype", 0)
				.put("birthday", birth.getTimeInMillis() / 1000);
		ServiceContent content = new ServiceContent(1, person.toString());
		BottomBarListener.giveOrderForTest("ziwei_mingpan_2", content);
		BottomBarListener.giveOrderForTest("liunianyuncheng2015", content);
		View orderItem = new View(context);
		// A plain View lets the test read whether recovery marked the order item selected.
		OrderSyncManager manager = new OrderSyncManager(context, OrderPopupHelper.from(orderItem));

		manager.startRecover("1000");
		waitForOrders(context, 2);
		// the person the orders name is added, with both purchases
		assertEquals(1, PersonProvider.getAllPersons(context).size());
		PersonInfo restored = PersonProvider.getAllPersons(context).get(0);
		assertEquals("王五", restored.getName());
		assertTrue(restored.hasPaid("hunyin_ganqing"));
		assertTrue(restored.hasPaid("liunian_detail_2015"));
		assertTrue(orderItem.isSelected());

		// within five minutes the server is not asked again
		BottomBarListener.giveOrderForTest("liunianyuncheng2014", content);
		manager.startRecover("1000");
		assertEquals(context.getString(R.string.ziwei_plug_order_recover_tips), ShadowToast.getTextOfLatestToast());
		// Still two orders: the third given order was not fetched, because the call returned
		// before contacting the server.
		assertEquals(2, OrderManager.getOrders(context, "APPID_ZIWEI").size());

		// five minutes later it is
		PayPrefs.getPrefs(context).edit().putLong("order_time", System.currentTimeMillis() - 300001).commit();
		manager.startRecover("1000");
		waitForOrders(context, 3);
		assertTrue(PersonProvider.getAllPersons(context).get(0).hasPaid("liunian_detail_2014"));
		// Still one person: the newly restored order names the same person, so no second entry is
		// added.
		assertEquals(1, PersonProvider.getAllPersons(context).size());
	}

	@Test
	public void aBadAnswerIsReportedOnTheMainThread() throws Exception {
		final Thread[] reportedOn = new Thread[1];
		// setSelected records its calling thread, so the assertion can tell which thread delivered
		// the report.
		View orderItem = new View(RuntimeEnvironment.getApplication()) {
			@Override
			public void setSelected(boolean selected) {
				reportedOn[0] = Thread.currentThread();
				super.setSelected(selected);
			}
		};
		OrderSyncManager manager = new OrderSyncManager(RuntimeEnvironment.getApplication(), OrderPopupHelper.from(orderItem));
		// "{}" is an answer with no orders. The loop waits up to about five seconds (500 × 10 ms)
		// and idles the main looper on each pass, so a posted report can run.
		manager.startSync("{}");
		for (int i = 0; i < 500 && reportedOn[0] == null; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertSame(Looper.getMainLooper().getThread(), reportedOn[0]);
		assertFalse(orderItem.isSelected());
	}

	/**
	 * Polls up to 500 times at 10 ms, idling the main looper so that main-thread callbacks of the
	 * background work run. It then asserts the exact count, so too many orders fail as well.
	 */
	private static void waitForOrders(Context context, int count) throws InterruptedException {
		for (int i = 0; i < 500 && OrderManager.getOrders(context, "APPID_ZIWEI").size() < count; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(count, OrderManager.getOrders(context, "APPID_ZIWEI").size());
	}
}
