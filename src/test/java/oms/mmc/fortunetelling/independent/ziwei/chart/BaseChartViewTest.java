/*
 * Renders a natal chart through BaseChartView into a MingPanView on an 800-pixel square bitmap,
 * using native graphics. It checks the purple pixel count in cells of a 4 x 4 grid, then simulates
 * a tap and checks both the callback index and the focus colour. The chart is made by
 * ZiweiChartFactory from a PersonInfo's lunar date and gender, and the adapter must be set on the
 * view before it is measured and drawn.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class BaseChartViewTest {

	private static final int SIZE = 800;

	/**
	 * Holds the last palace index the callback reported; the start value of -2 shows when no
	 * callback came. It is an array so the anonymous callback can write to it.
	 */
	private final int[] selected = new int[] { -2 };

	/**
	 * Each grid cell is SIZE / 4 = 200 pixels square, so column 0, row 1 covers x 0 to 199 and y
	 * 200 to 399. A pixel counts as purple when red > 110, blue > 130 and green < 70.
	 */
	private static int countPurple(Bitmap bitmap, int column, int row) {
		int count = 0;
		int cell = SIZE / 4;
		for (int x = column * cell; x < (column + 1) * cell; x++) {
			for (int y = row * cell; y < (row + 1) * cell; y++) {
				int c = bitmap.getPixel(x, y);
				if (Color.red(c) > 110 && Color.blue(c) > 130 && Color.green(c) < 70) {
					count++;
				}
			}
		}
		return count;
	}

	// 1990 年四月廿三巳时男命：十四主星落在除未、酉以外的十宫，紫微在辰。
	// 主星以紫色画，所以辰宫（左列第二格）有紫色，未宫（上列第三格）没有。点子宫（下列第三格）后它铺上焦点色，
	// 回调收到 0。
	@Test
	public void drawsTheNatalChartAndSelectsATappedPalace() {
		Context context = RuntimeEnvironment.getApplication();
		Calendar cal = Calendar.getInstance();
		cal.clear();
		// Calendar months are 0-based, so 4 is May.
		cal.set(1990, 4, 17, 10, 30);
		PersonInfo person = new PersonInfo("p1", "", false, "张三", 1, 0, cal.getTimeInMillis());
		ChartData data = ZiweiChartFactory.getInstance(context).createChart(context, person.getLunar(), person.getGender());

		MingPanView view = new MingPanView(context);
		BaseChartView adapter = new BaseChartView(context, view, data, person);
		// Opaque green, which is read back at the tapped pixel after the redraw.
		adapter.setGongFocusColor(0xff00ff00);
		adapter.setHeaderColor(0xff3f51b5);
		adapter.setTitleColor(0xffff9800);
		adapter.setCallback(new MingPanCallback() {
			@Override
			public void onPalaceSelected(int palaceIndex) {
				selected[0] = palaceIndex;
			}
		});
		view.setMingAdapter(adapter);
		// Exact specs force the 800 x 800 size that the cell arithmetic assumes.
		view.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, SIZE, SIZE);

		Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The relative path needs a target directory in the working directory; an IOException
		// fails the test as an AssertionError.
		try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/natal-chart.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
		assertTrue(countPurple(bitmap, 0, 1) > 20);
		assertEquals(0, countPurple(bitmap, 2, 0));

		long now = SystemClock.uptimeMillis();
		// x = 200 * 2 + 5 = 405 and y = 605, just inside column 2, row 3.
		float x = SIZE / 4 * 2 + 5;
		float y = SIZE / 4 * 3 + 5;
		// The events go to onTouchEvent directly, skipping dispatch through a parent; both use the
		// same timestamp.
		view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		assertEquals(0, selected[0]);
		// Clearing first keeps pixels from the first draw out of the second check.
		bitmap.eraseColor(Color.TRANSPARENT);
		view.draw(new Canvas(bitmap));
		assertEquals(0xff00ff00, bitmap.getPixel((int) x, (int) y));
		// The pixel at (205, 605), in column 1, row 3, stays white because that cell is not
		// focused.
		assertEquals(Color.WHITE, bitmap.getPixel(SIZE / 4 + 5, SIZE / 4 * 3 + 5));
	}
}
