/*
 * Handles clicks on the person-list bottom bar. While the owner's callback reports busy, a click
 * only closes the callback panel. Otherwise the clicked view's id picks the action: add a person,
 * show the guide, open XueTangFragment, open the market, or call AppUtils.openMiaoxun.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;
import android.view.View.OnClickListener;

import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.util.AppUtils;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * <h3>底部导航栏按钮监听器</h3>
 */
class BottomBarClickListener implements OnClickListener {

	final PersonListMainFragment owner;

	BottomBarClickListener(PersonListMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// A busy callback swallows the click, so the first tap only dismisses the panel and a
		// second tap is needed to navigate.
		if (owner.isCallbackBusy()) {
			owner.hideCallbackPanel();
			return;
		}
		int id = v.getId();
		if (id == R.id.bottom_add_layout) { // 添加新人
			FragmentLauncher.startFragment(owner.getActivity(), AddPersonFragment.class, null);
		} else if (id == R.id.bottom_instruct_layout) { // 使用指南
			GuideDialogFragment.showIfFirstTime(owner.getActivity(), owner.getFragmentManager(), null, GuideDialogFragment.GROUP_0_TO_5, true);
		} else if (id == R.id.bottom_xuetang_layout) { // 紫微学堂
			FragmentLauncher.startFragment(owner.getActivity(), XueTangFragment.class, null);
		} else if (id == R.id.bottom_market_layout) { // 应用市场
			AppUtils.openMarket(owner.getActivity(), "ziweidoushu");
		} else if (id == R.id.bottom_miaoxun_layout) {
			AppUtils.openMiaoxun(owner.getActivity());
		}
	}
}
