/*
 * Checks that PayProductUtil turns a bit mask of chosen items into a product code and back into
 * the pay codes that product unlocks. It also checks that old product codes still map to pay
 * codes.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayProductUtilTest {

	@Test
	public void chosenItemsBuyAProductThatUnlocksThemAndOldCodesStayPaid() {
		// Each single item's code must round-trip to exactly its own pay key, matched by position
		// in PAY_KEY_ITEMS.
		for (int i = 0; i < PayData.PAY_KEY_ITEMS.length; i++) {
			String product = PayProductUtil.getProductCodeById(PayData.PAY_KEY_CODE[i]);
			assertArrayEquals(new String[] { PayData.PAY_KEY_ITEMS[i] }, PayProductUtil.getPayCodesByProduct(product));
		}
		// all five readings of the pay dialog in one purchase
		int all = 0;
		for (int i = 0; i < 5; i++) {
			// OR-ing the first five codes gives one mask for all five items. The five must be
			// distinct bits for the decoded length to come out at 5.
			all |= PayData.PAY_KEY_CODE[i];
		}
		assertEquals(5, PayProductUtil.getPayCodesByProduct(PayProductUtil.getProductCodeById(all)).length);
		// both yearly readings
		assertArrayEquals(new String[] { "liunian_detail_2014", "liunian_detail_2015" }, PayProductUtil.getPayCodesByProduct(
				PayProductUtil.getProductCodeById(PayData.LIUNIAN_2014_KEY_CODE | PayData.LIUNIAN_2015_KEY_CODE)));
		// orders of the old yearly products
		assertArrayEquals(new String[] { PayData.LIUNIAN_YUNCHENG_GM_CODE }, PayProductUtil.getPayCodesByProduct(PayData.LIUNIAN_YUNCHENG_GM_CODE));
		assertArrayEquals(new String[] { PayData.LIUNIAN_YUNCHENG_GM_CODE, PayData.LIUNIAN_YUNCHENG_GM_CODE_2014 },
				PayProductUtil.getPayCodesByProduct(PayData.TEMP_OLD_PAYCODE_GROUP[0]));
	}
}
