/*
 * Runs purchases through ZiweiPayProvider's pay dialog. The provider comes from UiVersionRegistry
 * with ZiWeiPayVersionManager registered; rows are ticked in the dialog and the pay button is
 * pressed. Until MMCPayController.answerPaidForTest names a product, a purchase ends unpaid. After
 * that, the test checks the stored order, hidden ads, the ProductsCallback result and the person's
 * paid items.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.order.OrderManager;
import oms.mmc.pay.MMCPayController;
import oms.mmc.ui.UiVersionRegistry;
import oms.mmc.widget.PayDialog;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZiweiPayProviderTest {

	/**
	 * Holds what the ProductsCallback received; it stays null after an unpaid purchase.
	 */
	private String[] chosen;

	@Test
	public void purchaseIsUnpaidUnlessTheTestAnswersPaid() {
		Context context = RuntimeEnvironment.getApplication();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Calendar birth = Calendar.getInstance();
		birth.clear();
		birth.set(1990, Calendar.MARCH, 5, 8, 0);
		String key = PersonProvider.createPerson(context, "张三", 1, birth.getTimeInMillis(), 0);
		UiVersionRegistry registry = new UiVersionRegistry();
		registry.setPayUiManagerClass(ZiWeiPayVersionManager.class);
		// The cast relies on ZiWeiPayVersionManager having been registered on the line before.
		ZiweiPayProvider provider = (ZiweiPayProvider) registry.getPayUiManager(activity);
		provider.init(null);
		provider.setItemsListener(new ProductsCallback() {
			@Override
			public void onProductsChosen(String[] products) {
				chosen = products;
			}
		});

		// 婚姻感情 (first row) bought: the billing stand-in answers unpaid
		buyRows(provider, activity, PersonProvider.getPerson(context, key), 0);
		// A failed purchase stores no order, leaves ads shown and never calls the callback.
		assertEquals(context.getString(R.string.ziwei_plug_pay_failture_text), ShadowToast.getTextOfLatestToast());
		assertTrue(OrderManager.getOrders(context, "APPID_ZIWEI").isEmpty());
		assertFalse(PayPrefs.isHeideAd(context));
		assertNull(chosen);
		assertFalse(PersonProvider.getPerson(context, key).hasPaid("hunyin_ganqing"));

		// the test answers paid: the order is kept, ads hidden, the screen told, the item unlocked
		MMCPayController.answerPaidForTest(PayProductUtil.getProductCodeById(PayData.PAY_KEY_CODE[1]));
		buyRows(provider, activity, PersonProvider.getPerson(context, key), 0);
		assertEquals(1, OrderManager.getOrders(context, "APPID_ZIWEI").size());
		assertTrue(PayPrefs.isHeideAd(context));
		assertArrayEquals(new String[] { "hunyin_ganqing" }, chosen);
		PersonInfo person = PersonProvider.getPerson(context, key);
		assertTrue(person.hasPaid("hunyin_ganqing"));
		assertFalse(person.hasPaid("shiye_fazhan"));
		// In the reopened dialog for the updated person, a paid row is disabled and an unpaid one
		// stays enabled.
		provider.showPayDialog(activity, person);
		assertFalse(checkBox(0).isEnabled());
		assertTrue(checkBox(1).isEnabled());

		// both yearly readings in one purchase unlock both years
		assertFalse(provider.checkLiuNianAccess(activity, person, 2015));
		// This one product covers both yearly readings. Ticking row 1 in the still-open dialog and
		// paying must unlock 2014 and 2015 together.
		MMCPayController.answerPaidForTest("liunianyuncheng2014_2015");
		checkBox(1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.mmwidget_multi_pay_button).performClick();
		// The person is read again so that its paid items reflect the purchase just made.
		person = PersonProvider.getPerson(context, key);
		assertTrue(provider.checkLiuNianAccess(activity, person, 2014));
		assertTrue(provider.checkLiuNianAccess(activity, person, 2015));
	}

	/**
	 * Opens a fresh dialog for the person, ticks each given row, then presses the pay button. Rows
	 * are child positions in the dialog's list.
	 */
	private static void buyRows(ZiweiPayProvider provider, Activity activity, PersonInfo person, int... rows) {
		provider.showPayDialog(activity, person);
		for (int row : rows) {
			checkBox(row).performClick();
		}
		ShadowDialog.getLatestDialog().findViewById(R.id.mmwidget_multi_pay_button).performClick();
	}

	/**
	 * Always reads the latest dialog, so it follows whichever showPayDialog call ran last.
	 */
	private static CheckBox checkBox(int row) {
		PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
		ViewGroup list = (ViewGroup) dialog.findViewById(R.id.mmwidget_multi_pay_list);
		return (CheckBox) list.getChildAt(row).findViewById(R.id.mmwidget_multi_pay_checkbox);
	}
}
