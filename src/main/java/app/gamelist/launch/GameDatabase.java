/*
 * Keeps the game catalogue in one SQLite table through a single process-wide helper. The writers
 * update a row by uuid, and queryGames turns every row into a GameEntry filtered by a
 * DownloadRules. showHelp reads a game's notes back for a tip dialog.
 */
package app.gamelist.launch;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.gamelist.core.data.local.model.GameEntry;
import app.gamelist.launch.util.DownloadRules;

/**
 * The app's store of games: one table, a row per game with its last-played time.
 */
public class GameDatabase extends SQLiteOpenHelper {
    private static GameDatabase instance;

    private GameDatabase(Context context) {
        // Database file games.db at schema version 1; onCreate builds the table the first time the
        // file is opened.
        super(context, "games.db", null, 1);
    }

    public static synchronized GameDatabase getInstance(Context context) {
        // Holds the application context, not the caller's, so the long-lived singleton does not
        // keep an activity alive.
        if (instance == null) instance = new GameDatabase(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE games (uuid TEXT PRIMARY KEY, console TEXT, summary TEXT, subtitle TEXT,"
                + " notes TEXT, status TEXT, path TEXT, game_path TEXT, count INTEGER DEFAULT 0, last_played INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateLastPlayed(String uuid, long time) {
        ContentValues values = new ContentValues();
        values.put("last_played", time);
        // Updating a uuid that has no row changes nothing and raises no error.
        getWritableDatabase().update("games", values, "uuid = ?", new String[]{uuid});
    }

    public void updateGamePath(String uuid, String path) {
        ContentValues values = new ContentValues();
        values.put("game_path", path);
        getWritableDatabase().update("games", values, "uuid = ?", new String[]{uuid});
    }

    /**
     * The games the rule admits, in random order.
     */
    public List<GameEntry> queryGames(DownloadRules rule) {
        List<GameEntry> games = new ArrayList<>();
        String[] columns = {"uuid", "console", "summary", "subtitle", "notes", "status", "path", "game_path", "count"};
        // RANDOM() makes SQLite shuffle the rows, so each call returns a different order;
        // last_played is not read here.
        try (Cursor c = getReadableDatabase().query("games", columns, null, null, null, null, "RANDOM()")) {
            while (c.moveToNext()) {
                GameEntry game = new GameEntry(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getInt(8));
                // Filtering happens in Java after the query, so rows the rule rejects are still
                // read from disk.
                if (rule.admits(game)) games.add(game);
            }
        }
        return games;
    }

    /**
     * Shows the help stored with the game (its notes).
     */
    public static void showHelp(Activity activity, GameEntry game) {
        String notes = game.getNotes();
        try (Cursor c = getInstance(activity).getReadableDatabase().query("games", new String[]{"notes"}, "uuid = ?",
                new String[]{game.getUuid()}, null, null, null)) {
            // The stored notes win over the entry's copy; if the row is gone, the entry's own
            // notes are shown.
            if (c.moveToFirst()) notes = c.getString(0);
        }
        DialogUtils.showTipDialog(activity, notes);
    }
}
