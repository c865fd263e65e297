/*
 * Creates and versions goodiapoints.db, which holds one table seeded with a single points row. It
 * also publishes the table, column and key names that the provider uses to build its projection
 * and where clause. The provider's first getWritableDatabase call triggers onCreate, so the seed
 * row exists before any query or update.
 */
package com.ralvevia.GoodiaPoints;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

public class GoodiaPointsSQLite extends SQLiteOpenHelper {
	

	/**
	 * Only INTEGER PRIMARY KEY aliases the rowid, so this INT column is not filled automatically;
	 * the seed insert gives no _id.
	 */
	private static final String CREATE_TABLE_GOODIAPOINTS = 
		"CREATE TABLE goodiapoints (_id INT PRIMARY KEY, key TEXT, value INT)";
	/**
	 * The text '0' goes into an INT column, so SQLite's type affinity stores it as integer 0.
	 */
	private static final String INTIALIZE_GOODIAPOINTS = 
		"INSERT INTO goodiapoints ( key,value) VALUES ('goodiapoints','0') ";
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "goodiapoints.db";
	public static final String TABLE_GOODIAPOINTS = "goodiapoints";

	/**
	 * Key value of the seeded row. KEY_ID_GOODIAPOINTS names the column holding it, the same name
	 * as COL_KEY.
	 */
	public static final String KEY_GOODIAPOINTS = "goodiapoints";
	public static final String KEY_ID_GOODIAPOINTS = "key";
	/**
	 * Holds only "value". The provider also uses element 0 as the ContentValues key in update.
	 */
	public static final String[] PROJECTION_GOODIAPOINTS = new String[]{
		GoodiaPointsColums.COL_VALUE };
	
	public GoodiaPointsSQLite(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		Log.d("CONTENT_PROVIDER","GoodiaPointsSQLite()");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("CONTENT_PROVIDER","onCreate()");
		// Runs only when the database file does not yet exist; creation and seeding then happen
		// once.
		db.execSQL(CREATE_TABLE_GOODIAPOINTS);
		db.execSQL(INTIALIZE_GOODIAPOINTS);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Logs the versions and leaves the schema as it is.
		Log.d("CONTENT_PROVIDER","onUpgrade():"+oldVersion+":"+newVersion);
		
	}

	/**
	 * BaseColumns adds the _ID ("_id") and _COUNT names. The private constructor keeps this a
	 * holder of constants.
	 */
	public static final class GoodiaPointsColums implements BaseColumns {
		private GoodiaPointsColums() {}
		public static final String COL_KEY   = "key";
		public static final String COL_VALUE = "value";
	}
	
}
