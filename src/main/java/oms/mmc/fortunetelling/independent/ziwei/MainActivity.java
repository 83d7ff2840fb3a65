/*
 * Runs the home screen: a greeting area for a selected person, buttons that open other screens,
 * and a screenshot share. The selected person's key comes from the default SharedPreferences;
 * without one, the second stored person is used. The person is loaded in onCreate and on every
 * onResume. refreshYuncheng then shows either the add button or the greeting layout and starts or
 * restarts loader 0 with GreetingLoaderCallbacks. onActivityResult checks the preference again
 * after the person picker returns, and the back key goes to mainUi first.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.fortunetelling.independent.ziwei.analysis.DaShiFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.XueTangFragment;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.ui.MainUiActivity;
import oms.mmc.util.AppUtils;
import oms.mmc.util.Log;
import oms.mmc.ziwei.shuimo.libray.R;

public class MainActivity extends BaseMMCFragmentActivity implements
		View.OnClickListener {

	TextView yunchengText;
	private View yunchengLayout;
	private View addButton;

	private GreetingLoaderCallbacks loaderCallbacks;

	View progressBar;
	PersonInfo person = null;
	private SharedPreferences prefs;
	MainUiActivity mainUi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The top bar is hidden before super.onCreate runs.
		showTopBar(false);
		super.onCreate(savedInstanceState);

		setAdEnabled(!PayPrefs.isHeideAd(this));

		// The main UI manager is obtained and initialised before the content view is set.
		mainUi = getUiProvider().getMainUiManager(this);
		mainUi.init(savedInstanceState);

		setContentView(R.layout.ziwei_plug_main_fragment);
		person = loadSelectedPerson();
		// refreshYuncheng uses the views found in initViews, so initViews must run first.
		initViews();
		refreshYuncheng();
	}

	private void share() {
		MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.ziwei_plug_share);
		mp.setOnCompletionListener(new MediaReleaseListener(this));
		mp.start();

		Toast.makeText(getActivity(), R.string.ziwei_plug_app_share_tips,
				Toast.LENGTH_SHORT).show();

		// Captures the base layout. If no drawing cache exists, a new RGB_565 bitmap of the view's
		// size is made, which needs a laid-out view with non-zero width and height. The view is
		// drawn onto whichever bitmap is used.
		View view = findViewById(R.id.oms_mmc_base_layout);
		Bitmap bitmap = view.getDrawingCache();

		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.RGB_565);
		}

		Canvas c = new Canvas(bitmap);
		view.draw(c);

		// The captured bitmap is handed to MainShareRunnable on a new thread.
		Thread thread = new Thread(new MainShareRunnable(this, bitmap));
		thread.start();
	}

	private void openPersonSelect() {
		Intent intent = new Intent(this, PersonSelectActivity.class);
		// onActivityResult below checks neither this request code nor the result code.
		startActivityForResult(intent, 1231);
	}

	private void openDailyYuncheng() {
		// Does nothing until a person is selected.
		if (person != null) {
			Log.debug("查看每日运程");
			Intent intent = new Intent(this, DailyYunChengActivity.class);
			intent.putExtras(DailyYunChengActivity.buildArgs(person.getKey(),
					Calendar.getInstance()));
			startActivity(intent);
		}
	}

	private void openMiaoxun() {
		AppUtils.openMiaoxun(this);
	}

	private void openXueTang() {
		FragmentLauncher.startFragment(this, XueTangFragment.class, null);
	}

	private void openDaShi() {
		FragmentLauncher.startFragment(this, DaShiFragment.class, null);
	}

	private void openPersonList() {
		startActivity(new Intent(this, PersonListActivity.class));
	}

	private void refreshYuncheng() {
		if (person == null) {
			addButton.setVisibility(View.VISIBLE);
			yunchengLayout.setVisibility(View.GONE);
		} else {
			addButton.setVisibility(View.GONE);
			yunchengLayout.setVisibility(View.VISIBLE);

			// 重新初始化 Loader
			if (loaderCallbacks == null) {
				loaderCallbacks = new GreetingLoaderCallbacks(this);
				// init the loader
				getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
			} else {
				getSupportLoaderManager().restartLoader(0, null, loaderCallbacks);
			}
		}
	}

	public PersonInfo loadSelectedPerson() {
		// prefs is assigned only here, and onActivityResult relies on it.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		String selectedPersonKey = prefs.getString(
				"main_yuncheng_person_id_key", null);
		PersonInfo yuncheng = null;
		if (selectedPersonKey != null) {
			yuncheng = PersonProvider.getPerson(getActivity(), selectedPersonKey);
		} else {

			List<PersonInfo> list = PersonProvider.getAllPersons(getActivity());
			// Takes the entry at index 1, so a list with a single person leaves the selection
			// null. The chosen person is then fetched again by key.
			if (list != null && list.size() > 1) {
				PersonInfo info = list.get(1);
				yuncheng = PersonProvider.getPerson(getActivity(), info.getKey());
			}
		}
		// Sets the field as well as returning the person; callers assign the result again.
		person = yuncheng;

		return yuncheng;
	}

	protected void initViews() {

		yunchengLayout = findViewById(R.id.main_yuncheng_layout);
		yunchengText = (TextView) findViewById(R.id.main_yuncheng_text);

		addButton = findViewById(R.id.main_yuncheng_add);
		progressBar = findViewById(R.id.main_yuncheng_progressbar);

		yunchengText.setOnClickListener(this);
		addButton.setOnClickListener(this);

		View item;

		item = findViewById(R.id.main_cesuan_layout);
		item.setOnClickListener(this);

		View dashiButton = findViewById(R.id.main_item_dashi_btn);
		dashiButton.setOnClickListener(this);

		View miaoxunButton = findViewById(R.id.main_item_miaoxun_btn);
		miaoxunButton.setOnClickListener(this);

		View xuetangButton = findViewById(R.id.main_item_xuetang_btn);
		xuetangButton.setOnClickListener(this);

		View shareButton = findViewById(R.id.main_yuncheng_share_img);
		shareButton.setOnClickListener(this);

		View settingButton = findViewById(R.id.main_yuncheng_setting_img);
		settingButton.setOnClickListener(this);

		View cesuanText = findViewById(R.id.main_item_cesuan_text);
		Animation alphaAnim = AnimationUtils.loadAnimation(this,
				R.anim.ziwei_plug_alpha);
		cesuanText.startAnimation(alphaAnim);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 直接判断是否不同的ID
		String selectedPersonKey = prefs.getString(
				"main_yuncheng_person_id_key", null);
		// Refreshes only when a key is stored and it differs from the current person. onResume,
		// which follows, reloads and refreshes again anyway.
		if (selectedPersonKey != null
				&& (person == null || !person.getKey().equals(
						selectedPersonKey))) {
			person = PersonProvider.getPerson(getApplicationContext(),
					selectedPersonKey);
			refreshYuncheng();
		}
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.main_cesuan_layout) {
			openPersonList();
		} else if (id == R.id.main_item_dashi_btn) {
			openDaShi();
		} else if (id == R.id.main_item_miaoxun_btn) {
			openMiaoxun();
		} else if (id == R.id.main_item_xuetang_btn) {
			openXueTang();
		} else if (id == R.id.main_yuncheng_text) {
			openDailyYuncheng();
		} else if (id == R.id.main_yuncheng_add) {
			openPersonSelect();
		} else if (id == R.id.main_yuncheng_setting_img) {
			openPersonSelect();
		} else if (id == R.id.main_yuncheng_share_img) {
			share();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Lets mainUi consume the key first and falls back to the default handling otherwise.
		return mainUi.handleBackKey(keyCode, event) ? true : super.onKeyDown(
				keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume so a selection changed on another screen shows here.
		person = loadSelectedPerson();
		refreshYuncheng();
	}

}
