/*
 * Positive-button handler of the delete confirmation dialog. It deletes the person by key through
 * PersonProvider, reaching the activity through the item listener, its adapter and the list
 * fragment.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;

/**
 * <p>确定删除点击事件
 */

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final PersonInfo person;
	final PersonItemClickListener owner;

	DeleteConfirmListener(PersonItemClickListener owner, PersonInfo person) {
		this.owner = owner;
		this.person = person;
	}

	public void onClick(DialogInterface dialog, int which) {
		PersonProvider.deletePerson(owner.owner.owner.getActivity(), person.getKey());
	}
}
