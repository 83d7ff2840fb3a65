/*
 * Watches person data for PersonListMainFragment and reloads the list through reloadPersons on
 * every change.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * <h3>数据库变化监听器</h3>
 */

class PersonDataObserver extends ContentObserver {
	final PersonListMainFragment owner;

	public PersonDataObserver(PersonListMainFragment owner) {
		// new Handler() binds to the constructing thread's looper, so onChange is posted to that
		// thread.
		super(new Handler());
		this.owner = owner;
	}

	@Override
	public void onChange(boolean selfChange) {
		owner.reloadPersons();
	}
}
