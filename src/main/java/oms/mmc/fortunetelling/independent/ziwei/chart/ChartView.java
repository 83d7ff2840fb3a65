/*
 * Renders a Ziwei natal chart on a canvas: a central detail block, each star's name with
 * brightness and three layers of sihua markers, and each palace's tags, names, flow year and
 * month. setChartData caches the Chart, a Numerology built from the lunar birth date and gender,
 * the nominal age, and the parallel stem and branch label arrays. The three drawing overrides read
 * that cached state, so a Chart must be set before they run. Colors, font sizes, cell metrics and
 * personInfo are inherited fields. computeSize and computeOffset keep the view at least as large
 * as the screen.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.chart2.Chart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.NatalChartInfo;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.Numerology;
import oms.mmc.numerology.ShiShen;
import oms.mmc.util.CommonUtils;
import oms.mmc.ziwei.core.R;

public class ChartView extends BaseChartView {

	/**
	 * Assigned only when setChartData receives a Chart; drawStar, drawPalace and drawMingpanDetail
	 * dereference it without a null check.
	 */
	private Chart chart;
	/**
	 * Rebuilt on each Chart passed to setChartData; supplies both the cyclical numbers behind
	 * stems and branches and the age row drawn in the detail block.
	 */
	private Numerology numerology;
	/**
	 * One ten-god name per entry of numerology.getCyclicals(), each resolved against the birth
	 * day's stem.
	 */
	private String[] stems;
	/**
	 * The cyclical string for the same entry as stems at the same index.
	 */
	private String[] branches;


	public ChartView(Context context, View startEmgView, ChartData data, PersonInfo info) {
		super(context, startEmgView, data, info);
		// The primary color is passed as the value, and setPrimaryColor copies it into titleColor
		// and headerColor.
		setPrimaryColor(primaryColor);
	}

	@Override
	public void setChartData(NatalChartInfo data) {
		// The base class is updated first, so its chartInfo and related state are current before
		// the local cache is rebuilt or the view is invalidated.
		super.setChartData(data);

		if (data == null) {
			invalidateView();
		} else if (data instanceof Chart) {
			chart = (Chart) data;
			numerology = new Numerology(data.getLunar(), data.getGender());
			// This is an inclusive count, so the lunar birth year counts as 1, as the chart's year
			// is a lunar year. For example, start year 2030 with lunar birth year 2000 gives 31.
			nominalAge = chart.getYear() - data.getLunar().getLunarYear() + 1;
			
			// The day stem index is the cyclical day number mod 10, and each stem name is resolved
			// relative to it. Each cyclical number's own stem is numbers[i] % 10, for example 23 %
			// 10 = 3. The stems and branches arrays are parallel to getCyclicals().
			int dayStem = data.getLunar().getCyclicalDay() % 10;
			int[] numbers = numerology.getCyclicals();
			// Both arrays are sized to the cyclicals, so the loop fills them in step and the
			// detail block can draw them column by column.
			stems = new String[numbers.length];
			branches = new String[numbers.length];
			for (int i = 0; i < stems.length; i++) {
				stems[i] = ShiShen.getName(resources, dayStem, numbers[i] % 10);
				branches[i] = Lunar.getCyclicalString(context, numbers[i]);
			}
			// Invalidation comes after every cache is filled, so the next draw sees a matching
			// chart, age and label set.
			invalidateView();
		}
	}
	
	@Override
	protected void drawMingpanDetail(Canvas canvas, int dx, int dy, int edge1, int edge2) {
		Resources res = context.getResources();
		// 字体大小和颜色
		final int greenDarkColor = this.greenDarkColor;
		final int orangeColor = this.orangeColor;
		final int purpleColor = this.purpleColor;
		final int cyanColor = this.cyanColor;
		final int colorGray = this.grayColor;
		final int indigoColor = this.indigoColor;
		final int blackColor = this.blackColor;

		// 中间区域的起点和边界
		Point pFullNow = getCellPoint(-1);
		dx += pFullNow.x * cellWidth;
		dy += pFullNow.y * cellHeight;
		int detailMaxWidth = pFullNow.x * cellWidth + cellWidth * 2 - edge1;
		int detailMaxHeight = pFullNow.y * cellHeight + cellHeight * 2 - edge2;

		// Dimensions are truncated to int, because every x and y below is integer pixel
		// arithmetic.
		int valueSpace = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_font_margin);
		int size = (int) res.getDimension(R.dimen.ziwei_plug_mingpan_detail_fontsize);
		int sizeshishen = (int) res.getDimension(R.dimen.ziwei_plug_mingpan_shishen_fontsize);

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setAntiAlias(true);
		paint.setTextSize(size);

		Calendar calendar = personInfo.getCalendar();
		Lunar lunar = personInfo.getLunar();

		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so one is added to show January as 1.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		String hourN = Lunar.getLunarTimeString(context, personInfo.getLunarTime(), true);

		Lunar.getNaYinWuXing(context, lunar.getNaYinWuXing());

		// The first set of pillars comes from baZi, while the set ending in N below comes from the
		// lunar date's own cyclical fields; both hour pillars use the same getCyclicalTime call.
		String cyclicalYear = Lunar.getCyclicalString(context, baZi.getYearGanZhi());
		String cyclicalMonth = Lunar.getCyclicalString(context, baZi.getMonthGanZhi());
		String cyclicalDay = Lunar.getCyclicalString(context, baZi.getDayGanZhi());
		String cyclicalHour = Lunar.getCyclicalString(context, Lunar.getCyclicalTime(lunar, personInfo.getLunarTime()));

		String cyclicalYearN = Lunar.getCyclicalString(context, lunar.getCyclicalYear());
		String cyclicalMonthN = Lunar.getCyclicalString(context, lunar.getCyclicalMonth());
		String cyclicalDayN = Lunar.getCyclicalString(context, lunar.getCyclicalDay());
		String cyclicalHourN = Lunar.getCyclicalString(context, Lunar.getCyclicalTime(lunar, personInfo.getLunarTime()));

		// Only gender 1 selects the male string; every other value, including 0, selects the
		// female string.
		String gender = res.getString((personInfo.getGender() == 1) ? R.string.ziwei_plug_gender_male : R.string.ziwei_plug_gender_female);
		String genderStr = chartInfo.getYinYang() + gender;

		String detailName = res.getString(R.string.ziwei_plug_mingpan_detail_name);
		String name = personInfo.getName();
		String detailAge = res.getString(R.string.ziwei_plug_mingpan_detail_age);

		String sAnimal = res.getString(R.string.ziwei_plug_mingpan_detail_animal, Lunar.getAnimal(context, lunar.getAnimal()));
		String detailCalendar = res.getString(R.string.ziwei_plug_mingpan_detail_calendar2);

		String detailLunar = res.getString(R.string.ziwei_plug_mingpan_detail_lunar2);
		String theYear = res.getString(R.string.oms_mmc_year);
		String theMonth = res.getString(R.string.oms_mmc_month);
		String theDay = res.getString(R.string.oms_mmc_day);
		String theHour = res.getString(R.string.oms_mmc_hour);
		String lunarMonth = Lunar.getLunarMonthString(context, lunar);
		String lunarDay = Lunar.getLunarDayString(context, lunar);

		String oneMinute = res.getString(R.string.ziwei_plug_mingpan_detail_bulunjieqi);
		String detailJieqiSizhu = res.getString(R.string.ziwei_plug_mingpan_detail_jieqisizhu);

		String detailBazi = res.getString(R.string.ziwei_plug_mingpan_detail_bazi0);
		// Each pillar string must hold at least two characters: character 0 of each pillar fills
		// the stem rows (bazi41, bazi43) and character 1 fills the branch rows (bazi42, bazi44),
		// four pillars per template.
		String bazi41 = res.getString(R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(cyclicalYear.charAt(0)), String.valueOf(cyclicalMonth.charAt(0)), String.valueOf(cyclicalDay.charAt(0)), String.valueOf(cyclicalHour.charAt(0)));
		String bazi42 = res.getString(R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(cyclicalYear.charAt(1)), String.valueOf(cyclicalMonth.charAt(1)), String.valueOf(cyclicalDay.charAt(1)), String.valueOf(cyclicalHour.charAt(1)));
		String bazi43 = res.getString(R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(cyclicalYearN.charAt(0)), String.valueOf(cyclicalMonthN.charAt(0)), String.valueOf(cyclicalDayN.charAt(0)), String.valueOf(cyclicalHourN.charAt(0)));
		String bazi44 = res.getString(R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(cyclicalYearN.charAt(1)), String.valueOf(cyclicalMonthN.charAt(1)), String.valueOf(cyclicalDayN.charAt(1)), String.valueOf(cyclicalHourN.charAt(1)));

		String panleibie = res.getString(R.string.ziwei_plug_mingpan_detail_panlei_tag);
		String panleibiev = res.getString(R.string.ziwei_plug_mingpan_detail_panlei_liunian);
		String mingju = res.getString(R.string.ziwei_plug_mingpan_detail_mingju_tag);
		String mingjuv = chartInfo.getMingJuName();
		String[] mDiZhi = res.getStringArray(R.array.oms_mmc_di_zhi);
		// These chart indices address the twelve-entry di_zhi array and must lie in 0..11.
		String mingGongin = res.getString(R.string.ziwei_plug_mingpan_detail_minggong_in, mDiZhi[chartInfo.getMingGongIndex()]);
		String shenggongin = res.getString(R.string.ziwei_plug_mingpan_detail_shenggong_in, mDiZhi[chartInfo.getShenGongIndex()]);
		String mingZhu = res.getString(R.string.ziwei_plug_mingpan_detail_mingzhu_tag);
		String mingZhuValue = chartInfo.getMingZhuName();
		String shengZhu = res.getString(R.string.ziwei_plug_mingpan_detail_shengzhu_tag);
		String shengZhuName = chartInfo.getShengZhuName();
		String ziniandoujun = res.getString(R.string.ziwei_plug_mingpan_detail_ziniandoujun);
		String dizhiziniandoujun = mDiZhi[chartInfo.getZiNianDouJun()];
		String liuniandoujun = res.getString(R.string.ziwei_plug_mingpan_detail_liuniandoujun);
		// Unlike the natal dou jun above, this index is taken from the cached Chart, not from
		// chartInfo.
		String dizhiliuniandoujun = mDiZhi[chart.getLiunianDoujun()];

		// These ages are drawn as the bottom row and also set the centring of the stem and branch
		// columns above them.
		int[] numbers = numerology.getAges();
		String xiantian = resources.getString(R.string.ziwei_plug_mingpan_detail_xiantian);
		String dayun = resources.getString(R.string.ziwei_plug_mingpan_detail_daxian);
		String liunian = resources.getString(R.string.ziwei_plug_mingpan_detail_liunian);


		// The right column starts one cell width plus three star-font widths to the right of the
		// shifted dx.
		int detailRightStartX = cellWidth + dx + xingdiFontSize * 3;

		int maxY;
		// The full layout draws four rows down the left (name, age with gender, solar date, lunar
		// date), each one size + valueSpace below the last.
		if (!compactLayout) {
			// 名字
			drawTextWithColor(canvas, detailName, Color.WHITE, paint, dx, dy);
			int t = (int) (dx + paint.measureText(detailName));
			drawTextWithColor(canvas, name, purpleColor, paint, t, dy);

			// 生年
			int _dy = (dy + (size + valueSpace));
			drawTextWithColor(canvas, detailAge, Color.WHITE, paint, dx, _dy);
			t = (int) (dx + paint.measureText(detailAge));
			drawTextWithColor(canvas, String.valueOf(nominalAge), Color.RED, paint, t, _dy);
			t += (int) paint.measureText(detailAge) + valueSpace;

			// 性别
			drawTextWithColor(canvas, genderStr, cyanColor, paint, t, _dy);

			// 公历
			int year_y2 = year;
			int month_y2 = month;
			int day_y2 = day;
			int hour_y2 = hour;
			_dy += (size + valueSpace);
			drawTextWithColor(canvas, detailCalendar, Color.WHITE, paint, dx, _dy);
			t = (int) (dx + paint.measureText(detailCalendar));
			drawTextWithColor(canvas, String.valueOf(year_y2), orangeColor, paint, t, _dy);
			// Compound += narrows the float width back to int, so each step truncates the
			// fractional pixels.
			t += paint.measureText(String.valueOf(year_y2));
			drawTextWithColor(canvas, theYear, Color.WHITE, paint, t, _dy);
			t += paint.measureText(theYear);
			drawTextWithColor(canvas, String.valueOf(month_y2), orangeColor, paint, t, _dy);
			t += paint.measureText(String.valueOf(month_y2));
			drawTextWithColor(canvas, theMonth, Color.WHITE, paint, t, _dy);
			t += paint.measureText(theMonth);
			drawTextWithColor(canvas, String.valueOf(day_y2), orangeColor, paint, t, _dy);
			t += paint.measureText(String.valueOf(day_y2));
			drawTextWithColor(canvas, theDay, Color.WHITE, paint, t, _dy);
			t += paint.measureText(theDay);
			drawTextWithColor(canvas, String.valueOf(hour_y2), orangeColor, paint, t, _dy);
			drawTextWithColor(canvas, theHour, Color.WHITE, paint, (int) (t + paint.measureText(String.valueOf(hour_y2))), _dy);

			// 农历
			_dy = (_dy + (size + valueSpace));
			drawTextWithColor(canvas, detailLunar, Color.WHITE, paint, dx, _dy);
			t = (int) (dx + paint.measureText(detailLunar));
			drawTextWithColor(canvas, cyclicalYearN, orangeColor, paint, t, _dy);
			t = (int) (t + paint.measureText(cyclicalYearN));
			drawTextWithColor(canvas, theYear, Color.WHITE, paint, t, _dy);
			t = (int) (t + paint.measureText(theYear));
			drawTextWithColor(canvas, lunarMonth, orangeColor, paint, t, _dy);
			t = (int) (t + paint.measureText(lunarMonth));
			drawTextWithColor(canvas, lunarDay, orangeColor, paint, t, _dy);
			t = (int) (t + paint.measureText(lunarDay));
			drawTextWithColor(canvas, theDay, Color.WHITE, paint, t, _dy);
			t = (int) (t + paint.measureText(theDay));
			// 农历时辰
			drawTextWithColor(canvas, hourN, orangeColor, paint, t, _dy);


			maxY = _dy;

			// 记下完整布局时的位置，紧凑布局沿用
			if (detailStartY == -1) {
				detailStartY = maxY;
			}
		} else {
			maxY = detailStartY;
			int _dy = dy;
			if (backgroundDrawable != null) {
				Drawable d = backgroundDrawable;
				int intrinsicWidth = d.getIntrinsicWidth();
				int intrinsicHeight = d.getIntrinsicHeight();
				// The background drawable sits 20px below dy, and the text starts under it.
				// Without a drawable, _dy stays at dy.
				int top = dy + 20;
				d.setBounds(dx, top, dx + intrinsicWidth, top + intrinsicHeight);
				d.draw(canvas);
				_dy = top + intrinsicHeight;
			}

			// 当前年份
			Calendar c = Calendar.getInstance();
			String detailNow = resources.getString(R.string.ziwei_plug_mingpan_detail_nowyear);
			drawTextAt(canvas, paint, dx, _dy, detailNow);
			int t = (int) (dx + paint.measureText(detailNow));
			drawTextWithColor(canvas, String.valueOf(c.get(Calendar.YEAR)), orangeColor, paint, t, _dy);

			// 生年
			_dy = (_dy + (size + valueSpace));
			drawTextWithColor(canvas, detailAge, Color.WHITE, paint, dx, _dy);
			t = (int) (dx + paint.measureText(detailAge));
			drawTextWithColor(canvas, String.valueOf(nominalAge), Color.RED, paint, t, _dy);
			t += (int) paint.measureText(detailAge) + valueSpace;
			drawTextWithColor(canvas, genderStr, cyanColor, paint, t, _dy);
		}

		// 盘类别
		maxY += (size + valueSpace);
		drawTextWithColor(canvas, panleibie, Color.WHITE, paint, dx, maxY);
		drawTextWithColor(canvas, panleibiev, greenDarkColor, paint, (int) (dx + paint.measureText(panleibie)), maxY);

		// 右侧：命局、命主、身主、斗君
		drawTextWithColor(canvas, mingju, Color.WHITE, paint, detailRightStartX, dy);
		drawTextWithColor(canvas, mingjuv, orangeColor, paint, (int) (detailRightStartX + paint.measureText(mingju)), dy);
		int rightY = dy + (size + valueSpace);
		drawTextWithColor(canvas, mingZhu, Color.WHITE, paint, detailRightStartX, rightY);
		drawTextWithColor(canvas, mingZhuValue, purpleColor, paint, (int) (detailRightStartX + paint.measureText(mingZhu)), rightY);
		rightY += (size + valueSpace);
		drawTextWithColor(canvas, shengZhu, Color.WHITE, paint, detailRightStartX, rightY);
		drawTextWithColor(canvas, shengZhuName, purpleColor, paint, (int) (detailRightStartX + paint.measureText(shengZhu)), rightY);
		rightY += (size + valueSpace);
		drawTextWithColor(canvas, ziniandoujun, Color.WHITE, paint, detailRightStartX, rightY);
		drawTextWithColor(canvas, dizhiziniandoujun, purpleColor, paint, (int) (detailRightStartX + paint.measureText(ziniandoujun)), rightY);
		rightY += (size + valueSpace);
		drawTextWithColor(canvas, liuniandoujun, Color.WHITE, paint, detailRightStartX, rightY);
		drawTextWithColor(canvas, dizhiliuniandoujun, purpleColor, paint, (int) (detailRightStartX + paint.measureText(liuniandoujun)), rightY);

		// 节气四柱
		int partHeight = rightY + (size + valueSpace + 10);
		Paint paint1 = new Paint(paint);
		paint1.setTextSize(xingdiFontSize);

		// The width from dx to detailMaxWidth is split into two equal columns. For example,
		// detailMaxWidth = 590 and dx = 210 give left = 190.
		int left = (detailMaxWidth - dx) / 2;
		final int minSpace = 5;
		int textWidth = (int) paint1.measureText(detailBazi);
		// The box height comes from the measured width of oneMinute plus 9 px.
		int height = (int) paint1.measureText(oneMinute) + 9;

		Paint bgFill = new Paint(paint1);
		bgFill.setColor(Color.WHITE);
		bgFill.setStyle(Paint.Style.FILL);

		Paint border = new Paint(paint1);
		border.setColor(colorGray);
		border.setStyle(Paint.Style.STROKE);

		// The header box is centred in the left column, widened by minSpace on every side. With
		// left = 190 and textWidth = 120, padding = 35.
		int padding = (left - textWidth) / 2;
		int boxX = padding + dx;
		Rect rect = new Rect(boxX - minSpace, partHeight - minSpace, boxX + textWidth + minSpace, minSpace + (height + partHeight));
		canvas.drawRect(rect, bgFill);
		canvas.drawRect(rect, border);

		// The same rectangle is shifted one column right, and its right edge is reset so the
		// second box keeps the width textWidth + 2 * minSpace.
		rect.left += left;
		rect.right = rect.left + textWidth + minSpace * 2;
		canvas.drawRect(rect, bgFill);
		canvas.drawRect(rect, border);

		// 左右两栏各画一份
		padding = (left - (int) paint1.measureText(oneMinute)) / 2;
		drawTextWithColor(canvas, oneMinute, orangeColor, paint1, dx + padding, partHeight);
		drawTextWithColor(canvas, detailJieqiSizhu, purpleColor, paint1, dx + padding + left, partHeight);

		// bazi
		partHeight += paint1.getTextSize() + 3;
		padding = (left - (int) paint1.measureText(detailBazi)) / 2;
		drawTextWithColor(canvas, detailBazi, Color.WHITE, paint1, dx + padding, partHeight);
		drawTextWithColor(canvas, detailBazi, Color.WHITE, paint1, dx + padding + left, partHeight);

		// 天干
		partHeight += paint1.getTextSize() + 3;
		padding = (left - (int) paint1.measureText(detailBazi)) / 2;
		drawTextWithColor(canvas, bazi41, indigoColor, paint1, dx + padding, partHeight);
		drawTextWithColor(canvas, bazi43, indigoColor, paint1, dx + padding + left, partHeight);

		// 地支
		partHeight += paint1.getTextSize() + 3;
		padding = (left - (int) paint1.measureText(detailBazi)) / 2;
		drawTextWithColor(canvas, bazi42, indigoColor, paint1, dx + padding, partHeight);
		drawTextWithColor(canvas, bazi44, indigoColor, paint1, dx + padding + left, partHeight);

		// 十神
		Paint paintshishen = new Paint(paint);
		paintshishen.setTextSize(sizeshishen);
		// Widths are measured from the first entries only, so the arrays must be non-empty, and lw
		// becomes the column step for all three rows.
		float lw = paintshishen.measureText(stems[0]);
		float lwd = paintshishen.measureText(String.valueOf(numbers[0]));
		float lswd = paintshishen.measureText(branches[0]);
		
		// Each stem is centred over the width of an age number. For example, lwd = 20 and lw = 40
		// shift the first stem 10 px left of dx.
		int stemX = dx + (int) (lwd / 2.0F - lw / 2.0F);
		partHeight += size * 2;
		for (int i = 0; i < stems.length; i++) {
			drawTextAt(canvas, paintshishen, stemX, partHeight, stems[i]);
			// All three loops step by sizeshishen / 2 + lw, which keeps each stem, cyclical string
			// and age in one column.
			stemX += sizeshishen / 2 + lw;
		}

		// 干支
		int branchX = dx + (int) (lwd / 2.0F - sizeshishen / 2);
		partHeight += sizeshishen / 2 + sizeshishen;
		paintshishen.setColor(orangeColor);
		for (int i = 0; i < branches.length; i++) {
			drawCharsSpaced(canvas, branches[i], branchX, partHeight, paintshishen);
			branchX += sizeshishen / 2 + lw;
		}

		// 数字
		partHeight += sizeshishen * 2 + sizeshishen / 2;
		paintshishen.setColor(blackColor);
		for (int i = 0; i < numbers.length; i++) {
			drawTextAt(canvas, paintshishen, dx, partHeight, String.valueOf(numbers[i]));
			// dx serves only as a cursor here; it is reassigned for the legend right after the
			// loop.
			dx += sizeshishen / 2 + lw;
		}

		// 先天、大限、流年的图例
		dx = detailMaxWidth - size * 3 - 5;

		Paint paint2 = createPaint(size, colorGray);
		// Legend entries stack upward from the age row by 1.5 × size each, in the primary,
		// secondary and blue colors that mark the natal, decade and flow-year layers elsewhere in
		// the chart.
		drawTaggedText(canvas, xiantian, dx, partHeight, paint2, primaryColor);
		partHeight -= (size + size / 2);
		drawTaggedText(canvas, dayun, dx, partHeight, paint2, secondaryColor);

		partHeight -= (size + size / 2);
		drawTaggedText(canvas, liunian, dx, partHeight, paint2, blueColor);
	}
	@Override
	protected void drawStar(Canvas canvas, Star star, int dx, int dy, Paint paint) {
		// 星名最多取两个字
		String value = star.getName();
		// For example, a three-character name keeps two, and an empty name draws nothing and
		// leaves dy unchanged.
		int len = value.length() <= 2 ? value.length() : 2;
		value = value.substring(0, len);
		drawCharsSpaced(canvas, value, dx, dy, paint);
		dy += xingdiFontSize * value.length();
		
		String huatype = null;
		// A brightness of -1 means the star has no level, so no level row is drawn and dy does not
		// advance for it.
		if (star.getBrightness() != -1) {
			huatype = star.getLevelName();
		}
		
		if (!CommonUtils.isEmpty(huatype)) {
			Paint p = createPaint(xingdiFontSize, blackColor);
			drawTextAt(canvas, p, dx, dy, huatype);
			dy += xingdiFontSize;
		}
		
		// One key is used for all three sihua lookups, so a star's natal, decade and flow-year
		// markers line up under it.
		String type = "sihua_" + star.getId();
		
		String sihua = getLastCharacter(chart.getSihua(type));
		if (!CommonUtils.isEmpty(sihua)) {
			// titleColor follows setPrimaryColor, so natal markers share the legend's primary tag
			// color.
			drawLabel(canvas, sihua, titleColor, dx, dy);
		}
		// The three sihua rows always advance, even when empty, so each keeps a fixed slot
		// under the star name.
		dy += xingdiFontSize;
		
		String daXianSihua = getLastCharacter(chart.getDaxianSihua(type));
		if (!CommonUtils.isEmpty(daXianSihua)) {
			drawLabel(canvas, daXianSihua, secondaryColor, dx, dy);
		}
		dy += xingdiFontSize;
		
		String liuNianSihua = getLastCharacter(chart.getLiunianSihua(type));
		if (!CommonUtils.isEmpty(liuNianSihua)) {
			drawLabel(canvas, liuNianSihua, blueColor, dx, dy);
		}
		dy += xingdiFontSize;
	}
	@Override
	protected void drawPalace(Canvas canvas, int dx, int dy, int edge1, int edge2, int left, int right,
			int width, int height, int index, Palace info) {
		// The right and bottom bounds subtract the left and right insets from the width and
		// height, while edge1 and edge2 set the start inside the cell.
		int rightEdge = dx + width - left;
		int bottomEdge = dy + height - right;
		int _dx = dx + edge1;
		int _dy = dy + edge2;

		// 底部三行自下而上
		Paint paint = createPaint(xingdiFontSize, greenDarkColor);
		
		// The tag rows are laid from the bottom up, each one xingdiFontSize higher, and each is
		// drawn with a limit of 2.
		_dy = bottomEdge - xingdiFontSize;
		drawTextClipped(canvas, paint, _dx, _dy, info.getBoshi().getName(), 2);
		
		_dy -= xingdiFontSize;
		drawTextClipped(canvas, paint, _dx, _dy, info.getJiangQian().getName(), 2);

		_dy -= xingdiFontSize;
		drawTextClipped(canvas, paint, _dx, _dy, info.getChangSheng().getName(), 2);

		// A 10 px gap separates the tag rows from the star stack above them.
		_dy -= 10;

		Palace daXianPalace = chart.getDaXianPalace(index);
		List<Star> stars = daXianPalace.getStars();
		// Decade-palace stars (secondaryColor) stack upward first, then flow-year stars
		// (blueColor) continue above them.
		if (!stars.isEmpty()) {
			for (int i = 0; i < stars.size(); i++) {
				Star star = stars.get(i);
				_dy -= xingdiFontSize;
				paint.setColor(secondaryColor);
				drawTextClipped(canvas, paint, _dx, _dy, star.getName(), 2);
			}
		}

		Palace liuNianPalace = chart.getLiuNianPalace(index);
		List<Star> offsetStars = liuNianPalace.getStars();
		if (!offsetStars.isEmpty()) {
			for (int i = 0; i < offsetStars.size(); i++) {
				Star star = offsetStars.get(i);
				_dy -= xingdiFontSize;
				paint.setColor(blueColor);
				drawTextClipped(canvas, paint, _dx, _dy, star.getName(), 2);
			}
		}

		// 宫名
		Paint paint2 = createPaint(gongFontSize, labelColor);
		paint2.setStyle(Paint.Style.FILL);
		String gong;
		// The body palace label joins the first character of the sheng_gong string with the first
		// character of the palace name; any other palace shows up to two characters of its own
		// name.
		if (chartInfo.getShenGongIndex() == index) {
			String mg = context.getString(R.string.ziwei_plug_sheng_gong);
			gong = String.valueOf(mg.charAt(0)) + String.valueOf(info.getName().charAt(0));
		} else {
			gong = info.getName();
			if (gong.length() > 2) {
				gong = gong.substring(0, 2);
			}
		}
		// The name box and the text beside it are centred as one block. For example, width 200,
		// gongFontSize 20 and xingdiFontSize 14 give space = 102 and x = _dx + 49.
		int space = gongFontSize * 3 + xingdiFontSize * 3;
		int x = width / 2 - space / 2 + _dx;

		// The boxes stack upward by gongFontSize + 10: natal name in headerColor at the bottom,
		// then decade, then flow year on top.
		_dy = bottomEdge - gongFontSize;
		drawTextInBox(canvas, paint2, headerColor, gong, x, _dy, 3);
		gong = daXianPalace.getName();
		_dy = _dy - gongFontSize - 10;
		drawTextInBox(canvas, paint2, secondaryColor, gong, x, _dy, 3);
		gong = liuNianPalace.getName();
		_dy = _dy - gongFontSize - 10;
		drawTextInBox(canvas, paint2, blueColor, gong, x, _dy, 3);

		paint.setColor(blueColor);
		// The side text starts 10 px past a three-character name box.
		x = gongFontSize * 3 + x + 10;
		int branch = liuNianPalace.getDiZhiIndex();
		// The year is the chart year plus the steps from the chart's year branch to this palace's
		// branch. For example, branch 3, yearIndex 1 and year 2030 give 2032.
		int year = ZiweiChartFactory.wrapModulo(branch - chart.getYearIndex(), 12) + chart.getYear();
		drawTextAt(canvas, paint, x, _dy, String.valueOf(year));

		// 月份由地支推算
		paint.setColor(secondaryColor);
		// The month goes one row down, level with the decade box, and the decade range goes one
		// row lower, level with the natal box.
		_dy = gongFontSize + _dy + 10;
		// The result indexes the lunar month array, so it must stay within that array's bounds.
		int month = ZiweiChartFactory.wrapModulo(branch - chart.getLiunianDoujun(), 12);
		drawTextAt(canvas, paint, x, _dy, resources.getStringArray(R.array.oms_mmc_lunar_month)[month]);

		paint2 = createPaint(daxianFontSize, shadowColor);
		int[] daXianRange = info.getDaxianRange();
		// For example, a range of {12, 21} is shown as "12-21".
		gong = daXianRange[0] + "-" + daXianRange[1];
		drawTextAt(canvas, paint2, x, gongFontSize + _dy + 10, gong);

		// 右下角干支
		_dx = rightEdge - xingdiFontSize;
		_dy = bottomEdge - xingdiFontSize * 2;
		Paint indigo = createPaint(xingdiFontSize, indigoColor);
		drawCharsSpaced(canvas, resources.getStringArray(R.array.oms_mmc_tian_gan)[info.getTianGanIndex()] + resources.getStringArray(R.array.oms_mmc_di_zhi)[info.getDiZhiIndex()],
				_dx, _dy, indigo);

		// The suiqian tag sits one column further left and one row higher than the stem-branch
		// text.
		_dx = rightEdge - xingdiFontSize * 2;
		_dy -= xingdiFontSize;
		String dayTag = info.getSuiqian().getName();
		paint.setColor(cyanColor);
		drawTextAt(canvas, paint, _dx, _dy, dayTag);
	}

	// 左侧画一个色块，右侧写文字
	private void drawTaggedText(Canvas canvas, String label, int x, int y, Paint source, int tagColor) {
		// The block is a square whose side equals the text size, and the label starts 5 px to its
		// right at the same y.
		int size = (int) source.getTextSize();
		Rect bounds = new Rect(x, y, x + size, y + size);
		Paint block = new Paint();
		block.setColor(tagColor);
		block.setAntiAlias(true);
		block.setStyle(Paint.Style.FILL);
		canvas.drawRect(bounds, block);
		drawTextAt(canvas, source, 5 + x + size, y, label);
	}
	@Override
	public int computeSize(int heightMeasureSpec) {
		// The result is the larger of the screen width and 44 star-font units. For example,
		// xingdiFontSize = 30 gives 1320, which wins over a 1080 px screen.
		int size = xingdiFontSize * 11 * 4;
		int screenSize = screenWidth;
		return screenSize > size ? screenSize : size;
	}

	@Override
	public int computeOffset(int widthMeasureSpec) {
		// The result is the larger of the screen height and 42 star-font units (10 × 4 + 2). For
		// example, xingdiFontSize = 30 gives 1260.
		int size = xingdiFontSize * 10 * 4 + xingdiFontSize * 2;
		int screenSize = screenHeight;
		return screenSize > size ? screenSize : size;
	}

	@Override
	public void setPrimaryColor(int color) {
		// The natal sihua labels in drawStar and the natal name box in drawPalace then use the
		// same color as the primary legend tag.
		super.setPrimaryColor(color);
		this.titleColor = color;
		this.headerColor = color;
	}
	
}
