/*
 * Answers content queries for the Ads table only. onCreate registers one route under the
 * package-name authority, and query checks each URI against it. openDatabase then copies and opens
 * the helper's database the first time a query needs it, or again after it was closed. The
 * helper's mDB field is the state they share; it is read and reopened under the provider's lock.
 */
package com.dradetia.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.dradetia.ContentConstants;

import java.io.IOException;

/**
 * Serves the app's data under its package name as authority, from the database that DBHelper
 * copies from assets. Only the ads route has a caller.
 */
public class EventProvider extends ContentProvider {

	private UriMatcher mUriMatcher;
	private DBHelper mDBHelper;

	@Override
	public boolean onCreate() {
		mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		mUriMatcher.addURI(getContext().getPackageName(), ContentConstants.ADS_PATH, ContentConstants.ADS);
		mDBHelper = new DBHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Any URI but the registered ads path throws here, so no unmatched request ever reaches
		// the database.
		if (mUriMatcher.match(uri) != ContentConstants.ADS) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return openDatabase().query("Ads", projection, selection, selectionArgs, null, null, sortOrder);
	}

	/**
	 * Synchronized so two concurrent queries cannot both find mDB closed and then both copy or
	 * open the file.
	 */
	private synchronized SQLiteDatabase openDatabase() {
		if (mDBHelper.mDB == null || !mDBHelper.mDB.isOpen()) {
			try {
				mDBHelper.createDataBase();
			} catch (IOException e) {
				throw new SQLException("Error creating database", e);
			}
			mDBHelper.openDatabase();
		}
		return mDBHelper.mDB;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

}
