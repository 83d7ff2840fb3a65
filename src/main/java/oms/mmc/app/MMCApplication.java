package oms.mmc.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import oms.mmc.ui.UiVersionRegistry;
import oms.mmc.widget.UpdateDialog;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * The app's application: it keeps the registry of UI version managers, filled at start-up by
 * initUiVersionRegistry.
 */
public class MMCApplication extends Application {

	private UiVersionRegistry uiVersionRegistry;

	@Override
	public void onCreate() {
		super.onCreate();
		initUiVersionRegistry();
	}

	protected void initUiVersionRegistry() {
		uiVersionRegistry = new UiVersionRegistry();
	}

	public UiVersionRegistry getUiVersionRegistry() {
		return uiVersionRegistry;
	}

	public String getAppId() {
		return getPackageName();
	}

	/**
	 * Asks the update service for a newer version: it is offered in the update dialog; with
	 * manual set, the user is also told when there is none.
	 */
	public void checkUpdate(final Activity activity, final boolean manual, Object listener) {
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(UpdateResponse response) {
				if (response.hasUpdate) {
					showUpdateDialog(activity, response);
				} else if (manual) {
					Toast.makeText(activity, R.string.UMCheck_noupdate, Toast.LENGTH_SHORT).show();
				}
			}
		});
		UmengUpdateAgent.update(activity);
	}

	public void showUpdateDialog(Context context, UpdateResponse response) {
		UpdateDialog dialog = new UpdateDialog(context);
		dialog.setUpdateResponse(response);
		dialog.show();
	}
}
