/*
 * Base for renderers that draw a natal chart onto a Canvas for a host View. The constructor takes
 * the screen size and three font sizes from resources, and setChartData supplies the chart model.
 * Subclasses implement computeSize, computeOffset and drawing by overriding drawContent and the
 * touch hooks. Shared text helpers treat y as the top of the text: every one ends in drawTextAt,
 * which converts y to the baseline. Colour fields hold ARGB ints that subclasses read and some
 * setters override.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.chart2.NatalChartInfo;
import oms.mmc.fortunetelling.independent.ziwei.chart2.Star;
import oms.mmc.util.CommonUtils;
import oms.mmc.ziwei.core.R;

public abstract class ChartRenderer {
	protected Context context;

	protected Resources resources;
	protected int screenWidth;
	protected int screenHeight;
	/**
	 * Colours are packed ARGB values stored as signed ints, so negative numbers are ordinary
	 * colours.
	 */
	protected int primaryColor = -9371440;
	protected int secondaryColor = -752640;
	protected int blueColor = -16735489;
	protected int darkBlueColor = -16753706;
	protected int greenColor = -16732496;
	protected int lightBlue = -8453953;
	protected int translucentBlack = -1871642416;
	protected int translucentGray = -2137223983;
	protected int orangeColor = -851968;
	protected int accentColor = -9371440;
	protected int grayColor = -10066330;
	protected int blackColor = -16777216;
	protected int whiteColor = -1;
	protected int titleColor = -9371440;
	protected int labelColor = -1;
	protected int headerColor = -9371440;
	protected int greenDarkColor = -16744448;
	protected int tealColor = -16744448;
	protected int tealDarkColor = -16744448;
	protected int cyanColor = -16744193;
	protected int indigoColor = -14614325;
	protected int indigoLightColor = -14614325;
	protected int shadowColor = -16777216;
	protected int gongFontSize;
	protected int xingdiFontSize;
	protected int daxianFontSize;
	protected int spacing;
	protected View view;
	protected NatalChartInfo chartInfo;

	public ChartRenderer(Context context, View view) {
		this.context = context;
		this.view = view;
		resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// These are the display's dimensions, not the view's; use getViewWidth and getViewHeight
		// for the actual view size.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// getDimension returns pixels for the current density, and the cast truncates the
		// fraction.
		gongFontSize = (int) resources.getDimension(R.dimen.ziwei_plug_gong_fontsize);
		xingdiFontSize = (int) resources.getDimension(R.dimen.ziwei_plug_xingdi_fontsize);
		daxianFontSize = (int) resources.getDimension(R.dimen.ziwei_plug_daxian_fontsize);
	}

	public abstract int computeOffset(int size);

	protected Paint createPaint(int textSize, int color) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		return paint;
	}

	/**
	 * Returns null for a null star or an empty name, otherwise the last character, e.g. "ABC"
	 * gives "C".
	 */
	protected String getLastCharacter(Star star) {
		if (star == null) {
			return null;
		}
		String str = star.getName();
		if (!CommonUtils.isEmpty(str)) {
			return String.valueOf(str.charAt(str.length() - 1));
		}
		return null;
	}

	public void invalidateView() {
		if (view != null) {
			view.invalidate();
		}
	}

	/**
	 * Empty by default; subclasses that draw must override it.
	 */
	public void drawContent(Canvas canvas) {
	}

	
	/**
	 * 绘制文字
	 * @param canvas 画板
	 * @param paint 画笔
	 * @param x x坐标
	 * @param y y坐标
	 * @param text 文字
	 */
    void drawTextAt(Canvas canvas, Paint paint, int x, int y, final String text) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative in FontMetrics, so negating it gives the distance from the top of the
        // text down to the baseline; with ascent -30, y=100 draws the baseline at 130.
        float ascent = -metrics.ascent;
        y = (int) (y + ascent);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * 绘制文字
     * @param canvas 画板
     * @param paint 画笔
     * @param x x坐标
     * @param y y坐标
     * @param text 文字
     * @param max_length 文字个数
     */
    void drawTextClipped(Canvas canvas, Paint paint, int x, int y, final String text, int max_length) {
        int len = text.length();
        // Keeps at most max_length characters, e.g. "ABCDE" with 3 draws "ABC"; shorter text is
        // drawn whole.
        drawTextAt(canvas, paint, x, y, text.substring(0, len <= max_length ? len : max_length));
    }

    /**
     * 绘制文字
     * @param canvas 画板
     * @param paint 画笔
     * @param bg_color 背景
     * @param text 内容
     * @param x x坐标
     * @param y y坐标
     * @param max_length 最大字数
     */
    protected void drawTextInBox(Canvas canvas, Paint paint, int bg_color, final String text, int x, int y, int max_length) {
        // The box width assumes each character is about textSize wide. With textSize 20 and
        // max_length 4 the box is 80, and a 50px-wide text starts 15px in, so it is centred.
        float box_width = paint.getTextSize() * max_length;
        float text_width = paint.measureText(text);
        float ws = (box_width - text_width) / 2;
        int text_x = (int) (ws + x);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float ascent = -metrics.ascent;
        float box_height = ascent + metrics.descent;
        float delta = 0.f;
        Paint bg_paint = new Paint();
        bg_paint.setColor(bg_color);
        bg_paint.setAntiAlias(true);
        bg_paint.setStyle(Paint.Style.FILL);
        // delta is 0, so the rounded box spans exactly from (x,y) across box_width and one line
        // height with no padding.
        RectF oval = new RectF(x - delta, y - delta, x + box_width + delta, y + box_height + delta);
        canvas.drawRoundRect(oval, 5.f, 5.f, bg_paint);
        drawTextAt(canvas, paint, text_x, y, text);
    }

    /**
     * 绘制文字
     * @param canvas 画板
     * @param one_paint 文字画笔
     * @param two_paint 方框画笔
     * @param text 文字
     * @param x x坐标
     * @param y y坐标
     */
    protected void drawTextWithShadowBox(Canvas canvas, Paint one_paint, Paint two_paint,
                                         final String text, int x, int y) {
        float text_width = two_paint.measureText(text);
        float delta = 0;
        // The box is a square whose side is the text width measured with the box paint, drawn
        // before the text so the text sits on top.
        canvas.drawRect(x + delta, y + delta, x + text_width + delta, y + text_width + delta, two_paint);
        drawTextAt(canvas, one_paint, x, y, text);
    }

    /**
     * 渲染盘外字符
     * @param canvas 画板
     * @param labelString 文字
     * @param labelColor 背景颜色
     * @param labelX 背景框x
     * @param labelY 背景框y
     */
    protected void drawLabel(Canvas canvas, final String labelString, int labelColor, int labelX, int labelY) {
        // Both paints use xingdiFontSize, so the box measured with rect_paint matches the white
        // text drawn over it.
        Paint label_paint = createPaint(xingdiFontSize, whiteColor);
        Paint rect_paint = new Paint();
        rect_paint.setTextSize(xingdiFontSize);
        rect_paint.setColor(labelColor);
        drawTextWithShadowBox(canvas, label_paint, rect_paint, labelString, labelX, labelY);
    }

    /**
     * 渲染颜色文字
     * @param canvas 画板
     * @param label_text 文字
     * @param color 颜色
     * @param paint 画笔基础 （如果有传入颜色不为-1，那么重新处理）
     * @param x 文字在画板上的x
     * @param y 文字在画板上的y
     */
    protected void drawTextWithColor(Canvas canvas, final String label_text, int color,
                                     Paint paint, int x, int y) {
        // A color of -1, the same value as whiteColor, keeps the given paint's colour. Otherwise a
        // copy is recoloured, so the caller's paint is not changed.
        if (color != -1) {
            paint = new Paint(paint);
            paint.setColor(color);
        }
        drawTextAt(canvas, paint, x, y, label_text);
    }

    /**
     * 竖向逐字绘制文字
     * @param canvas 画板
     * @param label_text 文字
     * @param x 文字在画板上的x
     * @param y 文字在画板上的y
     * @param paint 画笔实例（Paint）
     */
    protected void drawCharsSpaced(Canvas canvas, final String label_text, int x, int y, Paint paint) {
        int length = label_text.length();
        for (int i = 0; i < length; i++) {
            // The vertical step is the character's measured width, so characters stack with
            // spacing equal to their advance.
            float char_height = paint.measureText(label_text, i, i + 1);
            drawTextAt(canvas, paint, x, y, String.valueOf(label_text.charAt(i)));
            y += char_height;
        }
    }

	/**
	 * Empty touch hooks; a subclass handles touches only if it overrides them.
	 */
	public void onTouchDown(MotionEvent event) {
	}

	/**
	 * 设置星盘数据
	 */
	public void setChartData(NatalChartInfo data) {
		chartInfo = data;
	}

	/**
	 * 得到view的宽度
	 */
	public int getViewWidth() {
		// Returns 0 when there is no view, as getViewHeight does.
		if (view != null) {
			return view.getWidth();
		}
		return 0;
	}

	public void onTouchUp(MotionEvent event) {
	}

	public abstract int computeSize(int size);

	/**
	 * 得到view的高度
	 */
	public int getViewHeight() {
		if (view != null) {
			return view.getHeight();
		}
		return 0;
	}

	/**
	 * 设置标题的颜色
	 * @param color 颜色
	 */
	public void setTitleColor(int color) {
		// These setters only store the colour; nothing here triggers a redraw, and invalidateView
		// is the helper for that.
		this.titleColor = color;
	}

	/**
	 * 设置头部颜色
	 * @param color 颜色值
	 */
	public void setHeaderColor(int color) {
		this.headerColor = color;
	}
	public void setLightBlue(int color) {
		this.lightBlue = color;
	}

	public void setTranslucentBlack(int color) {
		this.translucentBlack = color;
	}

	public void setTranslucentGray(int color) {
		this.translucentGray = color;
	}

	public void setPrimaryColor(int color) {
		this.primaryColor = color;
	}
}
