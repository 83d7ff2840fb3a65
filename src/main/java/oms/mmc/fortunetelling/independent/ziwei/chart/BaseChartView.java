/*
 * drawContent paints the white grid and then, cell by cell, the focus fill, the stars and the
 * palace labels, followed by the outlines, the triad lines, the centre detail and the share
 * overlays. Drawing is shifted down by topOffset, and onTouchUp removes the same offset to find
 * the tapped cell. A tap on a palace sets focusIndex, while a tap anywhere else clears it and
 * flips compactLayout; the callback is told either way and the view is redrawn. Cell sizes are
 * worked out only while drawing, so touches before the first draw are ignored.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.chart2.ChartData;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.numerology.GanZhiCalendar;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.CommonUtils;
import oms.mmc.ziwei.core.R;

/**
 * 命盘：十二宫排成 4x4 的格子，中间 2x2 写命主资料。它自己画本命盘，ChartView 与 ChartPanel
 * 覆盖 drawPalace、drawStar 与 drawMingpanDetail 画流年盘与流日盘。
 */
public class BaseChartView extends ChartRenderer {

	/**
	 * Grid cell of each branch, 子 to 亥: 巳午未申 across the top, 寅丑子亥 across the bottom.
	 */
	private static final int[][] CELLS = new int[][] { { 2, 3 }, { 1, 3 }, { 0, 3 }, { 0, 2 }, { 0, 1 }, { 0, 0 },
			{ 1, 0 }, { 2, 0 }, { 3, 0 }, { 3, 1 }, { 3, 2 }, { 3, 3 } };

	/**
	 * Supplies the name, gender, dates and birth hour shown in the centre.
	 */
	protected PersonInfo personInfo;
	// 不论节气的年月日干支
	protected GanZhiCalendar baZi;
	/**
	 * Both cell sizes are 0 until the first draw with a chart, which is how onTouchUp tells that
	 * nothing has been drawn yet.
	 */
	protected int cellWidth;
	protected int cellHeight;
	// A tap on the centre switches between the full and the compact detail.
	protected boolean compactLayout;
	// The first line under the details, recorded by the first full draw; -1 before it.
	protected int detailStartY = -1;
	/**
	 * Drawn over the centre block only in compact layout; with none set, compact layout still
	 * shows the full detail.
	 */
	protected Drawable backgroundDrawable;
	/**
	 * Current year minus birth solar year plus one, so a person born this year counts as 1.
	 */
	protected int nominalAge;
	/**
	 * Stars of level 0 or 1 use this colour; the three colours below can be changed through their
	 * setters.
	 */
	protected int purpleColor = 0xff8e24aa;
	protected int gongLineColor = 0xff9e9e9e;
	protected int sanFangLineColor = 0xffe53935;
	protected int gongFocusColor = 0xfffff3e0;

	private Drawable shareLogo;
	private Drawable watermark;
	/**
	 * Controls whether the watermark and logo are drawn; see setShareMode.
	 */
	private boolean shareMode;
	private int topOffset;
	/**
	 * Branch index 0 to 11 of the highlighted palace, or -1 when none is.
	 */
	private int focusIndex = -1;
	/**
	 * Optional; when null, taps are not reported.
	 */
	private MingPanCallback callback;

	public BaseChartView(Context context, View view, ChartData data, PersonInfo info) {
		super(context, view);
		this.personInfo = info;
		// Built once from the birth lunar date; the centre detail reads its year, month and day
		// pillars.
		this.baZi = new GanZhiCalendar(info.getLunar());
		// 当前虚岁
		this.nominalAge = Calendar.getInstance().get(Calendar.YEAR) - info.getLunar().getSolarYear() + 1;
		// Set directly: the subclasses' setChartData takes only flow charts.
		this.chartInfo = data;
	}

	/**
	 * The cell of a branch in the 4x4 grid; -1 gives the top-left cell of the centre.
	 */
	protected Point getCellPoint(int index) {
		// The centre is a 2x2 block, so it is given by its top-left cell.
		if (index == -1) {
			return new Point(1, 1);
		}
		// Only 0 to 11 are valid; index 0 gives column 2, row 3.
		return new Point(CELLS[index][0], CELLS[index][1]);
	}

	@Override
	public int computeOffset(int size) {
		// The size argument is ignored; with xingdiFontSize 20 the result is at least 640.
		return Math.max(screenWidth, xingdiFontSize * 32);
	}

	@Override
	public int computeSize(int size) {
		// Adds topOffset, so the space left for the grid matches computeOffset.
		return Math.max(screenWidth, xingdiFontSize * 32) + topOffset;
	}

