package com.dradetia.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.acra.ErrorReporter;

/**
 * Manages a database shipped as an asset and copied into app storage. It also handles a
 * side-by-side upgrade file whose favorites are merged in before it replaces the live file.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String CLASSTAG = DBHelper.class.getSimpleName();

    /**
     * Also the asset name that copyDatabase() reads. Because it is static, every instance built
     * with the first two constructors shares it.
     */
    protected static String DB_NAME = "eventdata.sql";

    protected String DB_TEMP_NAME = "temp.sql";

    protected String UPGRADE_DB_NAME = "upgradedata.sql";

    public static final int DB_VERSION = 1;

    protected String mDBName, mDBPath, mUpgradeDBPath, mTempDBPath;

    protected SQLiteDatabase mDB;

    protected final Context mContext;

    public DBHelper(Context ctx) {
        super(ctx, DB_NAME, null, DB_VERSION);

        mContext = ctx;

        mDBName = DB_NAME;
        mDBPath = ctx.getDatabasePath(mDBName).getPath();

        mUpgradeDBPath = ctx.getDatabasePath(UPGRADE_DB_NAME).getPath();
        mTempDBPath = ctx.getDatabasePath(DB_TEMP_NAME).getPath();
    }

    public DBHelper(Context ctx, int version) {
        super(ctx, DB_NAME, null, version);

        mContext = ctx;

        mDBName = DB_NAME;
        mDBPath = ctx.getDatabasePath(mDBName).getPath();

        mUpgradeDBPath = ctx.getDatabasePath(UPGRADE_DB_NAME).getPath();
        mTempDBPath = ctx.getDatabasePath(DB_TEMP_NAME).getPath();
    }

    /**
     * The given name is used both for the asset lookup and for the file path; the upgrade and temp
     * paths stay fixed.
     */
    public DBHelper(Context ctx, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(ctx, name, factory, version);

        mContext = ctx;

        mDBName = name;
        mDBPath = ctx.getDatabasePath(mDBName).getPath();

        mUpgradeDBPath = ctx.getDatabasePath(UPGRADE_DB_NAME).getPath();
        mTempDBPath = ctx.getDatabasePath(DB_TEMP_NAME).getPath();
    }

    /**
     * Used if you wish to set the database version number (ensure you use the
     * constructor that accepts version number)
     */
    public void setVersion(int version) {
        // When no connection is open, a temporary one is opened and then closed, so mDB is left
        // referring to a closed database.
        if (mDB != null && mDB.isOpen()) {
            mDB.setVersion(version);
        } else {
            mDB = SQLiteDatabase.openDatabase(mDBPath, null, SQLiteDatabase.OPEN_READWRITE
                    | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            mDB.setVersion(version);
            mDB.close();
        }
    }

    /**
     * Returns the version number set for this database
     */
    public int getVersion() {
        int result = 0;

        if (mDB != null && mDB.isOpen()) {
            result = mDB.getVersion();
        } else {
            mDB = SQLiteDatabase.openDatabase(mDBPath, null, SQLiteDatabase.OPEN_READONLY
                    | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            result = mDB.getVersion();
            mDB.close();
        }

        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static String getDBName() {
        return DB_NAME;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     * */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDatabase();

        if (!dbExist) {
            // Opening through the helper creates the database file and its folder, so the copy
            // below has a place to write. It is closed first so the copy can overwrite it.
            this.getReadableDatabase().close();

            try {
                copyDatabase();
            } catch (IOException e) {
                // Wrapped in Error, so callers that catch IOException will not see a copy failure.
                throw new Error("Error copying database", e);
            }
        }
    }

    public void createSplitDataBase() throws IOException {
        boolean dbExist = checkDatabase();

        if (!dbExist) {
            this.getReadableDatabase().close();

            try {
                copySplitDatabase();
            } catch (IOException e) {
                throw new Error("Error copying database", e);
            }
        }
    }

    /*
     * Check if the database has already been created
     */
    protected boolean checkDatabase() {
        return checkDatabase(mDBPath);
    }

    /**
     * A missing file and one that fails to open both give false; the failure is only logged.
     */
    protected boolean checkDatabase(String path) {
        SQLiteDatabase checkDB = null;

        try {
            checkDB = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY
                    | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
            Log.i("dradetia", " " + CLASSTAG, e);
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null;
    }

    public boolean checkUpgradeDatabase() {
        SQLiteDatabase checkDB = null;

        try {
            checkDB = SQLiteDatabase.openDatabase(mUpgradeDBPath, null,
                    SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null;
    }

    /**
     * Type 0, 1 or 2 selects Events, Vendors or VendorItems. Only rows whose _id already exists in
     * the upgrade file get marked; other ids match no row.
     */
    public boolean doUpgradeTasks(int upgradeTaskType) {
        boolean successful = true;

        try {
            SQLiteDatabase dbFrom = SQLiteDatabase.openDatabase(mDBPath, null,
                    SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            SQLiteDatabase dbTo = SQLiteDatabase.openDatabase(mUpgradeDBPath, null,
                    SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);

            // Carry favorites saved by the user over to the upgraded database
            String selectQuery = "";
            String insertQuery = "";

            switch (upgradeTaskType) {
                case 0:
                    selectQuery = "SELECT _id FROM Events WHERE Favorite = 1";
                    insertQuery = "UPDATE Events SET Favorite = 1 WHERE _id = ?";
                    break;
                case 1:
                    selectQuery = "SELECT _id FROM Vendors WHERE Favorite = 1";
                    insertQuery = "UPDATE Vendors SET Favorite = 1 WHERE _id = ?";
                    break;
                case 2:
                    selectQuery = "SELECT _id FROM VendorItems WHERE Favorite = 1";
                    insertQuery = "UPDATE VendorItems SET Favorite = 1 WHERE _id = ?";
                    break;
                default:
                    break;
            }

            Cursor cM = dbFrom.rawQuery(selectQuery, null);

            if (cM.moveToFirst()) {
                SQLiteStatement q = dbTo.compileStatement(insertQuery);

                do {
                    q.bindLong(1, cM.getLong(cM.getColumnIndex("_id")));
                    q.execute();
                    q.clearBindings();
                } while (cM.moveToNext());

                q.close();
            }

            cM.close();
            dbFrom.close();
            dbTo.close();
        } catch (Exception e) {
            successful = false;
            e.printStackTrace();
        }

        return successful;
    }

    /**
     * Order matters. The live file is moved aside first, the upgrade file then takes its path and
     * must open, and only after that is the backup deleted. If the second rename or the check
     * fails, the old data is moved back to the live path and false is returned.
     */
    public boolean finalizeUpgrade() {
        boolean successful = false;

        try {
            File oldFile = new File(mDBPath);
            File tempFile = new File(mTempDBPath);

            if (oldFile.renameTo(tempFile)) {
                File newFile = new File(mUpgradeDBPath);
                File newerFile = new File(mDBPath);

                if (newFile.renameTo(newerFile) && checkDatabase(mDBPath)) {
                    if (tempFile.delete()) {
                        successful = true;
                    }
                } else {
                    tempFile.renameTo(oldFile);
                }
            }
        } catch (Exception e) {
            Log.e("dradetia", " " + CLASSTAG, e);
            e.printStackTrace();
        }

        return successful;
    }

    public void resetDatabase() throws IOException {
        close();

        // Removes the file by name, so the next createDataBase() copies the asset again.
        mContext.deleteDatabase(mDBName);
    }

    /*
     * Stamps the database file with DB_VERSION.
     */
    protected void versionDatabase() {
        SQLiteDatabase checkDB = null;

        try {
            checkDB = SQLiteDatabase.openDatabase(mDBPath, null, SQLiteDatabase.OPEN_READWRITE
                    | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        if (checkDB != null) {
            checkDB.setVersion(DB_VERSION);
            checkDB.close();
        }
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring bytestream.
     */
    protected void copyDatabase() throws IOException {
        Log.i("dradetia", CLASSTAG + " - Copy Database - " + mDBName);

        // Open your local db as the input stream
        InputStream iS = mContext.getAssets().open(mDBName);

        // Open the empty db as the output stream
        FileOutputStream oS = new FileOutputStream(mDBPath);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;

        while ((length = iS.read(buffer)) != -1) {
            oS.write(buffer, 0, length);
        }

        // Close the streams
        oS.flush();

        // Syncs to storage before closing so the copied file is complete on disk. A sync failure
        // is reported silently and the copy still completes.
        if (oS != null) {
            try {
                oS.getFD().sync();
            } catch (IOException e) {
                ErrorReporter.getInstance().handleSilentException(e);
            }
        }

        oS.close();

        iS.close();
    }

    protected void copySplitDatabase() throws IOException {
        AssetManager am = mContext.getAssets();

        // Open the empty db as the output stream
        FileOutputStream oS = new FileOutputStream(mDBPath);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;

        // Assemble the database from the asset files numbered in sequence
        // (1.sql, 2.sql, ...), stopping at the first one that is missing
        int i = 1;
        // Sorted because binarySearch below only gives valid results on a sorted array.
        String[] Files = am.list("");
        Arrays.sort(Files);
        // At most nine parts, 1.sql to 9.sql, are read; a 10.sql is ignored. If 1.sql is absent
        // the loop ends at once and the database file is left empty.
        while (i < 10) {
            String fn = String.format("%d.sql", i);

            if (Arrays.binarySearch(Files, fn) < 0)
                break;

            InputStream iS = am.open(fn);
            while ((length = iS.read(buffer)) != -1) {
                oS.write(buffer, 0, length);
            }

            iS.close();

            i = i + 1;
        }

        // Close the streams
        oS.flush();

        if (oS != null) {
            try {
                oS.getFD().sync();
            } catch (IOException e) {
                ErrorReporter.getInstance().handleSilentException(e);
            }
        }

        oS.close();
    }

    /**
     * Opens the database.
     * 
     * @throws SQLException
     */
    public void openDatabase() throws SQLException {
        // Open the database
        mDB = SQLiteDatabase.openDatabase(mDBPath, null, SQLiteDatabase.OPEN_READWRITE
                | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    @Override
    public synchronized void close() {
        // Only mDB.close() is guarded by this check; super.close() always runs.
        if (mDB != null)

        mDB.close();

        super.close();

    }
    
}
