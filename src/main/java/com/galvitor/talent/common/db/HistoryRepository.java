package com.galvitor.talent.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.base.util.time.DateTime;
import com.galvitor.talent.calc.touch.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The touch calculator's history, kept in a SQLite table. Lists come back newest first, and each
 * call returns a new list that the caller may change.
 */
public class HistoryRepository {

	private static final String DATABASE_NAME = "touch_calc_history.db";
	private static final int DATABASE_VERSION = 1;

	private static final String TABLE = "history";
	private static final String COLUMN_ID = "id";
	private static final String COLUMN_EXPRESSION = "expression";
	private static final String COLUMN_RESULT = "result";
	private static final String COLUMN_DESCRIPTION = "description";
	private static final String COLUMN_CREATE_TIME = "create_time";
	private static final String COLUMN_UPDATE_TIME = "update_time";

	private static final String SQL_CREATE = "CREATE TABLE " + TABLE + " ("
			+ COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ COLUMN_EXPRESSION + " TEXT NOT NULL, "
			+ COLUMN_RESULT + " TEXT NOT NULL, "
			+ COLUMN_DESCRIPTION + " TEXT, "
			+ COLUMN_CREATE_TIME + " INTEGER NOT NULL, "
			+ COLUMN_UPDATE_TIME + " INTEGER NOT NULL)";

	private static final String ORDER_NEWEST_FIRST = COLUMN_CREATE_TIME + " DESC, " + COLUMN_ID + " DESC";

	private static HistoryRepository instance;

	private final SQLiteOpenHelper helper;

	private HistoryRepository(Context context) {
		helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL(SQL_CREATE);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public static synchronized HistoryRepository getInstance() {
		if (instance == null) {
			instance = new HistoryRepository(CalcTalentApp.getContext());
		}
		return instance;
	}

	public List<HistoryItem> loadAll() {
		return query(null, null);
	}

	/**
	 * Items created at or after the given time.
	 */
	public List<HistoryItem> loadSince(long timeMillis) {
		return query(COLUMN_CREATE_TIME + " >= ?", new String[] { String.valueOf(timeMillis) });
	}

	/**
	 * Inserts the item and gives it its new id.
	 */
	public void save(HistoryItem item) {
		long id = helper.getWritableDatabase().insert(TABLE, null, toValues(item));
		item.setId((int) id);
	}

	/**
	 * Writes the item's description and times back to its row.
	 */
	public void update(HistoryItem item) {
		helper.getWritableDatabase().update(TABLE, toValues(item), COLUMN_ID + " = ?",
				new String[] { String.valueOf(item.getId()) });
	}

	public void delete(HistoryItem item) {
		helper.getWritableDatabase().delete(TABLE, COLUMN_ID + " = ?", new String[] { String.valueOf(item.getId()) });
	}

	public void deleteSince(long timeMillis) {
		helper.getWritableDatabase().delete(TABLE, COLUMN_CREATE_TIME + " >= ?",
				new String[] { String.valueOf(timeMillis) });
	}

	public void deleteAll() {
		helper.getWritableDatabase().delete(TABLE, null, null);
	}

	private List<HistoryItem> query(String selection, String[] args) {
		List<HistoryItem> items = new ArrayList<HistoryItem>();
		Cursor cursor = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null, ORDER_NEWEST_FIRST);
		try {
			while (cursor.moveToNext()) {
				HistoryItem item = new HistoryItem();
				item.setId(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID)));
				item.setExpression(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_EXPRESSION)));
				item.setResult(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_RESULT)));
				item.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DESCRIPTION)));
				item.setCreateTime(new DateTime(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_CREATE_TIME))));
				item.setUpdateTime(new DateTime(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_UPDATE_TIME))));
				items.add(item);
			}
		} finally {
			cursor.close();
		}
		return items;
	}

	private ContentValues toValues(HistoryItem item) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_EXPRESSION, item.getExpression());
		values.put(COLUMN_RESULT, item.getResult());
		values.put(COLUMN_DESCRIPTION, item.getDescription());
		values.put(COLUMN_CREATE_TIME, item.getCreateTime().getTime());
		values.put(COLUMN_UPDATE_TIME, item.getUpdateTime().getTime());
		return values;
	}
}
