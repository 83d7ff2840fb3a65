package oms.mmc.user;

import oms.mmc.crypt.HashUtils;

/**
 * A person as the order records know it: name, gender (1 = male), birth time in millis and date
 * type. Its fingerprint names the person in the orders. All persons here belong to one app, so
 * the app id is not kept.
 */
public class PersonMap {

	final String name;
	final int gender;
	final long time;
	final int type;

	private PersonMap(String name, int gender, long time, int type) {
		this.name = name;
		this.gender = gender;
		this.time = time;
		this.type = type;
	}

	public static PersonMap newInstance(String name, int gender, long time, int type, String appId) {
		return new PersonMap(name, gender, time, type);
	}

	/** The hash of name, gender, birth time to the second and date type. */
	public String getFingerPrint() {
		return HashUtils.hash(name + "|" + gender + "|" + time / 1000 + "|" + type);
	}
}
