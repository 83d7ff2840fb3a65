/*
 * Draws one palace of the chart with decade (daxian) and yearly (liunian) layers laid over the
 * natal data, reusing the PalaceCell layout flow. drawContent calls the inherited drawPalace
 * without the age row. drawPalace then calls the overridden drawStar for each star and
 * drawPalaceInfo for the footer. Both overrides read flowChart, which setChartData fills only for
 * Chart data, so a cell must hold a Chart before it is drawn. Natal, decade and yearly items are
 * told apart by titleColor, secondaryColor and blueColor.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.chart2.Chart;
import oms.mmc.fortunetelling.independent.ziwei.chart2.NatalChartInfo;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Palace;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.util.CommonUtils;
import oms.mmc.ziwei.core.R;

public class DecadePalaceCell extends PalaceCell {

	/**
	 * Same object as chartInfo, kept typed as Chart for the flow-layer lookups; it has no
	 * initializer, so the value set by setChartData while the super constructor runs is not reset
	 * afterwards.
	 */
	private Chart flowChart;

	public DecadePalaceCell(Context context, NatalChartInfo data, View view, int index) {
		// Passes -1 for the center image, the value the base class treats as none.
		super(context, data, view, index, -1);
		// Re-applies the current primary color through the override below, so titleColor and
		// headerColor start equal to it.
		setPrimaryColor(primaryColor);
	}

	@Override
	public int computeSize(int chunkSize) {
		return xingdiFontSize * 11;
	}

	@Override
	public int computeOffset(int maxX) {
		return xingdiFontSize * 11;
	}

	@Override
	public void setPrimaryColor(int color) {
		super.setPrimaryColor(color);
		this.titleColor = color;
		this.headerColor = color;
	}

	@Override
	public void drawContent(Canvas canvas) {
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

		// drawAge is false here: unlike the base cell, no age band is reserved under the footer,
		// and no center bitmap is drawn.
		drawPalace(canvas, 0, 0, $w, $h, 2, (int) (resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_top)),
				(int) (resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_right)),
				(int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_bottom), palaceIndex, false);
	}

	@Override
	protected void drawStar(Canvas canvas, Star star, int x, int y, Paint paint) {
		String name = star.getName();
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

		String s = "sihua_" + star.getId();
		// Three sihua rows follow: natal, decade, yearly. y advances after each row even when its
		// label is empty, so each layer sits at the same height under every star.
		String sihua = getLastCharacter(flowChart.getSihua(s));
		if (!CommonUtils.isEmpty(sihua)) {
			drawLabel(canvas, sihua, titleColor, x, y);
		}
		y += xingdiFontSize;

		sihua = getLastCharacter(flowChart.getDaxianSihua(s));
		if (!CommonUtils.isEmpty(sihua)) {
			drawLabel(canvas, sihua, secondaryColor, x, y);
		}
		y += xingdiFontSize;

		sihua = getLastCharacter(flowChart.getLiunianSihua(s));
		if (!CommonUtils.isEmpty(sihua)) {
			drawLabel(canvas, sihua, blueColor, x, y);
		}
		y += xingdiFontSize;
	}

	@Override
	protected void drawPalaceInfo(Canvas canvas, int offX, int offY, int borderWidth, int pdTop, int pdRight,
			int pdBottom, int $w, int $h, int index, Palace palace) {
		// 从右下角开始跌字
		int x = offX + $w - pdRight;
		int y = offY + $h - pdBottom;

		int left = offX + borderWidth;
		int top = offY + pdTop;

		// 主星
		Paint starPaint = createPaint(xingdiFontSize, greenDarkColor);
		// The left column grows upward from the bottom with boshi, jiangqian and changsheng, each
		// clipped to two characters. After a 10-pixel gap come the decade palace's stars, then the
		// yearly palace's stars.
		y = y - xingdiFontSize;
		drawTextClipped(canvas, starPaint, left, y, palace.getBoshi().getName(), 2);

		y -= xingdiFontSize;
		drawTextClipped(canvas, starPaint, left, y, palace.getJiangQian().getName(), 2);

		y -= xingdiFontSize;
		drawTextClipped(canvas, starPaint, left, y, palace.getChangSheng().getName(), 2);

		y -= 10;

		Palace secondPalace = flowChart.getDaXianPalace(index);
		List<Star> flowStars = secondPalace.getStars();
		if (!flowStars.isEmpty()) {
			for (int i = 0; i < flowStars.size(); i++) {
				Star star = flowStars.get(i);
				y -= xingdiFontSize;

				starPaint.setColor(secondaryColor);
				drawTextClipped(canvas, starPaint, left, y, star.getName(), 2);
			}
		}

		Palace thirdPalace = flowChart.getLiuNianPalace(index);
		flowStars = thirdPalace.getStars();
		if (!flowStars.isEmpty()) {
			for (int i = 0; i < flowStars.size(); i++) {
				Star star = flowStars.get(i);
				y -= xingdiFontSize;

				starPaint.setColor(blueColor);
				drawTextClipped(canvas, starPaint, left, y, star.getName(), 2);
			}

		}

		// 方框上
		Paint rightPaint = createPaint(gongFontSize, labelColor);
		rightPaint.setStyle(Paint.Style.FILL);

		String gongName;
		if (chartInfo.getShenGongIndex() == index) {
			gongName = context.getString(R.string.ziwei_plug_sheng_gong).charAt(0)
					+ String.valueOf(palace.getName().charAt(0));
		} else {
			gongName = palace.getName();
			if (gongName.length() > 2) {
				gongName = gongName.substring(0, 2);
			}
		}

		int gongAreaWidth = gongFontSize * 3 + xingdiFontSize * 3;

		// Centers a row three gong characters plus three star characters wide. For example,
		// gongFontSize 30, xingdiFontSize 20, left 2 and $w 300 give width 150 and gongLeft 2 +
		// 150 - 75 = 77.
		int gongLeft = left + $w / 2 - gongAreaWidth / 2;
		int gongTop = offY + $h - gongFontSize - pdBottom;

		x = gongLeft;
		y = gongTop;

		drawTextInBox(canvas, rightPaint, headerColor, gongName, x, y, 3);

		// Boxes stack upward 10 pixels apart: the natal name at the bottom, then the decade palace
		// name, then the yearly palace name on top.
		y -= 10 + gongFontSize;
		drawTextInBox(canvas, rightPaint, secondaryColor, secondPalace.getName(), x, y, 3);

		y -= 10 + gongFontSize;
		drawTextInBox(canvas, rightPaint, blueColor, thirdPalace.getName(), x, y, 3);

		// 画流年
		int br = gongFontSize + 10;
		// The text column right of the boxes starts level with the top box and steps down by br
		// per line: year, lunar month, then decade age range.
		x = gongLeft + gongFontSize * 3 + 10;

		Paint timePaint = starPaint;

		timePaint.setColor(blueColor);

		int branch = thirdPalace.getDiZhiIndex();
		// The year is getYear() offset by the third-layer branch minus getYearIndex(), wrapped
		// modulo 12.
		String str = String.valueOf(ZiweiChartFactory.wrapModulo(branch - flowChart.getYearIndex(), 12) + flowChart.getYear());
		// For example, branch 5 with getYearIndex() 2 yields getYear() + 3.
		drawTextAt(canvas, timePaint, x, y, str);

		timePaint.setColor(secondaryColor);
		y += br;
		// The month index counts from the yearly doujun branch: branch 4 with doujun 1 selects
		// entry 3 of the lunar month array.
		int index2 = ZiweiChartFactory.wrapModulo(branch - flowChart.getLiunianDoujun(), 12);
		str = resources.getStringArray(R.array.oms_mmc_lunar_month)[index2];
		drawTextAt(canvas, timePaint, x, y, str);

		y += br;
		Paint daxianPaint = createPaint(daxianFontSize, shadowColor);

		int[] ages = palace.getDaxianRange();
		str = ages[0] + "-" + ages[1];

		drawTextAt(canvas, daxianPaint, x, y, str);

		// 干支
		x = offX + $w - xingdiFontSize - pdRight;
		y = offY + $h - pdBottom - xingdiFontSize * 2;
		
		Paint fgPaint = createPaint(xingdiFontSize, indigoColor);
		String gz = resources.getStringArray(R.array.oms_mmc_tian_gan)[palace.getTianGanIndex()]
				+ resources.getStringArray(R.array.oms_mmc_di_zhi)[palace.getDiZhiIndex()];
		drawCharsSpaced(canvas, gz, x, y, fgPaint);

		x = offX + $w - 2 * xingdiFontSize - pdRight;
		y = y - xingdiFontSize;

		String dn = palace.getSuiqian().getName();
		timePaint.setColor(cyanColor);
		drawTextAt(canvas, timePaint, x, y, dn);
	}

	@Override
	public void setChartData(NatalChartInfo data) {
		super.setChartData(data);
		// Only Chart data updates flowChart; any other data leaves its previous value in place.
		if (data != null && data instanceof Chart) {
			this.flowChart = (Chart) data;
		}
	}
}
