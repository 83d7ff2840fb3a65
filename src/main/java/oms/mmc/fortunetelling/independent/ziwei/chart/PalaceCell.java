/*
 * Draws a single palace of a natal chart as one cell: a white rounded card, an optional background
 * drawable and center bitmap, then the palace contents. drawContent passes the view size and
 * padding dimensions to drawPalace. drawPalace lays out the stars from the top-right corner
 * leftward through drawStars and drawStar, then the footer through drawPalaceInfo, and optionally
 * an age row beneath. All text comes from the palace at palaceIndex in chartInfo, so chart data
 * must be set before drawing. setPalaceIndex switches the palace and requests a redraw, and
 * subclasses override drawStar and drawPalaceInfo to change the look while keeping this flow.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.chart2.NatalChartInfo;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.util.CommonUtils;
import oms.mmc.ziwei.core.R;

/**
 * 宫位单元格句柄
 *
 * */
public class PalaceCell extends ChartRenderer {

	protected int palaceIndex;

	protected Drawable background;

	/**
	 * Drawable resource drawn centered behind the palace text; -1 means none.
	 */
	protected int centerImageRes = -1;

	public PalaceCell(Context context, View view) {
		super(context, view);
	}

	public PalaceCell(Context context, NatalChartInfo data, View view, int index, int centerImgRes) {
		super(context, view);
		// Chart data is set before the index, so a subclass override of setChartData already runs
		// while the cell is being built.
		setChartData(data);
		this.palaceIndex = index;
		this.centerImageRes = centerImgRes;
	}

	@Override
	public int computeSize(int chunkSize) {
		// With xingdiFontSize 20 this gives size 200 and offset 240.
		return xingdiFontSize * 10;
	}

	@Override
	public int computeOffset(int maxX) {
		return xingdiFontSize * 12;
	}

	public void setPalaceIndex(int index) {
		this.palaceIndex = index;
		invalidateView();
	}

