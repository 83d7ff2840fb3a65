/*
 * Tests the More menu that the top bar of the articles fragment opens inside
 * FragmentDisplayActivity. Each test starts the fragment through FragmentLauncher from a bare host
 * activity, replays the recorded intent to build the display activity, opens the popup with the
 * top bar's right button, and then clicks its items. Results are read as the next started intent,
 * the latest toast or the recorded analytics events.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.XueTangFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.YunchengSettingFragment;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

@RunWith(RobolectricTestRunner.class)
public class MainPopupHelperTest {

	/**
	 * Shared with tap(), so each test must set both the activity and the popup before its first
	 * tap.
	 */
	private FragmentDisplayActivity activity;
	private View popup;

	/**
	 * Idles the main looper after the click so posted work has run, then returns the intent the
	 * display activity started, or null if it started none.
	 */
	private Intent tap(int id) {
		popup.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void eachItemOfTheArticlesScreensMenuDoesItsJob() {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		FragmentLauncher.startFragment(home, XueTangFragment.class, null);
		activity = Robolectric.buildActivity(FragmentDisplayActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		MMCTopBarView topBar = ((BaseFragment) activity.getSupportFragmentManager().getFragments().get(0)).getTopBar();
		assertEquals("更多", topBar.getRightButton().getText().toString());
		topBar.getRightButton().performClick();
		// The right button shows the popup; its content view holds every item the test clicks.
		assertTrue(topBar.getPopupWindow().isShowing());
		popup = topBar.getPopupWindow().getContentView();

		Intent settings = tap(R.id.popup_notify_item);
		assertEquals(YunchengSettingFragment.class, settings.getSerializableExtra("display_fragment_clazz"));
		assertEquals(Intent.ACTION_SENDTO, tap(R.id.popup_advise_item).getAction());
		// The share item starts a chooser, whose EXTRA_INTENT holds the sharing intent; its text
		// must carry the package name.
		Intent share = tap(R.id.popup_share_item).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
		assertEquals("market://details?id=" + activity.getPackageName(), tap(R.id.popup_mark_item).getDataString());

		// No WeChat here: nothing starts, and the result is recorded.
		assertNull(tap(R.id.popup_wechat_item));
		assertTrue(MobclickAgent.getEvents().contains("weixin:false"));

		// The update item starts nothing here and reports through a toast that no update was
		// found.
		assertNull(tap(R.id.popup_update_item));
		assertEquals(activity.getString(R.string.UMCheck_noupdate), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void restoringWithNoOrdersToastsTheFailure() {
		// The person list, beneath the other screens, listens for the recovery's result.
		Robolectric.buildActivity(PersonListActivity.class).setup();
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		FragmentLauncher.startFragment(home, XueTangFragment.class, null);
		activity = Robolectric.buildActivity(FragmentDisplayActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		MMCTopBarView topBar = ((BaseFragment) activity.getSupportFragmentManager().getFragments().get(0)).getTopBar();
		topBar.getRightButton().performClick();
		popup = topBar.getPopupWindow().getContentView();

		// No orders are stored for this run, so the recovery fails and its failure string becomes
		// the latest toast.
		tap(R.id.popup_order_item);

		assertEquals(activity.getString(R.string.ziwei_plug_order_recover_fail), ShadowToast.getTextOfLatestToast());
	}
}
