/*
 * Exposes one stored points value through a content provider backed by the GoodiaPointsSQLite
 * table. query returns the value column of the single row whose key column equals "goodiapoints".
 * update reads an encoded string from the caller's values, decodes it with GoodiaPointsCrypto
 * using appName, parses it as an integer, clamps it to 0..9999 and writes it back to that same
 * row. Both calls share the helper created in onCreate. delete, insert and getType do nothing.
 */
package com.ralvevia.GoodiaPoints;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class GoodiaPointsProvider extends ContentProvider {
	private String TAG = "GoodiaPointsProvider";
	private static final String authority = "jp.co.goodia.BlancoJump.GoodiaPoints.provider";
	private static final String uri = "content://" +authority+"/"+ GoodiaPointsSQLite.TABLE_GOODIAPOINTS;
	public static final Uri CONTENT_URI = Uri.parse(uri);
	
	public static final String SELECTION = null;
	public static final String[] SELECTION_ARGS = null;
	public static final String SORT_ORDER = null;
	private static final String appName = "BlancoJump";


	/**
	 * Code the matcher returns for the table path; query and update proceed only when the match
	 * equals it.
	 */
	private static int  GOODIAPOINT_ID = 1;
	private static final UriMatcher uriMatcher;

	private GoodiaPointsSQLite db = null;

	static{
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Any other URI matches NO_MATCH, so query returns null and update returns 0.
		uriMatcher.addURI(authority, GoodiaPointsSQLite.TABLE_GOODIAPOINTS, GOODIAPOINT_ID);

	}
	@Override
	public boolean onCreate() {
		Log.v(TAG,"onCreate");
		// The helper opens nothing here; the first getWritableDatabase call in query or update
		// creates the file and runs the helper's onCreate.
		db = new GoodiaPointsSQLite(getContext());
		return true;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Log.v(TAG,"delete()");

		// Returns 0 for every URI, so no row is removed through the provider.
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		Log.v(TAG,"getType()");

		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Log.v(TAG,"insert()");

		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		Log.v(TAG,"query()");
		Cursor c = null;

		if (uriMatcher.match(uri)==GOODIAPOINT_ID) {
			// Builds key='goodiapoints' from constants. The caller's projection, selection,
			// arguments and sort order are ignored.
			String where = GoodiaPointsSQLite.KEY_ID_GOODIAPOINTS + "='" + GoodiaPointsSQLite.KEY_GOODIAPOINTS+"'";
			c=db.getWritableDatabase().query(
					GoodiaPointsSQLite.TABLE_GOODIAPOINTS,
					GoodiaPointsSQLite.PROJECTION_GOODIAPOINTS ,
					where, 
					null, null, null, null);
		}
		// Null when the URI does not match.
		return c;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		Log.v(TAG,"update()");
		
		int count = 0;
		// Reads the entry stored under "value" (PROJECTION_GOODIAPOINTS[0]). Decoding and parsing
		// happen before the URI check, so even a non-matching URI needs a decodable value.
		String decoded = GoodiaPointsCrypto.decode(appName,values.getAsString(GoodiaPointsSQLite.PROJECTION_GOODIAPOINTS[0]));
		// A decoded string that is not a base-10 integer makes parseInt throw
		// NumberFormatException before anything is written.
		int points = Integer.parseInt(decoded);
		// For example, 12000 becomes 9999, -5 becomes 0 and 350 stays 350.
		points = limitedGoodiaPoints(points);

		// A fresh ContentValues is used, so any other keys the caller passed are dropped.
		ContentValues finalValues = new ContentValues();
		finalValues.put(GoodiaPointsSQLite.PROJECTION_GOODIAPOINTS[0],""+points);
		
		if (uriMatcher.match(uri)==GOODIAPOINT_ID) {
			String where = GoodiaPointsSQLite.KEY_ID_GOODIAPOINTS + "='" + GoodiaPointsSQLite.KEY_GOODIAPOINTS+"'";
			count = db.getWritableDatabase().update(
					GoodiaPointsSQLite.TABLE_GOODIAPOINTS,
					finalValues, 
					where, 
					null);
		}
		// 1 when the seeded row is updated, 0 when the URI does not match.
		return count;
	}

	// Clamps the points to the range 0..9999
	private int limitedGoodiaPoints(int points) {

		if ( points >= 9999 ) {
			points = 9999;
		} else if ( points <= 0 ) {
			points = 0;
		}

		return points;
	}
}
