/*
 * Builds the year and day fortune layers for a person born in 1985 and draws them through
 * ChartView and ChartPanel in one MingPanView. Every string drawn is captured by a Canvas subclass
 * that overrides drawText. The test checks the lunar birth text in the centre and nominalAge.
 * After a centre tap folds the details, it checks how far down the current-year label is drawn.
 * The helper draw sets the adapter each time, so the two charts take turns on the same view.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import oms.mmc.fortunetelling.independent.ziwei.chart2.YearlyFortune;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.numerology.CalendarUtils;
import oms.mmc.numerology.Lunar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class FlowChartDrawTest {

	// 1985 年生的人，2015 年虚岁 31：流年盘与流日盘都由 setChartData 取到流年。两张盘画完不出错，盘心的农历生日是乙丑年九月二十日。
	// 点盘心收起资料后，没有盘心背景图时“当前年份”一行仍画在盘心（第二行格子起），不在盘顶。
	@Test
	public void drawsYearAndDayCharts() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Calendar cal = Calendar.getInstance();
		cal.clear();
		// Month 10 is November; 23:10 falls in the late 子 hour, as the expected text shows.
		cal.set(1985, 10, 2, 23, 10);
		PersonInfo person = new PersonInfo("p2", "", false, "李四", 0, 0, cal.getTimeInMillis());
		ZiweiChartFactory factory = ZiweiChartFactory.getInstance(context);
		ChartData data = factory.createChart(context, person.getLunar(), person.getGender());
		Calendar today = Calendar.getInstance();
		today.clear();
		// 20 June 2015 at 01:00, converted to lunar; its lunar year selects the year layer.
		today.set(2015, 5, 20, 1, 0);
		Lunar lunar = CalendarUtils.toLunar(today);
		YearlyFortune year = factory.createLiuNianFortune(data, lunar.getLunarYear());
		// The day layer is built from a month layer, which is built from the year layer, so each
		// step needs the one before.
		ZiweiChart day = factory.createDayFortune(factory.createMonthFortune(year, lunar), lunar);

		MingPanView view = new MingPanView(context);
		ChartView chartView = new ChartView(context, view, data, person);
		chartView.setChartData(year);
		// the centre's lunar date has one 月
		assertTrue(draw(view, chartView, "target/year-chart.png").contains("农历：乙丑年九月二十日子时"));
		// 2015 - 1985 + 1 = 31.
		assertEquals(31, chartView.nominalAge);
		// Greater than a quarter of the height means the label sits below the first row of cells.
		assertTrue(compactYearLineTop(view, chartView) > view.getHeight() / 4);
		ChartPanel chartPanel = new ChartPanel(context, view, data, person);
		chartPanel.setChartData(day);
		assertTrue(draw(view, chartPanel, "target/day-chart.png").contains("农历：乙丑年九月二十日子时"));
		assertEquals(31, chartPanel.nominalAge);
		assertTrue(compactYearLineTop(view, chartPanel) > view.getHeight() / 4);
	}

	/** Taps the centre to fold the details, draws again and gives where the current-year line is drawn. */
	private static float compactYearLineTop(MingPanView view, BaseChartView chart) {
		// An ACTION_UP at the centre goes straight to onTouchUp, with down time 0, to fold the
		// details.
		chart.onTouchUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
		// Stays -1 if the label is never drawn, and the assertion then fails.
		float[] top = { -1 };
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				// An exact match, including the full-width colon.
				if (text.equals("当前年份：")) {
					top[0] = y;
				}
				super.drawText(text, x, y, paint);
			}
		});
		return top[0];
	}

	/** Draws the chart and gives the texts drawn, one after another. */
	private static String draw(MingPanView view, ChartRenderer adapter, String file) throws Exception {
		view.setMingAdapter(adapter);
		// Unspecified specs let the view choose its own size; the width is asserted positive after
		// drawing.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		StringBuilder texts = new StringBuilder();
		view.draw(new Canvas(bitmap) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.append(text);
				super.drawText(text, x, y, paint);
			}
		});
		// An IOException here leaves the test through its throws Exception.
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(view.getWidth() > 0);
		// Texts are joined with no separator, so a contains check could match across two drawn
		// strings.
		return texts.toString();
	}
}
