/*
 * A clickable text span bound to a DailyYunChengActivity: tapping it opens LiunianFragment through
 * FragmentLauncher for the activity's current person, and drawing it paints the text in the link
 * color with an underline.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.analysis.LiunianFragment;
import oms.mmc.ziwei.shuimo.libray.R;

class DailyLinkSpan extends ClickableSpan {

	final DailyYunChengActivity activity;

	DailyLinkSpan(DailyYunChengActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View widget) {
		FragmentLauncher.startFragment(activity.getActivity(), LiunianFragment.class,
				LiunianFragment.createArguments(activity.person.getKey()));
	}

	@Override
    public void updateDrawState(TextPaint ds) {
		ds.setColor(activity.getResources().getColor(R.color.oms_mmc_link_color));
		ds.setUnderlineText(true);
	}
}
