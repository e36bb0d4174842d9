/*
 * Stores ItemRecent pairs in a single SQLite table and returns them as new ItemRecent objects.
 * Rows get an autoincrement id, and getAllData sorts on it, so the list comes back in insertion
 * order.
 */
package com.beldano.designsaree2018.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beldano.designsaree2018.models.ItemRecent;

import java.util.ArrayList;
import java.util.List;

/**
 * Local table of wallpapers: (category name, image file name), read back in insertion order.
 */
public class DatabaseHandlerLatest extends SQLiteOpenHelper {

	/**
	 * Raising this runs onUpgrade, which drops the table and every stored row before recreating
	 * it.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "latest";
	private static final String TABLE_NAME = "latest";
	private static final String KEY_ID = "id";
	private static final String KEY_CATEGORY_NAME = "category_name";
	private static final String KEY_IMAGE = "image";

	public DatabaseHandlerLatest(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_CATEGORY_NAME + " TEXT, "
				+ KEY_IMAGE + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	/**
	 * No uniqueness check: adding the same item twice stores two rows.
	 */
	public void AddtoFavoriteLatest(ItemRecent itemRecent) {
		ContentValues values = new ContentValues();
		values.put(KEY_CATEGORY_NAME, itemRecent.getCategoryName());
		values.put(KEY_IMAGE, itemRecent.getImageurl());
		getWritableDatabase().insert(TABLE_NAME, null, values);
	}

	public List<ItemRecent> getAllData() {
		List<ItemRecent> list = new ArrayList<ItemRecent>();
		Cursor cursor = getReadableDatabase().query(TABLE_NAME,
				new String[] { KEY_CATEGORY_NAME, KEY_IMAGE }, null, null, null, null, KEY_ID);
		try {
			while (cursor.moveToNext()) {
				// Column indexes follow the projection above: 0 is the category name, 1 the image.
				list.add(new ItemRecent(cursor.getString(0), cursor.getString(1)));
			}
		} finally {
			// Closed in finally so the cursor is released even if reading a row throws.
			cursor.close();
		}
		return list;
	}

	public void deleteAll() {
		// A null where clause removes every row; the table itself stays.
		getWritableDatabase().delete(TABLE_NAME, null, null);
	}
}
