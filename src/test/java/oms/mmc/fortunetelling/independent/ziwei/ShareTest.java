/*
 * Checks that each share button, on the home screen, the natal, yearly and day charts, the yearly
 * and daily readings and the palace analysis, sends a JPEG plus text containing the app's package
 * name through the chooser. Sharing runs on its own thread, so the helpers poll, idling the main
 * looper and sleeping between tries, until the chooser appears and, for the charts and daily page,
 * until the screen looks as it did before. Native graphics and a fixed 360×640 dp xxhdpi screen
 * give views a real size, so they can be drawn and compared pixel by pixel.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.fortunetelling.independent.ziwei.analysis.LiunianFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.PersonListFragment;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * Each screen's share button sends a picture of the screen and the screen's text through the share
 * sheet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShareTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void shutterSoundPlays() {
		// Every media source gets a 100 ms duration and no preparation delay, so a sound played
		// while sharing resolves instead of failing for an unregistered source.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/** The shared picture's intent once the screen's share thread has sent it. */
	static Intent awaitShare(Activity activity) throws InterruptedException {
		// Up to 500 tries 20 ms apart, about ten seconds, for the share thread to start the
		// chooser; the share intent itself travels inside the chooser's EXTRA_INTENT.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent chooser = shadowOf(activity).getNextStartedActivity();
			if (chooser != null) {
				assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
				return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			}
			Thread.sleep(20);
		}
		fail("nothing shared");
		return null;
	}

	/** Checks that the share carries a non-empty JPEG and the app's share text. */
	static void assertSharedPicture(Activity activity, Intent share) throws IOException {
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		// The stream Uri's path is opened as a local file, so the picture must have been written
		// to disk.
		File file = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		try (FileInputStream in = new FileInputStream(file)) {
			// 0xFF 0xD8 is the JPEG start-of-image marker; together with a size over 1000 bytes it
			// rules out an empty or stub file.
			assertEquals(0xFF, in.read());
			assertEquals(0xD8, in.read());
		}
		assertTrue(file.length() > 1000);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
	}

	private static MMCTopBarView topBarOf(FragmentDisplayActivity activity, Class<?> fragmentClass) {
		// Searches the activity's top-level fragments first, then the fragments each of them lists
		// through getFragmentManager(); returns null when no instance of the class is found.
		for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (fragmentClass.isInstance(f)) {
				return ((BaseFragment) f).getTopBar();
			}
		}
		for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
			for (android.support.v4.app.Fragment child : f.getFragmentManager().getFragments()) {
				if (fragmentClass.isInstance(child)) {
					return ((BaseFragment) child).getTopBar();
				}
			}
		}
		return null;
	}

	private static android.graphics.Bitmap draw(View view) {
		// createBitmap rejects a zero width or height, so the view must already be laid out.
		android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(bitmap));
		return bitmap;
	}

	/** Whether the view, once the share thread has put it back, draws as it did before. */
	private static boolean drawsAgainAs(View view, android.graphics.Bitmap before) throws InterruptedException {
		// Polls up to 500 times 10 ms apart, idling the looper so the restore posted by the share
		// thread can run; sameAs compares every pixel.
		for (int i = 0; i < 500; i++) {
			if (draw(view).sameAs(before)) {
				return true;
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return false;
	}

	private static FragmentDisplayActivity open(Class<?> fragmentClass, android.os.Bundle args) {
		// Launches through FragmentLauncher from a plain activity and replays the intent it
		// started, so the fragment is hosted exactly as the app opens it.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		FragmentLauncher.startFragment(home, fragmentClass, args);
		FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void homeSharesItsGreeting() throws Exception {
		PersonListActivityTest.addTwoPersons(app);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.main_yuncheng_share_img).performClick();

		assertSharedPicture(activity, awaitShare(activity));
	}

	@Test
	public void natalChartSharesTheChartAndLeavesShareModeAfter() throws Exception {
		String key = PersonListActivityTest.addTwoPersons(app)[0];
		FragmentDisplayActivity activity = open(PersonListFragment.class, PersonListFragment.createArguments(key));
		// topBarOf searches both fragment levels, so the chart fragment's top bar is found
		// wherever it sits.
		MMCTopBarView topBar = topBarOf(activity, oms.mmc.fortunetelling.independent.ziwei.analysis.MingPanFragment.class);
		View chart = activity.findViewById(R.id.mingpan_view);
		// Drawn before sharing so the drawing afterwards can show that the chart left share mode.
		android.graphics.Bitmap before = draw(chart);

		// The first view in the top bar's right layout is the share button, on this and each
		// screen below.
		topBar.getRightLayout().getChildAt(0).performClick();

		assertSharedPicture(activity, awaitShare(activity));
		assertTrue(drawsAgainAs(chart, before));
	}

	@Test
	public void yearlyChartSharesTheChartAndLeavesShareModeAfter() throws Exception {
		String key = PersonListActivityTest.addTwoPersons(app)[0];
		FragmentDisplayActivity activity = open(LiunianFragment.class, LiunianFragment.createArguments(key));
		MMCTopBarView topBar = topBarOf(activity, LiunianFragment.class);
		View chart = activity.findViewById(R.id.liunian_view);
		android.graphics.Bitmap before = draw(chart);

		topBar.getRightLayout().getChildAt(0).performClick();

		assertSharedPicture(activity, awaitShare(activity));
		assertTrue(drawsAgainAs(chart, before));
	}

	private static void shareReading(Class<? extends Activity> readingClass, android.os.Bundle args) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), readingClass).putExtras(args);
		Activity reading = Robolectric.buildActivity(readingClass, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		((BaseMMCFragmentActivity) reading).getTopBarView().getRightLayout().getChildAt(0).performClick();

		assertSharedPicture(reading, awaitShare(reading));
	}

	@Test
	public void yearlyReadingsShareTheirPage() throws Exception {
		String key = PersonListActivityTest.addTwoPersons(app)[0];
		// Each yearly reading class is opened for its own year, 2014 and 2015.
		shareReading(LiuNianDetailActivity.class, LiuNianDetailActivity.buildArgs(key, 2014));
		shareReading(LiuNianDetailActivity2015.class, LiuNianDetailActivity2015.buildArgs(key, 2015));
	}

	@Test
	public void dailyFortuneSharesItsPageAndPutsThePersonBack() throws Exception {
		String key = PersonListActivityTest.addTwoPersons(app)[0];
		Intent intent = new Intent(app, DailyYunChengActivity.class).putExtras(DailyYunChengActivity.buildArgs(key, 2015, 2, 19));
		DailyYunChengActivity activity = Robolectric.buildActivity(DailyYunChengActivity.class, intent).setup().get();
		// Waits up to 500 × 10 ms for the page's loaders to finish, so the person text holds its
		// loaded value before it is recorded.
		for (int i = 0; i < 500 && activity.getSupportLoaderManager().hasRunningLoaders(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		android.widget.TextView personInfo = (android.widget.TextView) activity.findViewById(R.id.day_person_info);
		// Kept so the text shown after sharing can be compared with it.
		String before = personInfo.getText().toString();

		activity.getTopBarView().getRightLayout().getChildAt(0).performClick();

		assertSharedPicture(activity, awaitShare(activity));
		// The share thread posts the restoring runnable once sharing has returned.
		for (int i = 0; i < 500 && !before.equals(personInfo.getText().toString()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(before, personInfo.getText().toString());
	}

	@Test
	public void dayChartSharesTheChartAndLeavesShareModeAfter() throws Exception {
		String key = PersonListActivityTest.addTwoPersons(app)[0];
		Intent intent = new Intent(app, LiuRiActivity.class).putExtras(LiuRiActivity.buildArgs(key, 2015, 2, 19));
		LiuRiActivity activity = Robolectric.buildActivity(LiuRiActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View chart = activity.findViewById(R.id.liuri_view);
		android.graphics.Bitmap before = draw(chart);

		activity.getTopBarView().getRightLayout().getChildAt(0).performClick();

		assertSharedPicture(activity, awaitShare(activity));
		assertTrue(drawsAgainAs(chart, before));
	}

	@Test
	public void palaceAnalysisSharesItsPage() throws Exception {
		String key = PersonListActivityTest.addTwoPersons(app)[0];
		Intent intent = new Intent(app, MingPanAnalysisDetailActivity.class).putExtras(MingPanAnalysisDetailActivity.createArgs(0, key, false));
		MingPanAnalysisDetailActivity activity = Robolectric.buildActivity(MingPanAnalysisDetailActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		activity.getTopBarView().getRightLayout().getChildAt(0).performClick();

		assertSharedPicture(activity, awaitShare(activity));
	}
}
