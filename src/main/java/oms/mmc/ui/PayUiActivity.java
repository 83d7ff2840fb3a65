/*
 * Payment descriptor that, like MainUiActivity, accepts only an Activity context. Its init does
 * nothing, and subclasses must handle activity results.
 */
package oms.mmc.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 付费activity描述符
 * 
 */
public abstract class PayUiActivity extends ContextHolder {

	@Override
	protected void setContext(Context context) {
		boolean isFromActivity = context instanceof Activity;
		if (isFromActivity) {
			super.setContext(context);
		} else {
			throw new IllegalArgumentException("context must from activity");
		}
	}

	public void init(Bundle savedInstanceState) {
	}

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public Activity getActivity() {
		return (Activity) context;
	}
}