	@Override
	public void drawContent(Canvas canvas) {
		// Without chart data nothing is drawn and the cell sizes keep their earlier values.
		if (chartInfo == null) {
			return;
		}
		// Integer division: a width of 1080 gives 270, and a height of 1200 with an offset of 120
		// gives (1200 - 120) / 4 = 270.
		cellWidth = getViewWidth() / 4;
		cellHeight = (getViewHeight() - topOffset) / 4;
		int padTop = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_top);
		int padRight = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_right);
		int padBottom = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_bottom);
		// Left padding equals right padding so the cell content stays balanced.
		int padLeft = padRight;

		canvas.save();
		// From here on, y = 0 is the top of the grid; restore at the end undoes the shift.
		canvas.translate(0, topOffset);
		Paint fill = new Paint();
		fill.setStyle(Paint.Style.FILL);
		fill.setColor(whiteColor);
		canvas.drawRect(0, 0, cellWidth * 4, cellHeight * 4, fill);

		for (int i = 0; i < 12; i++) {
			Point cell = getCellPoint(i);
			int x = cell.x * cellWidth;
			int y = cell.y * cellHeight;
			// The focus fill is painted before the stars so their text stays visible on top.
			if (i == focusIndex) {
				fill.setColor(gongFocusColor);
				canvas.drawRect(x, y, x + cellWidth, y + cellHeight, fill);
			}
			Palace palace = chartInfo.getPalace(i);
			// 星曜由右向左一列一颗，主星在前
			List<Star> stars = new ArrayList<Star>(palace.getStars());
			// Only the copy is sorted, so the palace keeps its own star order.
			Collections.sort(stars);
			// Right-most column: with x 270, cellWidth 270, padRight 10 and font 20, starX is 510.
			int starX = x + cellWidth - padRight - xingdiFontSize;
			for (Star star : stars) {
				// Stars that would cross the left padding are dropped rather than wrapped.
				if (starX < x + padLeft) {
					break;
				}
				int color = star.getLevel() == 0 || star.getLevel() == 1 ? purpleColor : grayColor;
				drawStar(canvas, star, starX, y + padTop, createPaint(xingdiFontSize, color));
				// Each column is one font width plus spacing to the left of the one before.
				starX -= xingdiFontSize + spacing;
			}
			// Palace labels come after the stars, so they are painted over them where the two
			// overlap.
			drawPalace(canvas, x, y, padLeft, padTop, padRight, padBottom, cellWidth, cellHeight, i, palace);
		}

		// 宫格线，中间 2x2 不分格
		Paint line = new Paint();
		line.setStyle(Paint.Style.STROKE);
		line.setColor(gongLineColor);
		for (int i = 0; i < 12; i++) {
			Point cell = getCellPoint(i);
			canvas.drawRect(cell.x * cellWidth, cell.y * cellHeight, (cell.x + 1) * cellWidth, (cell.y + 1) * cellHeight, line);
		}

		// 三方四正：本宫、对宫与两个三合宫连向中心
		if (focusIndex != -1) {
			line.setColor(sanFangLineColor);
			line.setStrokeWidth(2);
			int cx = cellWidth * 2;
			int cy = cellHeight * 2;
			// Wrapping by 12 keeps indices valid: a focus of 10 links cells 10, 2, 4 and 6.
			for (int offset : new int[] { 0, 4, 6, 8 }) {
				Point cell = getCellPoint((focusIndex + offset) % 12);
				// Each line ends at the middle of its cell.
				canvas.drawLine(cx, cy, cell.x * cellWidth + cellWidth / 2, cell.y * cellHeight + cellHeight / 2, line);
			}
		}

		// The detail is drawn after the lines, so its text is painted over them.
		drawMingpanDetail(canvas, padLeft, padTop, padRight, padBottom);

		if (shareMode) {
			if (watermark != null) {
				// The watermark is centred on the middle of the grid.
				drawCentered(canvas, watermark, cellWidth * 2, cellHeight * 2);
			}
			if (shareLogo != null) {
				// The logo sits one cell below the grid centre, raised by its own height.
				drawCentered(canvas, shareLogo, cellWidth * 2, cellHeight * 3 - shareLogo.getIntrinsicHeight());
			}
		}
		canvas.restore();
	}

	private void drawCentered(Canvas canvas, Drawable drawable, int cx, int cy) {
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		// Half sizes are truncated, so w = 101 at cx = 200 gives left 150 and right 251, keeping
		// the full width.
		drawable.setBounds(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
		drawable.draw(canvas);
	}

	/**
	 * 本命宫格：下方正中宫名（身宫加“身”），右下干支，左下长生与博士及其上的小限，宫名上方大限岁数。
	 * (dx, dy) is the cell's top-left corner; the four edges are the paddings inside it.
	 */
	protected void drawPalace(Canvas canvas, int dx, int dy, int edge1, int edge2, int edge3, int edge4, int width,
			int height, int index, Palace palace) {
		// The inner box: left, right and bottom edges after padding.
		int left = dx + edge1;
		int right = dx + width - edge3;
		int bottom = dy + height - edge4;

		Paint namePaint = createPaint(gongFontSize, labelColor);
		namePaint.setStyle(Paint.Style.FILL);
		String name = palace.getName();
		if (chartInfo.getShenGongIndex() == index) {
			// The body palace shows the first character of the body label followed by the first
			// character of its own name.
			name = context.getString(R.string.ziwei_plug_sheng_gong).charAt(0) + name.substring(0, 1);
		}
		// Starts one font width left of the cell centre, which centres a two-character name.
		int nameX = dx + width / 2 - gongFontSize;
		int nameY = bottom - gongFontSize;
		drawTextInBox(canvas, namePaint, headerColor, name, nameX, nameY, 2);

		Paint agePaint = createPaint(daxianFontSize, shadowColor);
		int[] range = palace.getDaxianRange();
		// The decade age range is drawn as "start-end" just above the name.
		drawTextAt(canvas, agePaint, nameX, nameY - daxianFontSize - 2, range[0] + "-" + range[1]);
		// -1 means the palace has no flow year, so no orange box is drawn.
		if (palace.getLiuNian() != -1) {
			drawTextInBox(canvas, createPaint(daxianFontSize, whiteColor), orangeColor, String.valueOf(palace.getLiuNian()),
					left, bottom - xingdiFontSize * 2 - daxianFontSize - 2, 2);
		}

		Paint ringPaint = createPaint(xingdiFontSize, greenDarkColor);
		// 博士 sits on the bottom row and 长生 one row above it, each clipped to two characters.
		drawTextClipped(canvas, ringPaint, left, bottom - xingdiFontSize, palace.getBoshi().getName(), 2);
		drawTextClipped(canvas, ringPaint, left, bottom - xingdiFontSize * 2, palace.getChangSheng().getName(), 2);

		// Stem and branch names come from resource arrays indexed by the palace's stem and branch.
		String ganZhi = resources.getStringArray(R.array.oms_mmc_tian_gan)[palace.getTianGanIndex()]
				+ resources.getStringArray(R.array.oms_mmc_di_zhi)[palace.getDiZhiIndex()];
		drawCharsSpaced(canvas, ganZhi, right - xingdiFontSize, bottom - xingdiFontSize * 2, createPaint(xingdiFontSize, indigoColor));
	}

	/**
	 * 一颗星：竖排星名（至多两字），其下庙旺，再下生年四化。
	 */
	protected void drawStar(Canvas canvas, Star star, int x, int y, Paint paint) {
		String name = star.getName();
		// Names longer than two characters keep only the first two.
		name = name.substring(0, name.length() <= 2 ? name.length() : 2);
		drawCharsSpaced(canvas, name, x, y, paint);
		// Moves down one font size per character drawn.
		y += xingdiFontSize * name.length();
		// A brightness of -1 means no brightness, so no level text is drawn.
		if (star.getBrightness() != -1) {
			drawTextAt(canvas, createPaint(xingdiFontSize, blackColor), x, y, star.getLevelName());
			y += xingdiFontSize;
		}
		// Birth-year 四化 are looked up by the key "sihua_" plus the star id, and only their last
		// character is shown.
		String sihua = getLastCharacter(chartInfo.getSihua("sihua_" + star.getId()));
		if (!CommonUtils.isEmpty(sihua)) {
			drawLabel(canvas, sihua, titleColor, x, y);
		}
	}

	/**
	 * 中间资料：姓名、性别、阳历、农历、命局、命身宫、命主身主、子年斗君；收起时只画背景图。
	 */
	protected void drawMingpanDetail(Canvas canvas, int left, int top, int right, int bottom) {
		Point center = getCellPoint(-1);
		int x = center.x * cellWidth + left;
		int y = center.y * cellHeight + top;
		// Compact layout needs a background drawable; otherwise the text detail is drawn.
		if (compactLayout && backgroundDrawable != null) {
			backgroundDrawable.setBounds(center.x * cellWidth, center.y * cellHeight, (center.x + 2) * cellWidth,
					(center.y + 2) * cellHeight);
			backgroundDrawable.draw(canvas);
			return;
		}
		int size = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_detail_fontsize);
		int margin = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_font_margin);
		Paint paint = createPaint(size, blackColor);
		Lunar lunar = personInfo.getLunar();
		String[] diZhi = resources.getStringArray(R.array.oms_mmc_di_zhi);
		String gender = resources.getString(personInfo.getGender() == 1 ? R.string.ziwei_plug_gender_male
				: R.string.ziwei_plug_gender_female);
		Calendar calendar = personInfo.getCalendar();
		// Calendar.MONTH is zero-based, hence the + 1 in the solar date line.
		String[] lines = new String[] {
				resources.getString(R.string.ziwei_plug_mingpan_detail_name) + personInfo.getName() + "  "
						+ chartInfo.getYinYang() + gender,
				resources.getString(R.string.ziwei_plug_mingpan_detail_calendar2) + calendar.get(Calendar.YEAR)
						+ resources.getString(R.string.oms_mmc_year) + (calendar.get(Calendar.MONTH) + 1)
						+ resources.getString(R.string.oms_mmc_month) + calendar.get(Calendar.DAY_OF_MONTH)
						+ resources.getString(R.string.oms_mmc_day) + calendar.get(Calendar.HOUR_OF_DAY)
						+ resources.getString(R.string.oms_mmc_hour),
				resources.getString(R.string.ziwei_plug_mingpan_detail_lunar2)
						+ Lunar.getLunarDateString(context, lunar)
						+ Lunar.getLunarTimeString(context, personInfo.getLunarTime(), true),
				resources.getString(R.string.ziwei_plug_mingpan_detail_bazi1,
						Lunar.getCyclicalString(context, baZi.getYearGanZhi()),
						Lunar.getCyclicalString(context, baZi.getMonthGanZhi()),
						Lunar.getCyclicalString(context, baZi.getDayGanZhi()),
						Lunar.getCyclicalString(context, Lunar.getCyclicalTime(lunar, personInfo.getLunarTime()))),
				resources.getString(R.string.ziwei_plug_mingpan_detail_mingju_tag) + chartInfo.getMingJuName(),
				resources.getString(R.string.ziwei_plug_mingpan_detail_minggong_in, diZhi[chartInfo.getMingGongIndex()])
						+ "  " + resources.getString(R.string.ziwei_plug_mingpan_detail_shenggong_in,
								diZhi[chartInfo.getShenGongIndex()]),
				resources.getString(R.string.ziwei_plug_mingpan_detail_mingzhu_tag) + chartInfo.getMingZhuName() + "  "
						+ resources.getString(R.string.ziwei_plug_mingpan_detail_shengzhu_tag)
						+ chartInfo.getShengZhuName(),
				resources.getString(R.string.ziwei_plug_mingpan_detail_ziniandoujun) + diZhi[chartInfo.getZiNianDouJun()] };
		for (String line : lines) {
			drawTextAt(canvas, paint, x, y, line);
			// Each line is one font size plus the margin below the one before.
			y += size + margin;
		}
		// Only the first full draw records this value; later draws leave it unchanged.
		if (detailStartY == -1) {
			detailStartY = y;
		}
	}

	@Override
	public void onTouchUp(MotionEvent event) {
		// This guard also prevents division by zero below.
		if (cellWidth == 0 || cellHeight == 0) {
			return;
		}
		// With cellWidth 270, x = 300 gives column 1; with offset 120 and cellHeight 270, y = 500
		// gives row 1, a centre cell, so index stays -1.
		int column = (int) event.getX() / cellWidth;
		int row = (int) (event.getY() - topOffset) / cellHeight;
		int index = -1;
		for (int i = 0; i < 12; i++) {
			// Positions in the table are distinct, so at most one branch matches.
			if (CELLS[i][0] == column && CELLS[i][1] == row) {
				index = i;
			}
		}
		// A tap that hits no palace, such as one on the centre, switches the detail layout and
		// clears the focus.
		if (index == -1) {
			compactLayout = !compactLayout;
		}
		focusIndex = index;
		if (callback != null) {
			// The callback also receives -1 for taps that hit no palace.
			callback.onPalaceSelected(index);
		}
		invalidateView();
	}

	public void setCallback(MingPanCallback callback) {
		this.callback = callback;
	}

	/**
	 * This setter and the ones below store values without redrawing; they take effect on the next
	 * draw.
	 */
	public void setCenterBackground(Drawable drawable) {
		this.backgroundDrawable = drawable;
	}

	public void setShareLogo(Drawable drawable) {
		this.shareLogo = drawable;
	}

	public void setWatermark(Drawable drawable) {
		this.watermark = drawable;
	}

	public void setGongLineColor(int color) {
		this.gongLineColor = color;
	}

	public void setSanFangLineColor(int color) {
		this.sanFangLineColor = color;
	}

	public void setGongFocusColor(int color) {
		this.gongFocusColor = color;
	}

	/**
	 * In share mode the logo and the watermark are drawn on the chart.
	 */
	public void setShareMode(boolean shareMode) {
		this.shareMode = shareMode;
		// Unlike the setters above, this one redraws at once so the overlays appear or disappear
		// straight away.
		invalidateView();
	}

	/**
	 * Moves the chart down, below a button laid over the top of the view.
	 */
	public void setTopOffset(int offset) {
		this.topOffset = offset;
		// A new layout is needed because computeSize's result includes the offset.
		if (view != null) {
			view.requestLayout();
		}
		invalidateView();
	}
}
