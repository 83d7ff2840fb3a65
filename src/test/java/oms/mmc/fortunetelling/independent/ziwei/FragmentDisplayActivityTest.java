/*
 * Checks under Robolectric how FragmentDisplayActivity hosts a fragment named in its launch
 * intent. The fragment is looked up by its class name as tag, gets the intent's arguments, and
 * receives the key and result callbacks that reach the activity. A second case launches with a
 * class that is not a fragment and expects the activity to finish at once, answer keys with false,
 * and not throw on a result.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.app.fragment.BaseFragment;

@RunWith(RobolectricTestRunner.class)
public class FragmentDisplayActivityTest {

	/**
	 * Minimal fragment that claims only the menu key and keeps the last result intent, so the test
	 * can see what the host forwards to it.
	 */
	public static class KeyFragment extends BaseFragment {
		Intent result;

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			return keyCode == KeyEvent.KEYCODE_MENU;
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			result = data;
		}
	}

	@Test
	public void hostsTheFragmentWithItsArgumentsAndForwardsKeysAndResults() {
		Bundle args = new Bundle();
		args.putString("person_id", "p1");
		Intent intent = FragmentLauncher.createIntentWithFlags(RuntimeEnvironment.getApplication(), KeyFragment.class, args,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// setup() drives create, start and resume, which is why the fragment can already be
		// expected to be resumed.
		FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
		KeyFragment fragment = (KeyFragment) activity.getSupportFragmentManager().findFragmentByTag(KeyFragment.class.getName());
		assertEquals("p1", fragment.getArguments().getString("person_id"));
		assertTrue(fragment.isResumed());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		// True can only come from the fragment's onKeyDown here, because the menu key is the one
		// key it accepts.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		Intent data = new Intent();
		activity.onActivityResult(1, Activity.RESULT_OK, data);
		assertSame(data, fragment.result);
	}

	@Test
	public void aClassThatIsNoFragmentFinishesAndIgnoresKeysAndResults() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// String is passed as the class to show; no fragment can be made from it, and the launch
		// intent is taken from the host's started activities instead of being built by hand.
		FragmentLauncher.startFragment(host, String.class, null);
		Intent intent = shadowOf(host).getNextStartedActivity();
		FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
		assertTrue(activity.isFinishing());

		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
		// Passes as long as nothing is thrown, since no fragment exists to receive the result.
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
	}
}
