/*
 * Wraps ProgressDialog as an indeterminate spinner. showLoading and dismissLoading check isShowing
 * first, so repeated calls do nothing more.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner shown while a screen computes its data.
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
		setIndeterminate(true);
	}

	public void setBackCancelable(boolean cancelable) {
		setCancelable(cancelable);
	}

	public void showLoading() {
		if (!isShowing()) {
			show();
		}
	}

	public void dismissLoading() {
		if (isShowing()) {
			dismiss();
		}
	}
}
