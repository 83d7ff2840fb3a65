/*
 * Application subclass that plugs this app's classes into the shared framework. It registers
 * ZiWeiPayVersionManager and ZiWeiMainActivity as the pay and main UI holders, and it shows a
 * non-cancelable update dialog whose list of apps passes through PlayStoreFilter. It also
 * overrides the first-run flag and web URL that BaseZiWeiApplication supplies.
 */
package oms.mmc.fortunetelling.application;

import android.content.Context;

import com.umeng.update.UpdateResponse;

import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiApplication;
import oms.mmc.fortunetelling.independent.ziwei.util.DataConstants;
import oms.mmc.fortunetelling.independent.ziwei.provider.ZiWeiPayVersionManager;
import oms.mmc.common.AppIdProvider;
import oms.mmc.ui.UiVersionRegistry;
import oms.mmc.widget.UpdateDialog;

public class ZiWeiApplication extends BaseZiWeiApplication {
	
	@Override
	protected void initUiVersionRegistry() {
		// The super call runs first, so these two registrations come after any made there and
		// replace any entry under the same key.
		super.initUiVersionRegistry();
		UiVersionRegistry registry = getUiVersionRegistry();
		registry.setPayUiManagerClass(ZiWeiPayVersionManager.class);
		registry.setMainUiManagerClass(ZiWeiMainActivity.class);
	}
	@Override
	public void showUpdateDialog(Context context, UpdateResponse response) {
		UpdateDialog dialog = new UpdateDialog(context);
		dialog.setUpdateResponse(response);
		// With cancelable off, the back key cannot dismiss the update dialog.
		dialog.setCancelable(false);
		dialog.setResolveFilter(new PlayStoreFilter(this));
		dialog.show();
	}
	
	@Override
	public String getAppId() {
		return AppIdProvider.getAppId(this);
	}

	@Override
	public void clearFirstRunFlag() {
		// This overrides the base method that BaseZiWeiApplication.onCreate calls, so each start
		// stores true under xiaoXianKey, not false.
		getSharedPreferences(DataConstants.dataFileName, Context.MODE_PRIVATE).edit().putBoolean(DataConstants.xiaoXianKey, true).commit();
	}

	@Override
	public String getWebUrl() {
		return "http://m.fortune.example/Qinsuan/masterDetail/id/16";
	}
}
