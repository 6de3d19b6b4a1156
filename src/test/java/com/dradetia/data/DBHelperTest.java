/*
 * Tests DBHelper against real files in the app's database directory. It covers the asset copy and
 * its skip when a file exists, joining split asset parts, the stored version, and carrying
 * Favorite flags into an upgrade file before swapping it in. It also covers the reset that deletes
 * the live file. The helpers open files directly with SQLiteDatabase, so each check sees what is
 * on disk rather than what the helper reports.
 */
package com.dradetia.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

	private final Context mContext = RuntimeEnvironment.getApplication();

	private String path(String name) {
		return mContext.getDatabasePath(name).getPath();
	}

	/**
	 * Opens or creates the file, runs each statement and closes it, so DBHelper later sees the
	 * changes on disk.
	 */
	private static void exec(String path, String... statements) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
		for (String statement : statements) {
			db.execSQL(statement);
		}
		db.close();
	}

	/**
	 * Returns the first column of each row as space-separated numbers, for example 1 2 4, or an
	 * empty string when no row matches.
	 */
	private static String ids(String path, String query) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery(query, null);
		StringBuilder ids = new StringBuilder();
		while (c.moveToNext()) {
			ids.append(c.getLong(0)).append(' ');
		}
		c.close();
		db.close();
		return ids.toString().trim();
	}

	@Test
	public void createDataBaseCopiesTheAssetOnceAndKeepsAnExistingOne() throws Exception {
		String live = path(DBHelper.getDBName());
		new DBHelper(mContext).createDataBase();
		assertArrayEquals(mContext.getAssets().open("eventdata.sql").readAllBytes(), Files.readAllBytes(Paths.get(live)));

		exec(live, "INSERT INTO Ads (_id, URL) VALUES (5, 'http://localhost/')");
		// A second create leaves the existing file alone: row 5 survives instead of being replaced
		// by the asset copy, whose Ads table is empty.
		new DBHelper(mContext).createDataBase();
		assertEquals("5", ids(live, "SELECT _id FROM Ads"));
	}

	@Test
	public void createSplitDataBaseJoinsTheNumberedPartsInOrder() throws Exception {
		// Writes split.sql by joining numbered asset parts in order; the result equals the single
		// asset byte for byte.
		new DBHelper(mContext, "split.sql", null, 1).createSplitDataBase();
		assertArrayEquals(mContext.getAssets().open("eventdata.sql").readAllBytes(), Files.readAllBytes(Paths.get(path("split.sql"))));
		assertEquals("", ids(path("split.sql"), "SELECT _id FROM VendorItems"));
	}

	@Test
	public void setVersionWritesWhatGetVersionReads() throws Exception {
		DBHelper helper = new DBHelper(mContext);
		helper.createDataBase();
		// A freshly copied file reads version 0.
		assertEquals(0, helper.getVersion());
		helper.setVersion(7);
		// A new helper reads 7, so setVersion stores the version in the file and not only in the
		// helper object.
		assertEquals(7, new DBHelper(mContext).getVersion());
		helper.openDatabase();
		// Setting the version also works while the helper holds the database open.
		helper.setVersion(8);
		assertEquals(8, helper.getVersion());
		helper.close();
	}

	@Test
	public void upgradeCarriesFavouritesOverAndReplacesTheLiveFile() throws Exception {
		DBHelper helper = new DBHelper(mContext);
		helper.createDataBase();
		String live = path(DBHelper.getDBName());
		String upgrade = path("upgradedata.sql");
		String[] tables = { "Events", "Vendors", "VendorItems" };
		for (int type = 0; type < tables.length; type++) {
			// Each round starts from a fresh copy, so only the table under test has Favorite rows.
			helper.resetDatabase();
			helper.createDataBase();
			exec(live, "INSERT INTO " + tables[type] + " (_id, Favorite) VALUES (1, 1), (2, 0), (3, 1)");
			new File(upgrade).delete();
			exec(upgrade, "CREATE TABLE " + tables[type] + " (_id INTEGER PRIMARY KEY, Favorite INTEGER DEFAULT 0)",
					"INSERT INTO " + tables[type] + " (_id) VALUES (1), (2), (4)");

			// Favourites are copied for the table at index type: of rows 1 and 3, only 1 exists in
			// the upgrade file, so only row 1 comes out as Favorite there.
			assertTrue(helper.doUpgradeTasks(type));
			assertEquals("1", ids(upgrade, "SELECT _id FROM " + tables[type] + " WHERE Favorite = 1"));
		}

		// finalizeUpgrade moves the upgrade file over the live one: VendorItems then holds the
		// upgrade's rows 1 2 4, and the upgrade file is gone.
		assertTrue(helper.finalizeUpgrade());
		assertEquals("1 2 4", ids(live, "SELECT _id FROM VendorItems"));
		assertFalse(new File(upgrade).exists());

		// With no upgrade file left, a second finalize returns false and leaves the live data as
		// it was.
		assertFalse(helper.finalizeUpgrade());
		assertEquals("1 2 4", ids(live, "SELECT _id FROM VendorItems"));
	}

	@Test
	public void resetDatabaseLetsTheNextCreateCopyTheAssetAgain() throws Exception {
		DBHelper helper = new DBHelper(mContext);
		helper.createDataBase();
		helper.openDatabase();
		String live = path(DBHelper.getDBName());
		exec(live, "INSERT INTO Ads (_id) VALUES (9)");

		// Called while the helper holds the database open, and the live file must still be
		// deleted.
		helper.resetDatabase();
		assertFalse(new File(live).exists());
		helper.createDataBase();
		// The recopied asset has an empty Ads table, so row 9 is gone.
		assertEquals("", ids(live, "SELECT _id FROM Ads"));
	}

}