	@Override
	public void drawContent(Canvas canvas) {
		// Nothing is drawn until chart data is set, because drawPalace reads every palace through
		// chartInfo.
		if (chartInfo == null) {
			return;
		}

		int $w = getViewWidth();
		int $h = getViewHeight();
		Rect rect = new Rect(0, 0, $w, $h);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		canvas.drawRoundRect(new RectF(0, 0, $w, $h), 5, 5, paint);

		drawBackground(canvas, rect);

		if (centerImageRes != -1) {
			Paint imgPaint = new Paint();
			imgPaint.setAntiAlias(true);
			Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), centerImageRes);
			int x = bmp.getWidth();
			int y = bmp.getHeight();
			// Each dimension of the bitmap that is at least the view size is shrunk on its own to
			// the view size minus 50, then the bitmap is centered. For example, a 400x300 bitmap
			// in a 320x480 view is drawn 270x300 at offset (25, 90).
			if (x >= $w) {
				x = $w - 50;
			}
			if (y >= $h) {
				y = $h - 50;
			}
			int offX = $w / 2 - x / 2;
			int offY = $h / 2 - y / 2;
			Rect r1 = new Rect(offX, offY, offX + x, offY + y);
			canvas.drawBitmap(bmp, null, r1, imgPaint);
		}

		drawPalace(canvas, 0, 0, $w, $h, 2, (int) (resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_top)),
				(int) (resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_right)),
				(int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_bottom), palaceIndex, true);
	}

	protected void drawPalace(Canvas canvas, int offX, int offY, int $w, int $h, int borderWidth, int pdTop,
			int pdRight, int pdBottom, int index, boolean drawAge) {
		// _h reserves a band one gong font high at the bottom for the age row; drawPalaceInfo gets
		// pdBottom + _h so the footer sits above that band.
		int _h = 0;
		if (drawAge) {
			_h = gongFontSize;
		}

		// Stars get pdBottom 0 and the footer gets pdTop 0, so each side uses only the padding at
		// its own edge.
		Palace palace = chartInfo.getPalace(index);

		// 画星
		drawStars(canvas, offX, offY, $w, $h, borderWidth, pdTop, pdRight, 0, palace.getStars());

		// 画宫
		drawPalaceInfo(canvas, offX, offY, borderWidth, 0, pdRight, pdBottom + _h, $w, $h, index, palace);

		// 画大限年龄
		if (drawAge) {
			StringBuilder sb = new StringBuilder();
			int[] ages = palace.getAges();

			for (int j = 0; j < ages.length; j++) {
				// 小于100岁
				if (ages[j] < 100) {
					sb.append(ages[j]);
					// A space follows each kept age except the array's last element.
					if (j < ages.length - 1) {
						sb.append(" ");
					}
				}
			}

			String ageString = sb.toString();
			Paint agePaint = createPaint(daxianFontSize, shadowColor);
			float tw = agePaint.measureText(ageString);

			// The age row is centered horizontally by its measured width and vertically within the
			// reserved band.
			drawTextAt(canvas, agePaint, (int) (offX + $w / 2 - tw / 2), offY + $h - pdBottom - daxianFontSize
					- (_h - daxianFontSize) / 2, ageString);
		}
	}

	protected void drawStars(Canvas canvas, int offX, int offY, int $w, int $h, int borderWidth, int pdTop,
			int pdRight, int pdBottom, List<Star> stars) {
		// Sorting works on a copy, so the palace's own list keeps its order; the order follows
		// Star's natural ordering.
		List<Star> local = new ArrayList<Star>();
		local.addAll(stars);
		Collections.sort(local);

		Paint starPaint = new Paint();
		starPaint.setAntiAlias(true);
		starPaint.setTextSize(xingdiFontSize);
		starPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		// Stars fill columns one font width apart, starting at the right padding and moving left.
		// The loop stops once a column would reach the left border, so stars beyond that are not
		// drawn.
		int x = offX + $w - xingdiFontSize - pdRight;
		int y = offY + pdTop;
		for (int i = 0; i < local.size(); i++) {
			if (x <= (offX + borderWidth)) {
				break;
			}
			Star star = local.get(i);

			// Brightness 0 and 1 draw orange, 3 draws the accent color and 5 draws gray; other
			// values set no color here.
			switch (star.getBrightness()) {
			case 0:
			case 1:
				starPaint.setColor(orangeColor);
				break;
			case 3:
				starPaint.setColor(accentColor);
				break;
			case 5:
				starPaint.setColor(grayColor);
				break;
			}

			drawStar(canvas, star, x, y, starPaint);

			x -= xingdiFontSize;
		}
	}

	protected void drawBackground(Canvas canvas, Rect rect) {
		if (background != null) {
			background.setBounds(rect);
			background.draw(canvas);
		}
	}
	
	protected void drawStar(Canvas canvas, Star star, int x, int y, Paint paint) {
		String name = star.getName();

		// Names are cut to two characters and drawn down the column; y then moves below them for
		// the brightness level name and the sihua label.
		name = name.substring(0, name.length() <= 2 ? name.length() : 2);

		drawCharsSpaced(canvas, name, x, y, paint);

		y = y + xingdiFontSize * name.length();

		String brName = null;
		if (star.getBrightness() != -1) {
			brName = star.getLevelName();
		}

		if (!CommonUtils.isEmpty(brName)) {
			drawTextAt(canvas, createPaint(xingdiFontSize, blackColor), x, y, brName);
			y += xingdiFontSize;
		}

		// The label is the last character of the string stored under "sihua_" plus the star id,
		// drawn in titleColor.
		String sihua = getLastCharacter(chartInfo.getSihua("sihua_" + star.getId()));
		if (!CommonUtils.isEmpty(sihua)) {
			drawLabel(canvas, sihua, titleColor, x, y);
			y += xingdiFontSize;
		}
	}

	protected void drawPalaceInfo(Canvas canvas, int offX, int offY, int borderWidth, int pdTop, int pdRight,
			int pdBottom, int $w, int $h, int index, Palace palace) {
		// 从右下角开始跌字
		int x = offX + $w - pdRight;
		int y = offY + $h - pdBottom;

		int left = offX + borderWidth;
		int top = offY + pdTop;

		// 绘制宫名
		Paint p = createPaint(gongFontSize, labelColor);
		p.setStyle(Paint.Style.FILL);

		Paint.FontMetrics fm = p.getFontMetrics();

		// The footer builds upward from the bottom: the palace name box, above it the decade age
		// range, above that the liunian number box.
		int tx = offX + $w / 2 - gongFontSize;
		int ty = (int) (y - (-fm.ascent + fm.descent));

		// 如果是身宫
		String gongName;
		// The body palace shows the first character of the body-palace label plus the first
		// character of its own name; other names are cut to two characters.
		if (chartInfo.getShenGongIndex() == index) {
			gongName = context.getString(R.string.ziwei_plug_sheng_gong).charAt(0)
					+ String.valueOf(palace.getName().charAt(0));
		} else {
			gongName = palace.getName();
			if (gongName.length() > 2) {
				gongName = gongName.substring(0, 2);
			}
		}

		int gongAreaWidth = gongFontSize * 2;

		int gongLeft = offX + $w / 2 - gongAreaWidth / 2;
		int gongRight = offX + $w / 2 + gongAreaWidth / 2;

		drawTextInBox(canvas, p, headerColor, gongName, tx, ty, 2);

		// 大限
		Paint daxianPaint = createPaint(daxianFontSize, shadowColor);
		fm = daxianPaint.getFontMetrics();
		int[] ages = palace.getDaxianRange();
		String daxianStr = ages[0] + "-" + ages[1];
		int daxianLen = (int) daxianPaint.measureText(daxianStr);

		tx = offX + $w / 2 - daxianLen / 2;
		ty = (int) (ty - (-fm.ascent + fm.descent) - 0);

		drawTextAt(canvas, daxianPaint, tx, ty, daxianStr);

		// 流年
		int lx = offX + $w / 2 - daxianFontSize;
		int ly = ty - daxianFontSize - 5;
		
		if (palace.getLiuNian() != -1) {
			drawTextInBox(canvas, createPaint(daxianFontSize, Color.WHITE), -2053307, String.valueOf(palace.getLiuNian()), lx, ly, 2);
		}
		
		// 方框上的字
		int lineRight = Math.max(gongRight, offX + $w / 2 + daxianLen / 2);
		int lineLeft = Math.min(gongLeft, offX + $w / 2 - daxianLen / 2);
		

		// 主星
		Paint starPaint = createPaint(xingdiFontSize, greenDarkColor);
		Paint.FontMetrics stfm = starPaint.getFontMetrics();
		x = left;
		// Side texts sit two star-font line heights above the bottom padding.
		y = (int) (y - (-stfm.ascent + stfm.descent) * 2);

		String zmname = palace.getChangSheng().getName();
		int len = zmname.length();
		drawCharsSpaced(canvas, zmname.substring(0, len > 2 ? 2 : len), x, y, starPaint);

		x = x + xingdiFontSize + spacing;
		// Each further small-star name is drawn only if its column ends before lineLeft. For
		// example, xingdiFontSize 20, spacing 4 and left 2 put the second name at x 26, drawn when
		// 26 + 4 + 20 = 50 is below lineLeft.
		if ((x + spacing + xingdiFontSize) < lineLeft) {
			String pbname = palace.getJiangQian().getName();
			len = pbname.length();
			drawCharsSpaced(canvas, pbname.substring(0, len > 2 ? 2 : len), x, y, starPaint);
		} else {
			// x falls back to left, so the next step re-tests the same second column.
			x = left;
		}

		x = x + xingdiFontSize + spacing;
		if ((x + spacing + xingdiFontSize) < lineLeft) {
			String fbname = palace.getBoshi().getName();
			len = fbname.length();
			drawCharsSpaced(canvas, fbname.substring(0, len > 2 ? 2 : len), x, y, starPaint);
		}

		// 天干地支
		Paint dizhiTgPaint = createPaint(xingdiFontSize, indigoColor);
		x = offX + $w - xingdiFontSize - pdRight;
		String gz = resources.getStringArray(R.array.oms_mmc_tian_gan)[palace.getTianGanIndex()]
				+ resources.getStringArray(R.array.oms_mmc_di_zhi)[palace.getDiZhiIndex()];
		drawCharsSpaced(canvas, gz, x, y, dizhiTgPaint);

		// 画其他星卦
		String dn = palace.getSuiqian().getName();
		// The suiqian name goes one name-width left of the stem-branch column and is skipped if it
		// would start at or inside lineRight.
		x = x - dn.length() * xingdiFontSize - spacing;
		if (x > lineRight) {
			starPaint.setColor(cyanColor);
			drawTextAt(canvas, starPaint, x, y, dn);
		}
	}
	
	public void setBackground(Drawable background) {
		this.background = background;
	}
}
