/*
 * Opens an address in an in-app WebView: openUrl packs the address into the intent's extra,
 * onCreate reads it back and loads it, and Back walks the page history before the activity closes.
 */
package oms.mmc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page inside the app; links open in the same view.
 */
public class WebBrowserActivity extends Activity {

	private static final String EXTRA_URL = "url";

	private WebView webView;

	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(context, WebBrowserActivity.class);
		intent.putExtra(EXTRA_URL, url);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links inside this view instead of passing them to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}

	@Override
	public void onBackPressed() {
		// Back only leaves once the view has no earlier page to return to.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
