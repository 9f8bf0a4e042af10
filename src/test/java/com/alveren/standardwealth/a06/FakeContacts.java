package com.alveren.standardwealth.a06;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

/** The phone's contacts provider for a run: the phone numbers given, as name, number, sort key. */
public class FakeContacts extends ContentProvider {

	static String[][] phones = {};

	static void install(String[]... entries) {
		phones = entries;
		org.robolectric.Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		MatrixCursor c = new MatrixCursor(projection);
		for (int i = 0; i < phones.length; i++) {
			Object[] row = new Object[projection.length];
			for (int j = 0; j < projection.length; j++)
				row[j] = "display_name".equals(projection[j]) ? phones[i][0] : "data1".equals(projection[j]) ? phones[i][1]
						: "sort_key".equals(projection[j]) ? phones[i][2] : String.valueOf(i + 1);
			c.addRow(row);
		}
		return c;
	}

	public boolean onCreate() {
		return true;
	}

	public String getType(Uri uri) {
		return null;
	}

	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
