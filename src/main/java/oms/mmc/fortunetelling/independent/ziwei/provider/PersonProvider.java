/*
 * Stores persons in one SQLite table behind a content provider, whose methods work on that table
 * without consulting the uri argument. The static helpers go through the content resolver rather
 * than the helper. createPerson keys each row by a PersonMap fingerprint. On every read, each
 * order whose fingerprint equals a row's key adds its product's pay codes to the returned
 * PersonInfo.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.order.OrderManager;
import oms.mmc.order.OrderMap;
import oms.mmc.user.PersonMap;

/**
 * 紫微人物库。每个人物以其指纹（PersonMap.getFingerPrint，订单也以它记人）为标识，
 * 同一人物只存一次。任何改动都通知 CONTENT_URI。
 */
public class PersonProvider extends ContentProvider {

	public static final String AUTHORITY = "oms.mmc.ziwei.person";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/persons");

	static final String TABLE = "persons";
	static final String KEY = "person_key";
	static final String NAME = "name";
	static final String GENDER = "gender";
	static final String BIRTHDAY = "birthday";
	static final String DATE_TYPE = "date_type";

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		// The database is at version 1 and onUpgrade is empty, so raising the version alone leaves
		// the existing table untouched.
		helper = new SQLiteOpenHelper(getContext(), "ziwei_persons.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// KEY is NOT NULL UNIQUE, and insert depends on this to replace a duplicate person
				// instead of adding a second row.
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY
						+ " TEXT NOT NULL UNIQUE, " + NAME + " TEXT, " + GENDER + " INTEGER, " + BIRTHDAY
						+ " INTEGER, " + DATE_TYPE + " INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Without a sort order, rows come back by _id. AUTOINCREMENT makes _id grow with each
		// insert, which gives getAllPersons its insertion order.
		return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null,
				sortOrder == null ? "_id" : sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/vnd.oms.mmc.ziwei.person";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// CONFLICT_REPLACE deletes the row with the same key and inserts a new one. A re-saved
		// person therefore gets a fresh _id and moves to the end of getAllPersons.
		long id = helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return Uri.withAppendedPath(CONTENT_URI, String.valueOf(id));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return count;
	}

	/**
	 * Saves a person. gender 1 is male; time is the birth moment in millis; type is the date type
	 * (0 = entered as a solar date). Returns the person's key.
	 */
	public static String createPerson(Context context, String name, int gender, long time, int type) {
		// Orders are matched to persons by this same fingerprint, so the stored key must be
		// exactly what PersonMap returns here.
		String key = PersonMap.newInstance(name, gender, time, type, "APPID_ZIWEI").getFingerPrint();
		ContentValues values = new ContentValues();
		values.put(KEY, key);
		values.put(NAME, name);
		values.put(GENDER, gender);
		values.put(BIRTHDAY, time);
		values.put(DATE_TYPE, type);
		context.getContentResolver().insert(CONTENT_URI, values);
		return key;
	}

	public static void deletePerson(Context context, String key) {
		context.getContentResolver().delete(CONTENT_URI, KEY + "=?", new String[] { key });
	}

	/** The person with this key, or null. */
	public static PersonInfo getPerson(Context context, String key) {
		// KEY is unique, so at most one row can match.
		List<PersonInfo> persons = queryPersons(context, KEY + "=?", new String[] { key });
		return persons.isEmpty() ? null : persons.get(0);
	}

	/** All persons, in the order they were added. */
	public static List<PersonInfo> getAllPersons(Context context) {
		return queryPersons(context, null, null);
	}

	private static List<PersonInfo> queryPersons(Context context, String selection, String[] selectionArgs) {
		List<PersonInfo> persons = new ArrayList<PersonInfo>();
		// Orders are fetched once per query and then scanned again for every row.
		List<OrderMap> orders = OrderManager.getOrders(context, "APPID_ZIWEI");
		Cursor cursor = context.getContentResolver().query(CONTENT_URI, null, selection, selectionArgs, null);
		try {
			while (cursor.moveToNext()) {
				PersonInfo person = toPerson(cursor);
				addPaidCodes(person, orders);
				persons.add(person);
			}
		} finally {
			// The cursor is closed in finally, so a failure in toPerson or addPaidCodes does not
			// leave it open.
			cursor.close();
		}
		return persons;
	}

	/** Each order of the person (its fingerprint is the person's key) unlocks its product's pay keys. */
	private static void addPaidCodes(PersonInfo person, List<OrderMap> orders) {
		for (OrderMap order : orders) {
			// equals is called on the person's key, which NOT NULL guarantees, so an order without
			// a fingerprint simply fails to match.
			if (person.getKey().equals(order.getFingerPrint())) {
				// A person with several orders collects codes from all of them, so addPaid may
				// receive the same code more than once.
				for (String code : PayProductUtil.getPayCodesByProduct(order.getString("paycode"))) {
					person.addPaid(code);
				}
			}
		}
	}

	private static PersonInfo toPerson(Cursor cursor) {
		// The second and third arguments are fixed at null and false. The date type is passed
		// before the birthday, which differs from the table's column order.
		return new PersonInfo(cursor.getString(cursor.getColumnIndexOrThrow(KEY)), null, false,
				cursor.getString(cursor.getColumnIndexOrThrow(NAME)),
				cursor.getInt(cursor.getColumnIndexOrThrow(GENDER)),
				cursor.getInt(cursor.getColumnIndexOrThrow(DATE_TYPE)),
				cursor.getLong(cursor.getColumnIndexOrThrow(BIRTHDAY)));
	}
}
