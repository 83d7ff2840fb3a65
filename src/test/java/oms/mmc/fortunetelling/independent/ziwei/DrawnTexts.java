package oms.mmc.fortunetelling.independent.ziwei;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Draws a laid-out view and gives the texts drawn, one after another, each followed by '|'. */
public final class DrawnTexts {

	private DrawnTexts() {
	}

	public static String of(View view) {
		StringBuilder texts = new StringBuilder();
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.append(text).append('|');
				super.drawText(text, x, y, paint);
			}
		});
		return texts.toString();
	}
}
