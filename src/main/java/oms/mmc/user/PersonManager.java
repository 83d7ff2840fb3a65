package oms.mmc.user;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;

/**
 * The persons kept on this device, read and written through PersonProvider, so that persons
 * restored with their orders show in the person list.
 */
public class PersonManager {

	public static void addPerson(Context context, PersonMap person) {
		PersonProvider.createPerson(context, person.name, person.gender, person.time, person.type);
	}

	public static List<PersonMap> getPersons(Context context) {
		List<PersonMap> persons = new ArrayList<PersonMap>();
		for (PersonInfo info : PersonProvider.getAllPersons(context)) {
			persons.add(PersonMap.newInstance(info.getName(), info.getGender(),
					info.getCalendar().getTimeInMillis(), info.getDateType(), "APPID_ZIWEI"));
		}
		return persons;
	}
}
