/*
 * Stores each round as one SQLite row with its grid flattened to a string, and each of its words
 * as a row linked back through game_round_id. A round is saved once when it is created, which sets
 * the ids. Later calls update its duration, and the line of each found word, by those ids. Reading
 * rebuilds the grid and runs a second query for the round's words.
 */
package com.dorrevex.tech.braintraining.wordsearch.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrevex.tech.braintraining.wordsearch.model.GameData;
import com.dorrevex.tech.braintraining.wordsearch.model.UsedWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rounds (grid and time played) and their words, with the line of each found word.
 */
public class GameDataSource extends SQLiteOpenHelper {

    private static final String TABLE_ROUND = "game_round";
    private static final String TABLE_WORD = "used_word";
    /**
     * Order matters: queryGameData and readUsedWords read the columns by their position in these
     * arrays.
     */
    private static final String[] ROUND_COLUMNS = {"_id", "grid_row", "grid_col", "grid_data", "duration"};
    private static final String[] WORD_COLUMNS = {"_id", "word", "start_row", "start_col", "end_row", "end_col", "color"};

    public GameDataSource(Context context) {
        super(context, "word_search.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an id, so a larger id always means a later round.
        db.execSQL("CREATE TABLE " + TABLE_ROUND + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " grid_row INTEGER, grid_col INTEGER, grid_data TEXT, duration INTEGER)");
        // The answer columns stay null until a word is found.
        db.execSQL("CREATE TABLE " + TABLE_WORD + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " game_round_id INTEGER, word TEXT, start_row INTEGER, start_col INTEGER,"
                + " end_row INTEGER, end_col INTEGER, color INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Inserts a new round and its words, setting their ids.
     */
    public void saveGameData(GameData data) {
        SQLiteDatabase db = getWritableDatabase();
        StringBuilder letters = new StringBuilder();
        // Flattens row by row: a 2 by 3 grid of ABC and DEF is stored as "ABCDEF" with grid_row 2
        // and grid_col 3; the grid needs at least one row.
        for (char[] row : data.grid) letters.append(row);
        ContentValues values = new ContentValues();
        values.put("grid_row", data.grid.length);
        values.put("grid_col", data.grid[0].length);
        values.put("grid_data", letters.toString());
        values.put("duration", data.duration);
        // The new row id, or -1 if the insert failed, is written back so that later updates can
        // find this round.
        data.id = db.insert(TABLE_ROUND, null, values);
        for (UsedWord word : data.usedWords) {
            values = new ContentValues();
            values.put("game_round_id", data.id);
            values.put("word", word.string);
            // Words are inserted without a line; the id set here is what saveAnswerLine later
            // updates by.
            word.id = db.insert(TABLE_WORD, null, values);
        }
    }

    public void saveDuration(long gameDataId, int duration) {
        ContentValues values = new ContentValues();
        values.put("duration", duration);
        // Updates only the round with this id; an unknown id changes no row.
        getWritableDatabase().update(TABLE_ROUND, values, "_id = ?", new String[]{String.valueOf(gameDataId)});
    }

    /**
     * Needs a word that carries an id from saveGameData or from a read, and an answer line that is
     * not null.
     */
    public void saveAnswerLine(UsedWord word) {
        ContentValues values = new ContentValues();
        values.put("start_row", word.answerLine.startRow);
        values.put("start_col", word.answerLine.startCol);
        values.put("end_row", word.answerLine.endRow);
        values.put("end_col", word.answerLine.endCol);
        values.put("color", word.answerLine.color);
        getWritableDatabase().update(TABLE_WORD, values, "_id = ?", new String[]{String.valueOf(word.id)});
    }

    public GameData getGameData(long id) {
        List<GameData> list = queryGameData("_id = ?", new String[]{String.valueOf(id)});
        // Returns null when no round has this id.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * All rounds, newest first.
     */
    public List<GameData> getGameDataList() {
        return queryGameData(null, null);
    }

    private List<GameData> queryGameData(String selection, String[] selectionArgs) {
        SQLiteDatabase db = getReadableDatabase();
        List<GameData> list = new ArrayList<>();
        // Descending ids put the newest rounds first, which getGameDataList relies on.
        Cursor cursor = db.query(TABLE_ROUND, ROUND_COLUMNS, selection, selectionArgs, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            GameData data = new GameData();
            data.id = cursor.getLong(0);
            int rowCount = cursor.getInt(1);
            int colCount = cursor.getInt(2);
            String letters = cursor.getString(3);
            data.grid = new char[rowCount][];
            for (int row = 0; row < rowCount; row++) {
                // Cuts the stored string back into rows: with 3 columns, "ABCDEF" gives row 0 from
                // chars 0 to 2 and row 1 from chars 3 to 5.
                data.grid[row] = letters.substring(row * colCount, (row + 1) * colCount).toCharArray();
            }
            data.duration = cursor.getInt(4);
            // Runs a second query per round on the same open database, before the round cursor
            // moves on.
            readUsedWords(db, data);
            list.add(data);
        }
        cursor.close();
        return list;
    }

    private void readUsedWords(SQLiteDatabase db, GameData data) {
        Cursor cursor = db.query(TABLE_WORD, WORD_COLUMNS, "game_round_id = ?",
                new String[]{String.valueOf(data.id)}, null, null, "_id");
        while (cursor.moveToNext()) {
            UsedWord word = new UsedWord();
            word.id = cursor.getLong(0);
            word.string = cursor.getString(1);
            // A null start_row marks a word not yet found, and its answerLine stays null.
            if (!cursor.isNull(2)) {
                word.answerLine = new UsedWord.AnswerLine();
                word.answerLine.startRow = cursor.getInt(2);
                word.answerLine.startCol = cursor.getInt(3);
                word.answerLine.endRow = cursor.getInt(4);
                word.answerLine.endCol = cursor.getInt(5);
                word.answerLine.color = cursor.getInt(6);
            }
            data.usedWords.add(word);
        }
        cursor.close();
    }
}
