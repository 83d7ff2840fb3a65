/*
 * Checks the splash screen with Robolectric. After setup, the application's UI version registry
 * hands back the expected pay and main managers, and the notification setup is marked finished.
 * The main looper is then advanced in steps to pin the jump to the person list between 2.9 and 3
 * seconds. The second test shows that a back press before that moment leaves nothing started. Time
 * moves only through the shadow main looper, so delayed work runs only when idleFor is called.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.application.ZiWeiApplication;
import oms.mmc.fortunetelling.application.ZiWeiMainActivity;
import oms.mmc.fortunetelling.independent.ziwei.provider.ZiWeiPayVersionManager;
import oms.mmc.ui.UiVersionRegistry;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void startsTheAppAndOpensThePersonListAfterTheSplash() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

		UiVersionRegistry registry = ((ZiWeiApplication) RuntimeEnvironment.getApplication()).getUiVersionRegistry();
		assertTrue(registry.getPayUiManager(activity) instanceof ZiWeiPayVersionManager);
		assertTrue(registry.getMainUiManager(activity) instanceof ZiWeiMainActivity);
		assertTrue(YunchengNotifyPrefs.isSetupFinished(activity));

		// Nothing is started at 2900 ms, but the extra 100 ms below brings it, so the jump fires
		// after 2.9 s and no later than 3 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		// no person is chosen for the daily reminder yet: only the visit reminder has an alarm
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PersonListActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backCancelsTheJump() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

		// Back is pressed before the delayed jump runs. Five seconds of idling then runs anything
		// still queued, so a null next activity means the jump was dropped, not merely late.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}
}
