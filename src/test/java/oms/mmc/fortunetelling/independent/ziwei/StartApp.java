package oms.mmc.fortunetelling.independent.ziwei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;

/**
 * The README's start: Robolectric as the host runs the real application. With no activity given
 * it starts the launcher, waits out the splash and follows the activity it starts; otherwise it
 * opens the named activity with the extras given. Each screen is written as a PNG.
 * Properties: start.activity (class name), start.extras ("s:key=value,i:key=1,b:key=true,c:key=class";
 * a key "args.k" goes into the display_fragment_data bundle; a value "@0" is the first person's id),
 * start.people ("name/gender/yyyy-MM-dd HH:mm;..." kept in the app's storage first, as a device
 * keeps them from earlier use), start.out (folder for the PNGs).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

	private int shot;
	private final java.util.List<String> keys = new java.util.ArrayList<String>();

	@Test
	public void start() throws Exception {
		String people = System.getProperty("start.people", "");
		for (String p : people.split(";")) {
			if (p.trim().isEmpty()) {
				continue;
			}
			String[] f = p.split("/");
			long time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(f[2]).getTime();
			String key = PersonProvider.createPerson(RuntimeEnvironment.getApplication(), f[0], Integer.parseInt(f[1]), time, 0);
			keys.add(key);
			System.out.println("person: " + key + " " + f[0]);
		}
		String name = System.getProperty("start.activity", "");
		Intent intent;
		if (name.isEmpty()) {
			intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		} else {
			intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
			putExtras(intent, System.getProperty("start.extras", ""));
		}
		Activity activity = show(intent);
		if (name.isEmpty()) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				show(next);
			}
		}
	}

	private Activity show(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		File dir = new File(System.getProperty("start.out", "target/screens"));
		dir.mkdirs();
		File file = new File(dir, (++shot) + "-" + cls.getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file.getAbsolutePath());
		return activity;
	}

	private void putExtras(Intent intent, String extras) throws ClassNotFoundException {
		android.os.Bundle args = new android.os.Bundle();
		android.os.Bundle all = new android.os.Bundle();
		for (String e : extras.split(",")) {
			if (e.isEmpty()) {
				continue;
			}
			String type = e.substring(0, e.indexOf(':'));
			String key = e.substring(e.indexOf(':') + 1, e.indexOf('='));
			String value = e.substring(e.indexOf('=') + 1);
			if (value.startsWith("@")) {
				value = keys.get(Integer.parseInt(value.substring(1)));
			}
			android.os.Bundle into = key.startsWith("args.") ? args : all;
			key = key.startsWith("args.") ? key.substring(5) : key;
			if (type.equals("i")) {
				into.putInt(key, Integer.parseInt(value));
			} else if (type.equals("b")) {
				into.putBoolean(key, Boolean.parseBoolean(value));
			} else if (type.equals("c")) {
				into.putSerializable(key, Class.forName(value));
			} else {
				into.putString(key, value);
			}
		}
		if (!args.isEmpty()) {
			all.putBundle("display_fragment_data", args);
		}
		intent.putExtras(all);
	}
}
