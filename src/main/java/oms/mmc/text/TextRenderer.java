package oms.mmc.text;

import android.content.Context;
import android.text.Html;

/**
 * Turns the reading texts' simple HTML markup into styled text.
 */
public class TextRenderer {

	private static TextRenderer instance;

	public static synchronized TextRenderer getInstance(Context context) {
		if (instance == null) {
			instance = new TextRenderer();
		}
		return instance;
	}

	public CharSequence render(String text) {
		return Html.fromHtml(text);
	}
}
