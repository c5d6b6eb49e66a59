/*
 * Stores sales, points and saved meters in one SQLite database and exposes them through content
 * URIs. A static UriMatcher maps each table path and its table/<id> form to a code. Query, update
 * and delete first narrow the caller's where clause to the row id for single-row URIs, then use
 * the code only to pick the table; insert accepts only table URIs. Every write notifies observers
 * through the content resolver, and query registers its cursor for the requested URI so it can
 * reload after such changes.
 */
package com.evronix.ceven;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class DataProvider extends ContentProvider {
    /**
     * Match codes come in pairs per table: odd for the whole table, even for one row by id.
     */
    private static final int SALES_ALLROWS = 1;
    private static final int SALES_SINGLE_ROW = 2;
    private static final int POINTS_ALLROWS = 3;
    private static final int POINTS_SINGLE_ROW = 4;
    private static final int METERS_ALLROWS = 5;
    private static final int METERS_SINGLE_ROW = 6;


    private static final UriMatcher uriMatcher;

    public static final Uri CONTENT_URI_SALES = Uri.parse("content://com.evronix.ceven.provider/sales");
    public static final Uri CONTENT_URI_POINTS = Uri.parse("content://com.evronix.ceven.provider/points");
    public static final Uri CONTENT_URI_METERS = Uri.parse("content://com.evronix.ceven.provider/meters");

    public static final String COL_ID = "_id";
    public static final String COL_SALES_AMOUNT = "amount";
    public static final String COL_SALES_METERNO = "meterno";
    public static final String COL_SALES_TIME = "sale_time";
    public static final String COL_POINTS_EARNED = "pointssum";
    public static final String COL_METERS_NAME = "customername";
    /**
     * Sales and meters both use a column called meterno, each in its own table.
     */
    public static final String COL_METERS_METERNO = "meterno";
    public static final String COL_METERS_USERNAME = "customerusername";
    public static final String TABLE_SALES = "sales";
    public static final String TABLE_POINTS = "points";
    public static final String TABLE_METERS = "meters";



    static {

        // NO_MATCH makes unknown URIs return -1, which every switch below rejects with
        // IllegalArgumentException.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.evronix.ceven.provider", "sales", SALES_ALLROWS);
        uriMatcher.addURI("com.evronix.ceven.provider", "sales/#", SALES_SINGLE_ROW);
        uriMatcher.addURI("com.evronix.ceven.provider", "points", POINTS_ALLROWS);
        uriMatcher.addURI("com.evronix.ceven.provider", "points/#", POINTS_SINGLE_ROW);
        uriMatcher.addURI("com.evronix.ceven.provider", "meters", METERS_ALLROWS);
        // The # segment matches digits only, so meters/7 gives METERS_SINGLE_ROW but meters/abc
        // matches nothing.
        uriMatcher.addURI("com.evronix.ceven.provider", "meters/#", METERS_SINGLE_ROW);
    }

    /**
     * Created in onCreate and shared by all calls; the helper opens the database lazily on the
     * first read or write.
     */
    private DbHelper dbHelper;


    //On creation
    @Override
    public boolean onCreate() {
        dbHelper = new DbHelper(getContext());
        return true;

    }
    //Select Query
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sort) {

        Cursor c = null;
        //open the db
        SQLiteDatabase db =dbHelper.getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // Id filtering is applied before the URI is matched; an unsupported URI still throws in
        // the switch below.
        selection = rowWhere(uri, selection);
        selectionArgs = rowWhereArgs(uri, selectionArgs);
        //querry the table
        switch (uriMatcher.match(uri)) {
            case SALES_ALLROWS:
                qb.setTables(TABLE_SALES);
                break;
            // Both forms of a table pick the same table, because the row restriction is already in
            // selection.
            case SALES_SINGLE_ROW:
                qb.setTables(TABLE_SALES);
                break;
            case POINTS_ALLROWS:
                qb.setTables(TABLE_POINTS);
                break;
            case POINTS_SINGLE_ROW:
                qb.setTables(TABLE_POINTS);
                break;
            case METERS_ALLROWS:
                qb.setTables(TABLE_METERS);
                break;
            case METERS_SINGLE_ROW:
                qb.setTables(TABLE_METERS);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        c = qb.query(db, projection, selection, selectionArgs, null, null,
                sort);
        // Ties the cursor to the requested URI so notifyChange calls from the write methods can
        // tell it to requery.
        c.setNotificationUri(this.getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {

        return null;
    }

    //inserting to db
    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // id keeps -1 only until insertOrThrow runs, which throws on failure instead of returning
        // -1, so the appended id is a real row id.
        long id = -1;
        Uri insertUri = null;
        //open db
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only whole-table URIs are accepted; a row form such as meters/5 throws, since the
        // database assigns the row id.
        switch (uriMatcher.match(uri)) {
            case SALES_ALLROWS:
                id = db.insertOrThrow(TABLE_SALES, null, values);
                break;
            case POINTS_ALLROWS:
                id = db.insertOrThrow(TABLE_POINTS, null, values);
                break;
            case METERS_ALLROWS:
                id = db.insertOrThrow(TABLE_METERS, null, values);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        // The new row's URI, e.g. id 12 on the meters URI gives meters/12, is both returned and
        // used for the change notification.
        insertUri = ContentUris.withAppendedId(uri, id);
        this.getContext().getContentResolver()
                .notifyChange(insertUri, null);
        return insertUri;
    }
    //Delete from db
    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        // With a null where on a table URI every row of that table is deleted; on a row URI only
        // the id clause remains.
        int count = 0;
        where = rowWhere(uri, where);
        whereArgs = rowWhereArgs(uri, whereArgs);
        //open db
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case SALES_ALLROWS:
                count = db.delete(TABLE_SALES, where, whereArgs);
                break;

            case SALES_SINGLE_ROW:
                count = db.delete(TABLE_SALES, where, whereArgs);
                break;
            case POINTS_ALLROWS:
                count = db.delete(TABLE_POINTS, where, whereArgs);
                break;
            case POINTS_SINGLE_ROW:
                count = db.delete(TABLE_POINTS, where, whereArgs);
                break;
            case METERS_ALLROWS:
                count = db.delete(TABLE_METERS, where, whereArgs);
                break;
            case METERS_SINGLE_ROW:
                count = db.delete(TABLE_METERS, where, whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        // The notification is sent for the URI the caller used, so a delete through meters/7
        // notifies meters/7 rather than meters.
        this.getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }
    //Update db
    @Override
    public int update(Uri uri, ContentValues values, String where,
                      String[] whereArgs) {

        int count = 0;
        // The result is the number of rows changed, zero when the where clause matches nothing.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        where = rowWhere(uri, where);
        whereArgs = rowWhereArgs(uri, whereArgs);
        switch (uriMatcher.match(uri)) {

            case SALES_ALLROWS:
                count = db.update(TABLE_SALES, values, where, whereArgs);
                break;
            case SALES_SINGLE_ROW:
                count = db.update(TABLE_SALES, values, where, whereArgs);
                break;
            case POINTS_ALLROWS:
                count = db.update(TABLE_POINTS, values, where, whereArgs);
                break;
            case POINTS_SINGLE_ROW:
                count = db.update(TABLE_POINTS, values, where, whereArgs);
                break;
            case METERS_ALLROWS:
                count = db.update(TABLE_METERS, values, where, whereArgs);
                break;
            case METERS_SINGLE_ROW:
                count = db.update(TABLE_METERS, values, where, whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        this.getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    //A single-row address (table/#) adds its row id to the where clause
    private static String rowWhere(Uri uri, String where) {
        // Example: meters/7 with where meterno=? becomes (meterno=?) AND (_id=?), and with a null
        // or empty where just _id=?; a URI with only the table segment leaves where untouched.
        return uri.getPathSegments().size() > 1 ? DatabaseUtils.concatenateWhere(where, COL_ID + "=?") : where;
    }

    //and to the where arguments
    private static String[] rowWhereArgs(Uri uri, String[] whereArgs) {
        // The id is appended after the caller's args so it fills the last ?: args ["123"] on
        // meters/7 become ["123", "7"], and null args become ["7"].
        return uri.getPathSegments().size() > 1
                ? DatabaseUtils.appendSelectionArgs(whereArgs, new String[]{uri.getLastPathSegment()}) : whereArgs;
    }

    //    Creates the tables of the database.
    private static class DbHelper extends SQLiteOpenHelper {

        /**
         * SQLiteOpenHelper calls onCreate only when this database file does not exist yet, and
         * onUpgrade only when this version rises above the stored one.
         */
        private static final int DATABASE_VERSION = 1;
        private static final String DATABASE_NAME = "patapawafinal.db";

        public DbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // sale_time defaults to SQLite's CURRENT_TIMESTAMP, UTC text in YYYY-MM-DD HH:MM:SS
            // form, when an insert leaves it out; amounts and meter numbers are kept as text.
            db.execSQL("create table " + TABLE_SALES + " ("
                    + COL_ID + " integer primary key autoincrement, "
                    + COL_SALES_AMOUNT + " text, "
                    + COL_SALES_METERNO + " text,"
                    + COL_SALES_TIME + " DATETIME DEFAULT CURRENT_TIMESTAMP "
                    + ");");
            db.execSQL("create table " + TABLE_POINTS + "("
                    + COL_ID + " integer primary key autoincrement, "
                    + COL_POINTS_EARNED + " text"
                    + ");");
            // Holds the meter number, username and server-supplied customer name that AddMeter's
            // SAVE action inserts; no unique constraint is declared, so saving the same meter
            // again adds another row.
            db.execSQL("create table " + TABLE_METERS + " ("
                    + COL_ID + " integer primary key autoincrement, "
                    + COL_METERS_METERNO + " text, "
                    + COL_METERS_USERNAME + " text, "
                    + COL_METERS_NAME + " text"
                    + ");");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
