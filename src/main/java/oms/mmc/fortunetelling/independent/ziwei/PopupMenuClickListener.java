/*
 * Handles the main popup menu items. It always dismisses the popup first, then acts on the clicked
 * view's id: opening YunchengSettingFragment, feedback, a text share or the app market, launching
 * WeChat and logging the result, or checking for updates. An id that matches none of these only
 * dismisses the popup.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.MMCApplication;
import oms.mmc.fortunetelling.independent.ziwei.analysis.YunchengSettingFragment;
import oms.mmc.ziwei.shuimo.libray.R;
import oms.mmc.util.AppUtils;

final class PopupMenuClickListener implements View.OnClickListener {

	final PopupWindow popupWindow;
	final Activity activity;

	PopupMenuClickListener(PopupWindow popupWindow, Activity activity) {
		this.popupWindow = popupWindow;
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
		popupWindow.dismiss();
		int id = v.getId();
		if (id == R.id.popup_notify_item) {
			FragmentLauncher.startFragment(activity, YunchengSettingFragment.class, null);
		} else if (id == R.id.popup_advise_item) {
			AppUtils.openFeedback(activity, activity.getString(R.string.ziwei_plug_app_name));
		} else if (id == R.id.popup_share_item) {
			String title = activity.getString(R.string.ziwei_plug_app_share_title);
			// The share text takes the package name as its format argument.
			String text = activity.getString(R.string.ziwei_plug_app_share_text, activity.getPackageName());
			AppUtils.shareText(activity, title, title, text);
		} else if (id == R.id.popup_mark_item) {
			AppUtils.openMarket(activity);
		} else if (id == R.id.popup_wechat_item) {
			boolean result = AppUtils.openWeChat(activity);
			// The result of openWeChat is passed to MobclickAgent.onEvent as a string under the key "weixin".
			MobclickAgent.onEvent(activity, "weixin", String.valueOf(result));
		} else if (id == R.id.popup_update_item) {
			// The cast requires the application object to be an MMCApplication.
			MMCApplication application = (MMCApplication) activity.getApplicationContext();
			application.checkUpdate(activity, true, null);
		}
	}
}
