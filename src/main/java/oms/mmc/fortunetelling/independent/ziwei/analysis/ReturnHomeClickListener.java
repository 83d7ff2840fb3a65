/*
 * Returns to the home screen from the person list: starts MainActivity and finishes the current
 * activity, so the list is not left on the back stack.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import oms.mmc.fortunetelling.independent.ziwei.MainActivity;

/**
 * <p>返回首页点击事件
 */

class ReturnHomeClickListener implements OnClickListener {

	final PersonListMainFragment owner;

	ReturnHomeClickListener(PersonListMainFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		Intent in = new Intent(owner.getActivity(), MainActivity.class);
		owner.startActivity(in);
		owner.getActivity().finish();
	}
}
