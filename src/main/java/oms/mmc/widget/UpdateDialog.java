/*
 * Shows an update prompt whose message is built from an UpdateResponse's version and log. The
 * positive button looks for apps that can open this package's market page and launches the first
 * one the optional ResolveFilter accepts, or shows a toast when none qualifies.
 */
package oms.mmc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.umeng.update.UpdateResponse;

import oms.mmc.ziwei.shuimo.libray.R;

/**
 * Tells of a newer version and opens a market that the filter accepts to get it.
 */
public class UpdateDialog extends AlertDialog implements DialogInterface.OnClickListener {

	private ResolveFilter resolveFilter;

	public UpdateDialog(Context context) {
		super(context);
		setTitle(R.string.UMUpdateTitle);
		setButton(BUTTON_POSITIVE, context.getString(R.string.UMUpdateNow), this);
		setButton(BUTTON_NEGATIVE, context.getString(R.string.UMNotNow), this);
	}

	public void setUpdateResponse(UpdateResponse response) {
		// Call this before show(), as it sets the message the dialog displays.
		setMessage(getContext().getString(R.string.UMNewVersion) + response.version + "\n" + response.updateLog);
	}

	public void setResolveFilter(ResolveFilter filter) {
		resolveFilter = filter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Other buttons need no handling here; AlertDialog closes the dialog after any button
		// press.
		if (which != BUTTON_POSITIVE) {
			return;
		}
		Context context = getContext();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
			if (resolveFilter == null || resolveFilter.accept(info)) {
				// Naming the class makes the intent explicit, so the accepted store opens
				// directly; with no filter the first match is taken. NEW_TASK is added because the
				// context need not be an Activity.
				intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return;
			}
		}
		Toast.makeText(context, R.string.UMUpdatedialog_no_found_market, Toast.LENGTH_SHORT).show();
	}
}
