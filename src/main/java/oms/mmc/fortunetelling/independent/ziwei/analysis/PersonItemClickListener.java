/*
 * Handles every clickable part of a person row. A busy callback only closes its panel. Otherwise
 * the analysis button reports the person key to the callback, and every other part closes the
 * panel. The id then picks the action: a delete confirmation, the chart, liunian or liuri screens,
 * or toggling the row's bottom button bar. The adapter's selectedPersonId keeps at most one bar
 * open at a time.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import oms.mmc.anim.interpolator.EasingInterpolator;
import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * <h3>人物项点击事件处理类</h3>
 */

class PersonItemClickListener implements OnClickListener {

	final PersonListAdapter owner;
	/**
	 * Adapter position of the row; the adapter resets it through setPosition whenever it reuses
	 * this row view.
	 */
	int position;

	PersonItemClickListener(PersonListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Sets the visibility first, then plays the slide-out or slide-in animation. When showing, it
	 * hides the delete button for unlock-all persons, as the adapter's getView does.
	 */
	private void animateItem(PersonItemViewHolder holder, int visibility, boolean unlockAll) {
		View bottomLayout = holder.bottomLayout;
		bottomLayout.setVisibility(visibility);
		if (visibility == View.GONE) {
			bottomLayout.startAnimation(AnimationUtils.loadAnimation(owner.owner.getActivity(), R.anim.ziwei_plug_right_out));
		} else {
			if (unlockAll) {
				holder.deleteButton.setVisibility(View.GONE);
			} else {
				holder.deleteButton.setVisibility(View.VISIBLE);
			}
			Animation an = AnimationUtils.loadAnimation(owner.owner.getActivity(), R.anim.ziwei_plug_right_in);
			an.setInterpolator(new EasingInterpolator(1));
			bottomLayout.startAnimation(an);
		}
	}

	public void onClick(View v) {
		if (owner.owner.isCallbackBusy()) {
			owner.owner.hideCallbackPanel();
			return;
		}

		PersonInfo info = owner.getPerson(position);
		int id = v.getId();
		if (id == R.id.item_analysis) {
			owner.owner.notifyCallback(info.getKey());
		} else {
			owner.owner.hideCallbackPanel();
		}

		// Finds the row view by its offset from the first visible position: position 7 with first
		// visible 5 is child 2, because getChildAt counts only on-screen children.
		int first = owner.owner.personListView.getFirstVisiblePosition();
		int last = owner.owner.personListView.getLastVisiblePosition();
		View itemView = owner.owner.personListView.getChildAt(position - first);
		PersonItemViewHolder selectedHolder = (PersonItemViewHolder) itemView.getTag();
		if (id == R.id.item_delete) { // 删除
			AlertDialog.Builder dialog = new AlertDialog.Builder(owner.owner.getActivity());
			dialog.setTitle(R.string.ziwei_plug_button_shanchu);
			dialog.setMessage(R.string.ziwei_plug_dialog_alert_message2);
			// The actual deletion happens in DeleteConfirmListener, and only if the user confirms.
			dialog.setPositiveButton(R.string.ziwei_plug_dialog_confirm, new DeleteConfirmListener(this, info));
			dialog.setNegativeButton(R.string.ziwei_plug_dialog_cancel, null);
			dialog.show();
		} else if (id == R.id.item_mingpan) { // 命盘
			FragmentLauncher.startFragment(owner.owner.getActivity(), PersonListFragment.class, PersonListFragment.createArguments(info.getKey()));
		} else if (id == R.id.item_liunian) { // 流年
			FragmentLauncher.startFragment(owner.owner.getActivity(), LiunianFragment.class, LiunianFragment.createArguments(info.getKey()));
		} else if (id == R.id.item_liuri) { // 流日
			FragmentLauncher.startFragment(owner.owner.getActivity(), YueLiFragment.class, YueLiFragment.newArguments(info.getKey()));
		} else if (id == R.id.item_cancel) { // 取消操作按钮
			// Cancel collapses the bar only when this row is the selected one.
			if (info.getKey().equals(owner.selectedPersonId)) {
				owner.selectedPersonId = null;
				animateItem(selectedHolder, View.GONE, info.isUnlockAll());
			}
		} else if (id == R.id.item_top_layout) { // 切换底部按钮栏显示隐藏
			// Tapping the top of the open row closes it; tapping another row moves the open bar to
			// that row.
			if (info.getKey().equals(owner.selectedPersonId)) {
				owner.selectedPersonId = null;
				animateItem(selectedHolder, View.GONE, info.isUnlockAll());
			} else {
				// Slides out the previously open row only if it is on screen. An off-screen row
				// needs no animation, because getView hides its bar once selectedPersonId has
				// changed.
				if (owner.selectedPersonId != null) {
					for (int index = first; index <= last; index++) {
						PersonInfo person = owner.getPerson(index);
						if (person.getKey().equals(owner.selectedPersonId)) {
							View rowView = owner.owner.personListView.getChildAt(index - first);
							PersonItemViewHolder rowHolder = (PersonItemViewHolder) rowView.getTag();
							animateItem(rowHolder, View.GONE, person.isUnlockAll());
							break;
						}
					}
				}

				// The selection is recorded before animating, so rows that getView redraws later
				// match it.
				owner.selectedPersonId = info.getKey();
				animateItem(selectedHolder, View.VISIBLE, info.isUnlockAll());
			}
		}
	}
}
