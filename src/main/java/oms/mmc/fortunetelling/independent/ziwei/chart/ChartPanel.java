/*
 * Draws a Ziwei chart panel: each palace cell shows its stem-branch, star names with sihua
 * markers, and five colour-coded layers (natal, daxian, liunian, liuyue, liuri) stacked as name
 * boxes and star lists. A central block shows birth data, chart facts, the two sets of four
 * pillars, a colour legend and a row of decade stems, branches and ages. setChartData must run
 * with a Chart before drawing, because it fills the chart, ageCalculator, nominalAge and decade
 * arrays that drawPalace, drawStar and drawMingpanDetail read. Each layer keeps one colour
 * throughout, so the palace boxes, the sihua labels and the legend match.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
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
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.Numerology;
import oms.mmc.numerology.ShiShen;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.Log;
import oms.mmc.ziwei.core.R;

public class ChartPanel extends BaseChartView {
	/**
	 * Built in setChartData from the chart's lunar date and gender; supplies the ages row at the
	 * bottom of the detail block.
	 */
	private Numerology ageCalculator;
	/**
	 * Parallel arrays filled together in setChartData, one entry per numerology cyclical.
	 */
	private String[] decadeHeavenlyStems, decadeBranches;
	/**
	 * Set only by setChartData; the source of the layered palaces and the sihua lookups used while
	 * drawing.
	 */
	private ZiweiChart chart;

	public ChartPanel(Context context, View view, ChartData data, PersonInfo info) {
		super(context, view, data, info);
		// Re-applies the inherited primaryColor through the override below, so titleColor and
		// headerColor start out matching it.
		setPrimaryColor(primaryColor);
	}

	/**
	 * 画一个色块，块内部不画字，文字画在色块右侧
	 */
	private void drawLabelBox(Canvas canvas, String text, int x, int y, Paint cp, int color) {
		// The swatch is a square whose side equals cp's text size; a 24 px paint gives a 24x24 box
		// at (x, y), and its label starts at x + 29.
		int size = (int) cp.getTextSize();
		Rect r = new Rect(x, y, x + size, y + size);
		Paint p = new Paint();
		p.setColor(color);
		p.setAntiAlias(true);
		p.setStyle(Style.FILL);
		canvas.drawRect(r, p);
		drawTextAt(canvas, cp, x + size + 5, y, text);
	}

	@Override
	public int computeOffset(int size) {
		// 12 * 4 + 2 = 50 font sizes; with xingdiFontSize 20 the floor is 1000 px, so a
		// screenHeight of 800 yields 1000 while 1200 yields 1200.
		int minWidth = xingdiFontSize * 12 * 4 + xingdiFontSize * 2;
		if (screenHeight > minWidth) {
			return screenHeight;
		}
		return minWidth;
	}

	/**
	 * 获得面板高度
	 */
	@Override
	public int computeSize(int size) {
		// 11 * 4 = 44 font sizes; with xingdiFontSize 20 the floor is 880, and screenWidth is
		// returned only when it is larger.
		int minPanelHeight = xingdiFontSize * 11 * 4;
		if (screenWidth > minPanelHeight) {
			return screenWidth;
		}
		return minPanelHeight;
	}

	/**
	 * 画宫格
	 */
	@Override
	protected void drawPalace(Canvas canvas, int clipLeft, int clipTop, int clipRight, int clipBottom, int gongWidth, int gongHeight, int cellWidth, int cellHeight, int palaceNumber, Palace palace) {
		// left and top sit gongWidth and gongHeight inside the cell's far edge; right is the x
		// used for the star column below.
		int left = clipLeft + cellWidth - gongWidth;
		int top = clipTop + cellHeight - gongHeight;
		int right = clipLeft + clipRight;
		int bottom = clipTop + clipBottom;

		Paint tp = createPaint(xingdiFontSize, greenDarkColor);

		// Everything in this column is drawn upward from top: each row subtracts from starY, so
		// the three god names come first, then a 10 px gap, then the daxian stars and the liunian
		// stars in turn.
		int starY = top;
		// 12神
		starY -= xingdiFontSize;
		drawTextClipped(canvas, tp, right, starY, palace.getBoshi().getName(), 2);
		// 将前
		starY -= xingdiFontSize;
		drawTextClipped(canvas, tp, right, starY, palace.getJiangQian().getName(), 2);
		// 长生
		starY -= xingdiFontSize;
		drawTextClipped(canvas, tp, right, starY, palace.getChangSheng().getName(), 2);
		// 空出一行
		starY -= 10;

		// 大限星曜
		Palace daXianPalace = chart.getDaXianPalace(palaceNumber);
		List<Star> tList = daXianPalace.getStars();
		if (!tList.isEmpty()) {
			for (int li = 0; li < tList.size(); li++) {
				Star star = tList.get(li);
				starY -= xingdiFontSize;
				// tp is shared by every text section in this method, so each section sets its
				// colour right before drawing; the three names above keep the greenDarkColor set
				// at creation.
				tp.setColor(secondaryColor);
				drawTextClipped(canvas, tp, right, starY, star.getName(), 2);
			}
		}

		// 流年星曜
		Palace liuNianPalace = chart.getLiuNianPalace(palaceNumber);
		List<Star> mList = liuNianPalace.getStars();
		if (!mList.isEmpty()) {
			for (int mi = 0; mi < mList.size(); mi++) {
				Star star = mList.get(mi);
				starY -= xingdiFontSize;
				tp.setColor(blueColor);
				drawTextClipped(canvas, tp, right, starY, star.getName(), 2);
			}
		}

		// 流月、流日
		Palace liuYuePalace = chart.getLiuYuePalace(palaceNumber);
		Palace liuRiPalace = chart.getLiuRiPalace(palaceNumber);

		// 绘制大字
		Paint bp = createPaint(gongFontSize, labelColor);
		bp.setStyle(Style.FILL);

		String gongText;

		// The body palace gets a two-character label: the first character of the body-palace
		// string followed by the first character of the palace name. Other palaces show their name
		// cut to two characters.
		if (chartInfo.getShenGongIndex() == palaceNumber) {
			// 身宫
			String shen = context.getString(R.string.ziwei_plug_sheng_gong);
			gongText = String.valueOf(shen.charAt(0)) + String.valueOf(palace.getName().charAt(0));
		} else {
			gongText = palace.getName();
			if (gongText.length() > 2) {
				gongText = gongText.substring(0, 2);
			}
		}

		// gx centres a span of gongNameWidth on the cell width, offset from right; cellWidth 200,
		// gongFontSize 30 and xingdiFontSize 20 give a 150 px span and gx = right + 25.
		int gongNameWidth = gongFontSize * 3 + xingdiFontSize * 3;
		int gx = cellWidth / 2 - gongNameWidth / 2 + right;
		int gy = top - gongFontSize;

		// 宫名
		drawTextInBox(canvas, bp, headerColor, gongText, gx, gy, 3);
		// The five name boxes stack upward one gongFontSize + 10 step apart: palace, daxian,
		// liunian, liuyue, liuri, each in its layer colour.
		gy -= gongFontSize + 10;

		// 大限宫名
		String daXianName = daXianPalace.getName();
		drawTextInBox(canvas, bp, secondaryColor, daXianName, gx, gy, 3);
		gy -= gongFontSize + 10;

		// 流年宫名
		int liuNianY = gy;
		String liuNianName = liuNianPalace.getName();
		drawTextInBox(canvas, bp, blueColor, liuNianName, gx, gy, 3);
		gy -= gongFontSize + 10;

		// 流月宫名
		String liuYueName = liuYuePalace.getName();
		drawTextInBox(canvas, bp, darkBlueColor, liuYueName, gx, gy, 3);
		gy -= gongFontSize + 10;

		// 流日宫名
		String liuRiName = liuRiPalace.getName();
		drawTextInBox(canvas, bp, greenColor, liuRiName, gx, gy, 3);

		// infox is the column to the right of the boxes, 3 * gongFontSize + 10 past gx.
		int infox = gx + gongFontSize * 3 + 10;

		tp.setColor(blueColor);

		// 运限
		int branch = liuNianPalace.getDiZhiIndex();
		// The liunian palace's branch offset from the chart's year branch, wrapped by 12, is added
		// to the chart year; branch 5, year index 2 and year 2024 give 3 + 2024 = 2027.
		String yunxian = String.valueOf(ZiweiChartFactory.wrapModulo(branch - chart.getYearIndex(), 12) + chart.getYear());
		drawTextAt(canvas, tp, infox, liuNianY, yunxian);

		// One row below liuNianY is the daxian box row (boxes were stacked upward), so the month
		// sits beside the daxian name and the range beside the palace name.
		gy = liuNianY + gongFontSize + 10;

		tp.setColor(secondaryColor);
		String[] yueNames = resources.getStringArray(R.array.oms_mmc_lunar_month);
		// A second modulo-12 offset, this time from the liunian doujun, picks the lunar month
		// name, so the month array needs an entry for every index the wrap can return.
		int dingjie = ZiweiChartFactory.wrapModulo(branch - chart.getLiunianDoujun(), 12);
		drawTextAt(canvas, tp, infox, gy, yueNames[dingjie]);
		gy += gongFontSize + 10;

		Paint yp = createPaint(daxianFontSize, shadowColor);
		int[] ym = palace.getDaxianRange();
		// The palace's daxian range is shown as start-end, so {12, 21} becomes "12-21"; the array
		// needs at least two entries.
		String yue = ym[0] + "-" + ym[1];
		drawTextAt(canvas, yp, infox, gy, yue);

		// This returns to the liuyue box row. liuyue stars rise from there one xingdiFontSize + 10
		// per star, and liuri stars continue upward from where the liuyue list ended, so the two
		// lists do not overlap.
		gy = liuNianY - gongFontSize - 10;
		List<Star> nzs = liuYuePalace.getStars();
		if (!nzs.isEmpty()) {
			for (int nzi = 0; nzi < nzs.size(); nzi++) {
				Star star = nzs.get(nzi);
				tp.setColor(darkBlueColor);
				drawTextClipped(canvas, tp, infox, gy, star.getName(), 2);
				gy = gy - xingdiFontSize - 10;
			}
		}
		List<Star> nys = liuRiPalace.getStars();
		if (!nys.isEmpty()) {
			for (int nyi = 0; nyi < nys.size(); nyi++) {
				Star star = nys.get(nyi);
				tp.setColor(greenColor);
				drawTextClipped(canvas, tp, infox, gy, star.getName(), 2);
				gy = gy - xingdiFontSize - 10;
			}
		}

		// The stem-branch pair sits left of left and above top; the suiqian name below goes one
		// font size further left and one row higher.
		int gzx = left - xingdiFontSize;
		int gzy = top - xingdiFontSize * 2;

		// 画干支,要隔个字
		Paint gp = createPaint(xingdiFontSize, indigoColor);
		// Both indices must be valid for their resource arrays.
		String ganzhi = resources.getStringArray(R.array.oms_mmc_tian_gan)[palace.getTianGanIndex()] + resources.getStringArray(R.array.oms_mmc_di_zhi)[palace.getDiZhiIndex()];

		drawCharsSpaced(canvas, ganzhi, gzx, gzy, gp);

		gzx = left - xingdiFontSize * 2;
		gzy = gzy - xingdiFontSize;

		String shen = palace.getSuiqian().getName();
		tp.setColor(cyanColor);
		drawTextAt(canvas, tp, gzx, gzy, shen);
	}

	@Override
	protected void drawStar(Canvas canvas, Star star, int x, int y, Paint tp) {
		String tempWord = star.getName();
		// Names longer than two characters are cut to two; y then moves down one xingdiFontSize
		// per character kept, so a three-character name advances 2 * xingdiFontSize.
		tempWord = tempWord.substring(0, tempWord.length() <= 2 ? tempWord.length() : 2);
		drawCharsSpaced(canvas, tempWord, x, y, tp);
		y += xingdiFontSize * tempWord.length();

		// 劫空亡
		String jkw = null;
		// A brightness of -1 means no level name is drawn; an empty level name is skipped too, and
		// in both cases y does not advance.
		if (star.getBrightness() != -1) {
			jkw = star.getLevelName();
		}
		if (!CommonUtils.isEmpty(jkw)) {
			drawTextAt(canvas, createPaint(xingdiFontSize, blackColor), x, y, jkw);
			y += xingdiFontSize;
		}

		// 画四化
		String state = "sihua_" + star.getId();
		String sihuaText = getLastCharacter(chart.getSihua(state));
		if (!CommonUtils.isEmpty(sihuaText)) {
			drawLabel(canvas, sihuaText, titleColor, x, y);
		}
		// y advances even when nothing was drawn, so each layer keeps a fixed row under the star
		// and the rows line up across stars.
		y += xingdiFontSize;

		sihuaText = getLastCharacter(chart.getDaxianSihua(state));
		if (!CommonUtils.isEmpty(sihuaText)) {
			drawLabel(canvas, sihuaText, secondaryColor, x, y);
		}
		y += xingdiFontSize;

		sihuaText = getLastCharacter(chart.getLiunianSihua(state));
		if (!CommonUtils.isEmpty(sihuaText)) {
			drawLabel(canvas, sihuaText, blueColor, x, y);
		}
		y += xingdiFontSize;

		sihuaText = getLastCharacter(chart.getLiuyueSihua(state));
		if (!CommonUtils.isEmpty(sihuaText)) {
			drawLabel(canvas, sihuaText, darkBlueColor, x, y);
		}
		y += xingdiFontSize;

		sihuaText = getLastCharacter(chart.getLiuriSihua(state));
		if (!CommonUtils.isEmpty(sihuaText)) {
			drawLabel(canvas, sihuaText, greenColor, x, y);
		}
		y += xingdiFontSize;
	}

	@Override
	protected void drawMingpanDetail(Canvas canvas, int left, int top, int right, int bottom) {
		// This local shadows the resources field; both are read in this method.
		Resources resources = context.getResources();

		int greenDarkColor = this.greenDarkColor;
		int orange = this.orangeColor;
		int red = this.accentColor;

		int blue = this.cyanColor;
		int gray = this.grayColor;
		int fecu = this.indigoColor;
		int black = this.blackColor;

		int zongboder = this.labelColor;

		// The detail block spans two cells from the point returned for index -1; left and top
		// inset its start and right and bottom inset its end, giving the x..x1 and y..y1 range.
		Point pt = getCellPoint(-1);
		int x = pt.x * cellWidth + left;
		int y = pt.y * cellHeight + top;
		int x1 = pt.x * cellWidth + cellWidth * 2 - right;
		int y1 = pt.y * cellHeight + cellHeight * 2 - bottom;
		int fontMargin = (int) this.resources.getDimension(R.dimen.ziwei_plug_liuri_center_detail_font_margin);
		int fontSize = (int) resources.getDimension(R.dimen.ziwei_plug_liuri_detail_fontsize);
		int shishenFontSize = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_shishen_fontsize);

		Paint tp = new Paint();
		tp.setStyle(Style.FILL_AND_STROKE);
		tp.setAntiAlias(true);
		tp.setTextSize(fontSize);

		// 公历
		Calendar calendar = personInfo.getCalendar();
		// 农历
		Lunar lunar = personInfo.getLunar();
		int gy = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so 1 is added and January reads as 1.
		int gm = calendar.get(Calendar.MONTH) + 1;
		int gd = calendar.get(Calendar.DAY_OF_MONTH);
		int gh = calendar.get(Calendar.HOUR_OF_DAY);
		String gt = Lunar.getLunarTimeString(context, personInfo.getLunarTime(), true);
		Lunar.getNaYinWuXing(context, lunar.getNaYinWuXing());
		String ganzhiyear_xiantian = Lunar.getCyclicalString(context, baZi.getYearGanZhi());
		String ganzhimonth_xiantian = Lunar.getCyclicalString(context, baZi.getMonthGanZhi());
		String ganzhiday_xiantian = Lunar.getCyclicalString(context, baZi.getDayGanZhi());
		String ganzhitime_xiantian = Lunar.getCyclicalString(context, Lunar.getCyclicalTime(lunar, personInfo.getLunarTime()));
		String ganzhiyear_lunar = Lunar.getCyclicalString(context, lunar.getCyclicalYear());
		String ganzhimonth_lunar = Lunar.getCyclicalString(context, lunar.getCyclicalMonth());
		String ganzhiday_lunar = Lunar.getCyclicalString(context, lunar.getCyclicalDay());
		String ganzhitime_lunar = Lunar.getCyclicalString(context, Lunar.getCyclicalTime(lunar, personInfo.getLunarTime()));
		// Gender 1 selects the male string and any other value the female one; the chart's
		// yin-yang text is put in front.
		String sex = personInfo.getGender() == 1 ? resources.getString(R.string.ziwei_plug_gender_male) : resources.getString(R.string.ziwei_plug_gender_female);
		String gh_sex = chartInfo.getYinYang() + sex;

		String name_key = resources.getString(R.string.ziwei_plug_mingpan_detail_name);
		String name = personInfo.getName();
		String age_key = resources.getString(R.string.ziwei_plug_mingpan_detail_age);
		resources.getString(R.string.ziwei_plug_mingpan_detail_animal, Lunar.getAnimal(context, lunar.getAnimal()));
		String gl_key = resources.getString(R.string.ziwei_plug_mingpan_detail_calendar2);
		String nl_key = resources.getString(R.string.ziwei_plug_mingpan_detail_lunar2);

		String year_key = resources.getString(R.string.oms_mmc_year);
		String month_key = resources.getString(R.string.oms_mmc_month);
		String day_key = resources.getString(R.string.oms_mmc_day);
		String hour_key = resources.getString(R.string.oms_mmc_hour);

		String nl_month_key = Lunar.getLunarMonthString(context, lunar);
		String nl_day_key = Lunar.getLunarDayString(context, lunar);

		String cpjq_key = resources.getString(R.string.ziwei_plug_mingpan_detail_bulunjieqi);
		String sizhu_key = resources.getString(R.string.ziwei_plug_mingpan_detail_jieqisizhu);

		String bazi_key_0 = resources.getString(R.string.ziwei_plug_mingpan_detail_bazi0);

		// Character 0 of each cyclical string is the stem and character 1 the branch, so each
		// string needs at least two characters. The first pair comes from baZi plus the
		// hour pillar, the second from the lunar date.
		String ganbazi_xiantian = resources.getString(R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(ganzhiyear_xiantian.charAt(0)), String.valueOf(ganzhimonth_xiantian.charAt(0)), String.valueOf(ganzhiday_xiantian.charAt(0)), String.valueOf(ganzhitime_xiantian.charAt(0)));
		String zhibazi_xiantian = resources.getString(R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(ganzhiyear_xiantian.charAt(1)), String.valueOf(ganzhimonth_xiantian.charAt(1)), String.valueOf(ganzhiday_xiantian.charAt(1)), String.valueOf(ganzhitime_xiantian.charAt(1)));

		String ganbazi_xiantian_ymd = resources.getString(R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(ganzhiyear_lunar.charAt(0)), String.valueOf(ganzhimonth_lunar.charAt(0)), String.valueOf(ganzhiday_lunar.charAt(0)), String.valueOf(ganzhitime_lunar.charAt(0)));
		String zhibazi_xiantian_ymd = resources.getString(R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(ganzhiyear_lunar.charAt(1)), String.valueOf(ganzhimonth_lunar.charAt(1)), String.valueOf(ganzhiday_lunar.charAt(1)), String.valueOf(ganzhitime_lunar.charAt(1)));

		String panlei_key = resources.getString(R.string.ziwei_plug_mingpan_detail_panlei_tag);
		String panlei_value = resources.getString(R.string.ziwei_plug_mingpan_detail_panlei_liuri);

		String mingju_key = resources.getString(R.string.ziwei_plug_mingpan_detail_mingju_tag);
		String mingju_value = chartInfo.getMingJuName();

		String[] zhistr = resources.getStringArray(R.array.oms_mmc_di_zhi);

		resources.getString(R.string.ziwei_plug_mingpan_detail_minggong_in, zhistr[chartInfo.getMingGongIndex()]);
		resources.getString(R.string.ziwei_plug_mingpan_detail_shenggong_in, zhistr[chartInfo.getShenGongIndex()]);

		String mingzhu_key = resources.getString(R.string.ziwei_plug_mingpan_detail_mingzhu_tag);
		String mingzhu_value = chartInfo.getMingZhuName();
		String shengzhu_key = resources.getString(R.string.ziwei_plug_mingpan_detail_shengzhu_tag);
		String shengzhu_value = chartInfo.getShengZhuName();
		String zinaindoujun_key = resources.getString(R.string.ziwei_plug_mingpan_detail_ziniandoujun);
		String zinaindoujun_value = zhistr[chartInfo.getZiNianDouJun()];
		String liunaindoujun_key = resources.getString(R.string.ziwei_plug_mingpan_detail_liuniandoujun);
		String liunaindoujun_value = zhistr[chart.getLiunianDoujun()];

		// One age string per entry of the numerology ages; ageCalculator is set only by
		// setChartData, so that must have run with a Chart.
		int[] nlAges = ageCalculator.getAges();
		String[] ages = new String[nlAges.length];
		for (int j = 0; j < nlAges.length; j++) {
			ages[j] = String.valueOf(nlAges[j]);
		}

		String main_key = "";
		String old_key = "";
		String year_str = "";
		String month_str = "";
		String day_str = "";
		String hour_str = "";

		String xiantian_str = this.resources.getString(R.string.ziwei_plug_mingpan_detail_xiantian);
		String daxian_str = this.resources.getString(R.string.ziwei_plug_mingpan_detail_daxian);
		String liunian_str = this.resources.getString(R.string.ziwei_plug_mingpan_detail_liunian);
		String liuyue_str = this.resources.getString(R.string.ziwei_plug_mingpan_detail_liuyue);
		String liuri_str = this.resources.getString(R.string.ziwei_plug_mingpan_detail_liuri);

		// x2 starts the right-hand column, one cell plus three font sizes past x.
		int x2 = x + xingdiFontSize * 3 + cellWidth;
		int ly;
		// Full mode draws name, age and gender, then the solar and lunar dates. It records
		// detailStartY once so compact mode can put the panlei row at the same height.
		if (!compactLayout) {
			year_str = String.valueOf(gy);
			month_str = String.valueOf(gm);
			day_str = String.valueOf(gd);
			hour_str = String.valueOf(gh);

			drawTextWithColor(canvas, name_key, -1, tp, x, y);
			main_key = name_key;
			old_key = name;
			drawTextWithColor(canvas, old_key, red, tp, (int) (x + tp.measureText(main_key)), y);
			// Each full-mode row advances fontSize + fontMargin, so ly ends on the lunar row.
			ly = y + fontSize + fontMargin;

			main_key = age_key;
			old_key = String.valueOf(nominalAge);// 显示虚岁
			drawTextWithColor(canvas, main_key, -1, tp, x, ly);
			float width = tp.measureText(main_key);
			int tx = (int) (x + width);
			drawTextWithColor(canvas, old_key, Color.RED, tp, tx, ly);
			drawTextWithColor(canvas, gh_sex, blue, tp, tx + ((int) tp.measureText(main_key) + fontMargin), ly);
			ly += fontSize + fontMargin;

			// The solar row alternates orange numbers with plain unit labels, each placed at the
			// measured end of the piece before it.
			main_key = gl_key;
			drawTextWithColor(canvas, main_key, -1, tp, x, ly);
			tx = (int) (x + tp.measureText(main_key));
			drawTextWithColor(canvas, year_str, orange, tp, tx, ly);
			tx = (int) (tx + tp.measureText(year_str));
			drawTextWithColor(canvas, year_key, -1, tp, tx, ly);
			tx = (int) (tx + tp.measureText(year_key));
			drawTextWithColor(canvas, month_str, orange, tp, tx, ly);
			tx = (int) (tx + tp.measureText(month_str));
			drawTextWithColor(canvas, month_key, -1, tp, tx, ly);
			tx = (int) (tx + tp.measureText(month_key));
			drawTextWithColor(canvas, day_str, orange, tp, tx, ly);
			tx = (int) (tx + tp.measureText(day_str));
			drawTextWithColor(canvas, day_key, -1, tp, tx, ly);
			tx = (int) (tx + tp.measureText(day_key));
			drawTextWithColor(canvas, hour_str, orange, tp, tx, ly);
			tx = (int) (tx + tp.measureText(hour_str));
			drawTextWithColor(canvas, hour_key, -1, tp, tx, ly);
			ly += fontSize + fontMargin;

			// The lunar row reuses the same variables: the ganzhi year, the lunar month and day
			// strings, and the hour string last. No month unit is inserted after the month string.
			year_str = ganzhiyear_lunar;
			month_str = nl_month_key;
			day_str = nl_day_key;
			main_key = nl_key;
			old_key = gt;

			drawTextWithColor(canvas, main_key, -1, tp, x, ly);
			tx = (int) (x + tp.measureText(main_key));
			drawTextWithColor(canvas, year_str, orange, tp, tx, ly);
			tx = (int) (tx + tp.measureText(year_str));
			drawTextWithColor(canvas, year_key, -1, tp, tx, ly);
			tx = (int) (tx + tp.measureText(year_key));
			drawTextWithColor(canvas, month_str, orange, tp, tx, ly);
			tx = (int) (tx + tp.measureText(month_str));
			drawTextWithColor(canvas, day_str, orange, tp, tx, ly);
			tx = (int) (tx + tp.measureText(day_str));
			drawTextWithColor(canvas, day_key, -1, tp, tx, ly);
			tx = (int) (tx + tp.measureText(day_key));
			drawTextWithColor(canvas, old_key, orange, tp, tx, ly);
			if (detailStartY == -1) {
				detailStartY = ly;
			}
		} else {
			int ny = y;
			// Compact mode places the panlei row from detailStartY, which only a full-mode draw
			// sets.
			ly = detailStartY;
			if (backgroundDrawable != null) {
				Drawable normalBg = backgroundDrawable;
				int width = normalBg.getIntrinsicWidth();
				int height = normalBg.getIntrinsicHeight();
				// The header image sits 20 px below y and text follows beneath it. Without an
				// image, ny stays at y.
				int by = y + 20;
				normalBg.setBounds(x, by, width + x, by + height);
				normalBg.draw(canvas);
				ny = by + height;
			}

			// The compact header shows the device's current calendar year, not the chart's year.
			Calendar mCalendar = Calendar.getInstance();//当前年份
			old_key = this.resources.getString(R.string.ziwei_plug_mingpan_detail_nowyear);
			drawTextAt(canvas, tp, x, ny, old_key);
			int tx = (int) (x + tp.measureText(old_key));
			old_key = String.valueOf(mCalendar.get(Calendar.YEAR));
			drawTextWithColor(canvas, old_key, orange, tp, tx, ny);
			ny += fontSize + fontMargin;
			// 虚岁
			old_key = String.valueOf(nominalAge);
			drawTextWithColor(canvas, age_key, -1, tp, x, ny);
			tx = (int) (x + tp.measureText(age_key));
			drawTextWithColor(canvas, old_key, Color.RED, tp, tx, ny);
			drawTextWithColor(canvas, gh_sex, blue, tp, tx + ((int) tp.measureText(age_key) + fontMargin), ny);
		}

		main_key = panlei_key;
		// In full mode this row lands one step below the lunar row; in compact mode it lands one
		// step below detailStartY.
		drawTextWithColor(canvas, main_key, -1, tp, x, ly += fontSize + fontMargin);
		drawTextWithColor(canvas, panlei_value, greenDarkColor, tp, (int) (x + tp.measureText(main_key)), ly);

		main_key = mingju_key;
		// The right column restarts at the block's top y and runs mingju, mingzhu, shengzhu,
		// zinian doujun and liunian doujun, one row each; both doujun indices must fit the branch
		// array.
		drawTextWithColor(canvas, main_key, -1, tp, x2, y);
		drawTextWithColor(canvas, mingju_value, orange, tp, (int) (x2 + tp.measureText(main_key)), y);

		main_key = mingzhu_key;
		drawTextWithColor(canvas, main_key, -1, tp, x2, y += fontSize + fontMargin);
		drawTextWithColor(canvas, mingzhu_value, red, tp, (int) (x2 + tp.measureText(main_key)), y);

		main_key = shengzhu_key;
		drawTextWithColor(canvas, main_key, -1, tp, x2, y += fontSize + fontMargin);
		drawTextWithColor(canvas, shengzhu_value, red, tp, (int) (x2 + tp.measureText(main_key)), y);

		main_key = zinaindoujun_key;
		drawTextWithColor(canvas, main_key, -1, tp, x2, y += fontSize + fontMargin);
		drawTextWithColor(canvas, zinaindoujun_value, red, tp, (int) (x2 + tp.measureText(main_key)), y);

		main_key = liunaindoujun_key;
		drawTextWithColor(canvas, main_key, -1, tp, x2, y += fontSize + fontMargin);
		drawTextWithColor(canvas, liunaindoujun_value, red, tp, (int) (x2 + tp.measureText(main_key)), y);

		// y moves below that column plus 10 px to start the pillar boxes.
		y += fontSize + fontMargin + 10;

		Paint kzPaint = new Paint(tp);
		kzPaint.setTextSize(xingdiFontSize);
		// kwidth halves the block width into two pillar columns: the baZi-based pillars on the
		// left and the lunar-date pillars on the right.
		int kwidth = (x1 - x) / 2;
		int xiantian_width = (int) kzPaint.measureText(bazi_key_0);
		int cpjq_width = (int) kzPaint.measureText(cpjq_key) + 9;
		Paint np = new Paint(kzPaint); np.setColor(-1); np.setStyle(Style.FILL);
		Paint op = new Paint(kzPaint); op.setColor(gray); op.setStyle(Style.STROKE);
		int ty2 = (kwidth - xiantian_width) / 2 + x;
		// Both boxes are xiantian_width + 10 wide; their height reuses cpjq_key's measured width
		// plus 9, plus the 5 px margins.
		Rect rect = new Rect(ty2 - 5, y - 5, ty2 + xiantian_width + 5, 5 + (cpjq_width + y));

		canvas.drawRect(rect, np);//先铺一层白块，使汉字能清晰
		// The gray outline goes on after the white fill so it stays visible, and all the text is
		// drawn later, on top of both.
		canvas.drawRect(rect, op);
		// The second box is the first one shifted right by kwidth.
		rect.left = rect.left + kwidth;
		rect.right = rect.left + xiantian_width + 10;
		canvas.drawRect(rect, np);//先铺一层白块，使汉字能清晰
		canvas.drawRect(rect, op);//画方框

		// Rows step by the text size plus 3 px: the headers, the bazi label, then the stem row and
		// the branch row. Each left entry is centred on its label width, and the right entry
		// reuses that offset plus kwidth.
		x2 = (kwidth - (int) kzPaint.measureText(cpjq_key)) / 2 + x;
		drawTextWithColor(canvas, cpjq_key, orange, kzPaint, x2, y);
		drawTextWithColor(canvas, sizhu_key, red, kzPaint, (x2 += kwidth), y);
		y = (int) (y + (kzPaint.getTextSize() + 3));

		x2 = (kwidth - (int) kzPaint.measureText(bazi_key_0)) / 2 + x;
		drawTextWithColor(canvas, bazi_key_0, -1, kzPaint, x2, y);
		drawTextWithColor(canvas, bazi_key_0, -1, kzPaint, x2 += kwidth, y);
		y = (int) (y + (kzPaint.getTextSize() + 3));

		x2 = (kwidth - (int) kzPaint.measureText(bazi_key_0)) / 2 + x;
		drawTextWithColor(canvas, ganbazi_xiantian, fecu, kzPaint, x2, y);
		drawTextWithColor(canvas, ganbazi_xiantian_ymd, fecu, kzPaint, x2 += kwidth, y);
		y = (int) (y + (kzPaint.getTextSize() + 3));

		x2 = (kwidth - (int) kzPaint.measureText(bazi_key_0)) / 2 + x;
		drawTextWithColor(canvas, zhibazi_xiantian, fecu, kzPaint, x2, y);
		drawTextWithColor(canvas, zhibazi_xiantian_ymd, fecu, kzPaint, x2 += kwidth, y);

		// 图例
		x2 = x1 - fontSize * 3 - 5;
		// The legend uses the same five layer colours as the palace cells, one swatch every 1.5 *
		// fontSize; with fontSize 20 the rows are 30 px apart and the last one sits 120 px below
		// legendTop.
		y += fontSize * 2;
		int legendTop = y;
		Paint fp1 = createPaint(fontSize, gray);
		drawLabelBox(canvas, liuri_str, x2, y, fp1, greenColor);
		drawLabelBox(canvas, liuyue_str, x2, y += fontSize + fontSize / 2, fp1, darkBlueColor);
		drawLabelBox(canvas, liunian_str, x2, y += fontSize + fontSize / 2, fp1, blueColor);
		drawLabelBox(canvas, daxian_str, x2, y += fontSize + fontSize / 2, fp1, secondaryColor);
		drawLabelBox(canvas, xiantian_str, x2, y += fontSize + fontSize / 2, fp1, primaryColor);

		// kgWidth is the legend's vertical span, 120 in that example. With shishenFontSize 20 the
		// block term is 30 * 2 + 40 + 10 = 110, so ty = y - (120 - 110) / 2 - 60, which is
		// legendTop + 55.
		int kgWidth = y - legendTop;
		int ty = y - (kgWidth - ((shishenFontSize / 2 + shishenFontSize) * 2 + shishenFontSize * 2 + shishenFontSize / 2)) / 2 - kgWidth / 2;

		kzPaint = new Paint(tp);
		kzPaint.setTextSize(shishenFontSize);

		// Every column steps by half a font size plus the width of the first stem label in all
		// three rows, so stems, branches and ages line up by index; index 0 of each array must
		// exist.
		float gkgwidth = kzPaint.measureText(decadeHeavenlyStems[0]);
		float minggongyear = kzPaint.measureText(String.valueOf(nlAges[0]));
		kzPaint.measureText(decadeBranches[0]);
		// The first stem is centred over the first age's width. The branches use the same centre
		// with half a font size as their half-width, and the ages start flush at x.
		x2 = x + (int) (minggongyear / 2 - gkgwidth / 2);
		for (int tgi = 0; tgi < decadeHeavenlyStems.length; tgi++) {
			drawTextAt(canvas, kzPaint, x2, ty, decadeHeavenlyStems[tgi]);
			x2 = (int) (x2 + (shishenFontSize / 2 + gkgwidth));
		}

		x2 = x + (int) (minggongyear / 2 - shishenFontSize / 2);
		// Stems to branches is 1.5 font sizes and branches to ages is 2.5, which leaves room for
		// the branch strings drawn with drawCharsSpaced.
		ty = ty + (shishenFontSize / 2 + shishenFontSize);

		kzPaint.setColor(orange);
		for (int tgi = 0; tgi < decadeBranches.length; tgi++) {
			drawCharsSpaced(canvas, decadeBranches[tgi], x2, ty, kzPaint);
			x2 = (int) (x2 + (shishenFontSize / 2 + gkgwidth));
		}

		x2 = x;
		ty = ty + (shishenFontSize * 2 + shishenFontSize / 2);

		kzPaint.setColor(black);
		for (int tgi = 0; tgi < ages.length; tgi++) {
			drawTextAt(canvas, kzPaint, x2, ty, ages[tgi]);
			x2 = (int) (x2 + (shishenFontSize / 2 + gkgwidth));
		}
	}

	@Override
	public void setChartData(NatalChartInfo chart) {
		// The base class gets the data first. A null chart only triggers a redraw, leaving chart,
		// ageCalculator, nominalAge and the decade arrays as they were.
		super.setChartData(chart);
		if (chart == null) {
			invalidateView();
		} else {
			// Only a Chart instance fills the fields the draw methods read; any other type neither
			// sets them nor invalidates here.
			if (chart instanceof Chart) {
				Log.debug("====true===");
				this.chart = (ZiweiChart) chart;
				final Numerology numerology = new Numerology(chart.getLunar(), chart.getGender());
				this.ageCalculator = numerology;
				// 虚岁
				nominalAge = this.chart.getYear() - chart.getLunar().getLunarYear() + 1;
				// The day stem is the cyclical day index modulo 10; each cyclical's own stem,
				// taken the same way, gets its ShiShen name relative to it.
				final int ganIndex = chart.getLunar().getCyclicalDay() % 10;
				int[] cyclicals = numerology.getCyclicals();
				// Both arrays get one slot per cyclical, so index i refers to the same period in
				// each; decadeBranches holds the whole cyclical string.
				decadeHeavenlyStems = new String[cyclicals.length];
				decadeBranches = new String[cyclicals.length];
				for (int i = 0; i < decadeHeavenlyStems.length; i++) {
					final int stem = cyclicals[i] % 10;
					decadeHeavenlyStems[i] = ShiShen.getName(resources, ganIndex, stem);
					decadeBranches[i] = Lunar.getCyclicalString(context, cyclicals[i]);
				}
				invalidateView();
			}
		}
	}

	@Override
	public void setPrimaryColor(int color) {
		super.setPrimaryColor(color);
		// titleColor colours the natal sihua labels and headerColor the palace-name box, so both
		// follow the primary colour.
		titleColor = color;
		headerColor = color;
	}
}
