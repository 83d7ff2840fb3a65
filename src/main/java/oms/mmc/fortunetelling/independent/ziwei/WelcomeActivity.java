/*
 * Splash screen. onCreate shows the welcome layout, starts the splash manager, records the first
 * setup once, starts analytics and both reminder schedules, and posts jumpTask to run after three
 * seconds. Back or destruction removes that pending task, and enterPersonList opens the person
 * list only while the activity is not finishing.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.fortunetelling.independent.ziwei.util.ZiweiSplashManager;
import oms.mmc.ziwei.shuimo.libray.R;

public class WelcomeActivity extends BaseMMCFragmentActivity {

	private Handler handler = null;
	private Runnable jumpTask = new WelcomeRunnable(this);

	final void enterPersonList() {
		// The finishing check stops the person list from opening once the activity is already
		// closing.
		if (!isFinishing()) {
			startActivity(new Intent(this, PersonListActivity.class));
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		handler.removeCallbacks(jumpTask);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTopBar(false);
		setAdEnabled(false);
		setContentView(R.layout.ziwei_plug_activity_welcome);
		
		ZiweiSplashManager.init();

		handler = new Handler();
		handler.postDelayed(jumpTask, 3000);

		// The first setup time is written only on the first launch that finds setup unfinished, so
		// later launches keep it.
		if (!YunchengNotifyPrefs.isSetupFinished(this)) {
			YunchengNotifyPrefs.markSetupDone(this);
			YunchengNotifyPrefs.recordSetupFirstTime(this);
		}

		Context context = getApplicationContext();
		
		AnalyticsHelper.init(context);

		RemindReceiver.sendReminderBroadcast(this);
		// Every launch restarts the hourly user reminder alarm from the current time.
		RemindReceiverUser.init(this);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(jumpTask);
		super.onDestroy();
		
		ZiweiSplashManager.release();
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here and reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

}
