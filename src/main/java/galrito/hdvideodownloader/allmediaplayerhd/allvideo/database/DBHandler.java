package galrito.hdvideodownloader.allmediaplayerhd.allvideo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;

import java.util.ArrayList;

/**
 * Keeps one row per video in the mycourses table. PATH is UNIQUE, so adding a path that is already
 * stored replaces that row instead of duplicating it. SQLite's REPLACE deletes the old row and
 * inserts a new one, so the row gets a new id.
 */
public class DBHandler extends SQLiteOpenHelper {

    // below variable is for our database name.
    private static final String DB_NAME = "coursedb";

    // below int is our database version
    private static final int DB_VERSION = 1;

    // below variable is for our table name.
    private static final String TABLE_NAME = "mycourses";

    // below variable is for our id column.
    private static final String ID_COL = "id";

    // below variable is for our video path column
    private static final String PATH = "path";

    // below variables are for the remaining video columns.
    private static final String THUMB = "thumb";
    private static final String TITLE = "title";
    private static final String SIZE = "SIZE";
    private static final String DATE = "DATE";
    private static final String DURATION = "duration";
    private static final String BUCKETNAME = "BUCKETNAME";

    // creating a constructor for our database handler.
    public DBHandler(Context context) {
        // Raising DB_VERSION runs onUpgrade on the next open, and that drops every stored row.
        super(context, DB_NAME, null, DB_VERSION);
    }

    // below method is for creating a database by running a sqlite query
    @Override
    public void onCreate(SQLiteDatabase db) {
        // on below line we are creating
        // an sqlite query and we are
        // setting our column names
        // along with their data types.
        String query = "CREATE TABLE " + TABLE_NAME + " (" + ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, " + PATH + " TEXT UNIQUE,"
                + THUMB + " TEXT," + TITLE + " TEXT," + SIZE + " TEXT," + DATE + " TEXT," +
                DURATION + " TEXT," + BUCKETNAME + " TEXT)";

        // at last we are calling a exec sql
        // method to execute above sql query
        db.execSQL(query);
    }

    // this method is use to add a favourite video to our sqlite database.
    public void addFavourite(String path, String thumb, String title,
                             String duration, String size, String date, String bucketname) {

        // on below line we are creating a variable for
        // our sqlite database and calling writable method
        // as we are writing data in our database.
        SQLiteDatabase db = this.getWritableDatabase();

        // on below line we are creating a
        // variable for content values.
        ContentValues values = new ContentValues();

        // on below line we are passing all values
        // along with its key and value pair.
        values.put(PATH, path);
        values.put(THUMB, thumb);
        values.put(TITLE, title);
        // The parameters take duration before size, which differs from the table's column order.
        // ContentValues matches values by column name, so the order of these puts does not matter.
        values.put(DURATION, duration);
        values.put(SIZE, size);
        values.put(DATE, date);
        values.put(BUCKETNAME, bucketname);

        // after adding all values we are passing
        // content values to our table, replacing a row with the same path.
        db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);

        // at last we are closing our
        // database after adding database.
        db.close();
    }

    // we have created a new method for reading all the favourite videos.
    public ArrayList<Model_Video> getAllFavourites() {

        // An empty table yields an empty list, never null.
        ArrayList<Model_Video> modelClassArrayList = new ArrayList<>();
        // on below line we are getting the database to read from.
        SQLiteDatabase db = this.getWritableDatabase();

        // on below line we are creating a cursor with query to read data from database.
        Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_NAME, null);

        // moving our cursor to first position.
        if (cursor.moveToFirst()) {
            // The loop is entered only after moveToFirst succeeds, so an empty cursor adds
            // nothing.
            do {

                // on below line we are adding the data from cursor to our array list.
                Model_Video videoModel = new Model_Video();
                // SELECT * returns columns in CREATE TABLE order: 0 id, 1 path, 2 thumb, 3 title,
                // 4 SIZE, 5 DATE, 6 duration, 7 BUCKETNAME. Adding or reordering columns shifts
                // these indexes. Index 0, the id, is never read.
                videoModel.setStr_path(cursor.getString(1));
                videoModel.setStr_thumb(cursor.getString(2));
                videoModel.setStr_title(cursor.getString(3));
                videoModel.setStr_size(cursor.getString(4));
                videoModel.setStr_date(cursor.getString(5));
                videoModel.setStr_duration(cursor.getString(6));
                videoModel.setSetStr_bucketname(cursor.getString(7));
                modelClassArrayList.add(videoModel);
            } while (cursor.moveToNext());
            // moving our cursor to next.
        }

        // at last closing our cursor
        // and returning our array list.
        cursor.close();

        return modelClassArrayList;
    }

    // below is the method for deleting a favourite video.
    public void deleteFavourite(String path) {

        // on below line we are creating
        // a variable to write our database.
        SQLiteDatabase db = this.getWritableDatabase();

        // on below line we are calling a method to delete the
        // video and we are comparing it with its path.
        db.delete(TABLE_NAME, "path=?", new String[]{path});
        db.close();
    }

    // this method drops the table and creates it again on upgrade.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no migration step, so every upgrade discards all saved rows and recreates an
        // empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
