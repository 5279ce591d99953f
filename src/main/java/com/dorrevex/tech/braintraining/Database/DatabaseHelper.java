/*
 * Stores per-game progress in a local SQLite database, with one row per game name holding a level,
 * a total progress value and a medal count. onCreate builds the Progress table and seeds five
 * games at level 1 with zero totals. Callers then read single values by name and overwrite them
 * with updateProgress, as DialogAdapter does when a sequence is finished. Changing the version
 * drops the table and reseeds it, so saved progress goes back to the defaults.
 */
package com.dorrevex.tech.braintraining.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "brain_training";
    /**
     * Raising this number makes the framework call onUpgrade on the next open, which wipes saved
     * progress.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Full Body exercise table
     */
    public static final String TABLE_FULL_BODY_EXERCISES = "full_body_exercise";
    public static final String FBE_ID = "id";
    public static final String FBE_Exercise_NAME = "Exercise_name";
    public static final String FBE_Exercise_TYPE = "Exercise_type";
    public static final String FBE_TYPE_VALUE = "Exerciser_type_value";
    public static final String FBE_Exercise_Path = "Exercise_path";
    public static final String FBE_Exercise_Day = "Exercise_day";
    public static final String FBE_EXERCISE_FILES_COUNT = "Exercise_count";

    /**
     * Progress Table
     */

    public static final String TABLE_PROGRESS = "Progress";
    public static final String COL_ID = "id";
    public static final String COL_GAME_NAME = "game_name";
    public static final String COL_PROGRESS = "progress";
    public static final String COL_TOTAL_PROGRESS = "total_progress";
    public static final String COL_TOTAL_MEDAL = "total_medal";


    /**
     * The id column autoincrements, but game_name has no unique constraint, so one row per name
     * depends on each name being seeded once.
     */
    public static final String CREATE_PROGRESS_TABLE = "CREATE TABLE " +
            TABLE_PROGRESS + "(" +  COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," +
            COL_GAME_NAME + " TEXT, " + COL_PROGRESS +
            " INTEGER,"+COL_TOTAL_PROGRESS+ " INTEGER," +COL_TOTAL_MEDAL+" INTEGER)";

    public static final String CREATE_EXERCISE_TABLE = "CREATE TABLE " +
            TABLE_FULL_BODY_EXERCISES + "(" +  FBE_ID +
            " INTEGER PRIMARY KEY AUTOINCREMENT," + FBE_Exercise_NAME +
            " TEXT, " + FBE_Exercise_TYPE + " TEXT, " + FBE_TYPE_VALUE +
            " INTEGER, " + FBE_Exercise_Path + " TEXT, " + FBE_Exercise_Day +
            " INTEGER, " + FBE_EXERCISE_FILES_COUNT  + " INTEGER )";

    public DatabaseHelper(@Nullable Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_PROGRESS_TABLE);
        // Seeding runs only when the database file is first created; a game added here later
        // reaches existing installs only through an upgrade.
        addProgressDefault(sqLiteDatabase,"gameLeftRight",1,0,0);
        addProgressDefault(sqLiteDatabase,"gameMemoryPower",1,0,0);
        addProgressDefault(sqLiteDatabase,"gameQuickTap",1,0,0);
        addProgressDefault(sqLiteDatabase,"gameMath",1,0,0);
        addProgressDefault(sqLiteDatabase,"multiTasking",1,0,0);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only the Progress table is dropped before onCreate runs again.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_PROGRESS);

        onCreate(sqLiteDatabase);
    }

    /**
     * Writes through the handle it is given instead of opening the database, since onCreate runs
     * while the helper is still opening it and a nested getWritableDatabase call would fail.
     */
    public  void addProgressDefault(SQLiteDatabase sqLiteDatabase,String gameName, int Progress,int totalProgress,int totalMedal){

        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_GAME_NAME, gameName);
        contentValues.put(COL_PROGRESS, Progress);
        contentValues.put(COL_TOTAL_PROGRESS,totalProgress);
        contentValues.put(COL_TOTAL_MEDAL,totalMedal);

        sqLiteDatabase.insert(TABLE_PROGRESS, null, contentValues);

    }


    /**
     * Unlike updateProgress, this inserts a new row, so calling it for an already seeded name
     * leaves two rows with that name.
     */
    public void addProgress(String gameName, int Progress,int totalProgress,int totalMedal) {


        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_GAME_NAME, gameName);
        contentValues.put(COL_PROGRESS, Progress);
        contentValues.put(COL_TOTAL_PROGRESS,totalProgress);
        contentValues.put(COL_TOTAL_MEDAL,totalMedal);

        sqLiteDatabase.insert(TABLE_PROGRESS, null, contentValues);
        sqLiteDatabase.close();
    }


    public int getProgress(String gameName) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The game name is bound as a selection argument, not concatenated, so any string is
        // matched as a literal value.
        Cursor cursor = db.query(TABLE_PROGRESS,
                new String[]{COL_GAME_NAME, COL_PROGRESS},
                COL_GAME_NAME + " = ?",
                new String[]{gameName},
                null,
                null,
                null
        );
        if (cursor != null)
            cursor.moveToFirst();

        // Reads the first matching row; the name must already have a row, because getInt throws on
        // an empty cursor.
        int progress = cursor.getInt(cursor.getColumnIndex(COL_PROGRESS));
        cursor.close();
        return progress;
    }

    public int getTotalProgress(String gameName) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_PROGRESS,
                new String[]{COL_GAME_NAME, COL_TOTAL_PROGRESS},
                COL_GAME_NAME + " = ?",
                new String[]{gameName},
                null,
                null,
                null
        );
        if (cursor != null)
            cursor.moveToFirst();

        int totalProgress = cursor.getInt(cursor.getColumnIndex(COL_TOTAL_PROGRESS));
        cursor.close();
        return totalProgress;

    }

    public int getTotalMedals(String gameName) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_PROGRESS,
                new String[]{COL_GAME_NAME, COL_TOTAL_MEDAL},
                COL_GAME_NAME + " = ?",
                new String[]{gameName},
                null,
                null,
                null
        );
        if (cursor != null)
            cursor.moveToFirst();

        int totalMedals = cursor.getInt(cursor.getColumnIndex(COL_TOTAL_MEDAL));
        cursor.close();
        return totalMedals;

    }

    /**
     * Overwrites all three counters on every row with the given name and returns how many rows
     * changed, which is 0 when the name was never seeded; the game_name column is left as it is.
     */
    public int updateProgress (String gameName, int Progress,int totalProgress, int totalMedal) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_PROGRESS, Progress);
        contentValues.put(COL_TOTAL_PROGRESS,totalProgress);
        contentValues.put(COL_TOTAL_MEDAL,totalMedal);
        int rows = db.update(TABLE_PROGRESS, contentValues, COL_GAME_NAME + " = ?",
                new String[] {gameName});
        // Because the database is closed here, each call opens it again through
        // getWritableDatabase.
        if (db.isOpen())
            db.close();
        return rows;
    }
}
