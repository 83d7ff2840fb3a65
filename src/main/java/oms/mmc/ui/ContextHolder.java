/*
 * Holds the single Context for the UI descriptors that UiVersionRegistry creates; subclasses
 * override setContext to check it.
 */
package oms.mmc.ui;

import android.content.Context;

/**
 * 用于Context持有,希望同时包括Acitivity
 * 
 */
public class ContextHolder {
	Context context;
	protected void setContext(Context context) {
		this.context = context;
	}
	
	public Context getContext() {
		return context;
	}
}
