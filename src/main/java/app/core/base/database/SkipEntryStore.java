/*
 * Keeps per-video skip head and tail positions in the skip table of the shared AppDatabase,
 * reached through one eagerly built instance. Reads turn each matching row into a VideoSkipEntry;
 * exists and queryItemSkipVideo are built on queryItemSkip. Writes go through the database's
 * writable handle, and a save that clashes with a key already in the table replaces the old row.
 */
package app.core.base.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnedor.mchet.data.database.local.AppDatabase;
import com.elnedor.mchet.data.database.local.table.VideoSkipEntry;

import java.util.ArrayList;

/**
 * Skip head/tail settings in the app database, one row per video id.
 */
public class SkipEntryStore {
    /**
     * Built when the class loads, so getInstance needs no locking and never returns null.
     */
    private static final SkipEntryStore INSTANCE = new SkipEntryStore();

    private SkipEntryStore() {
    }

    public static SkipEntryStore getInstance() {
        return INSTANCE;
    }

    /**
     * The setting of one video as a list: empty when none is stored.
     */
    public ArrayList<VideoSkipEntry> queryItemSkip(int id) {
        // Stays empty when no row matches, so callers test isEmpty rather than null.
        ArrayList<VideoSkipEntry> list = new ArrayList<>();
        // Try-with-resources closes the cursor even when a column lookup throws; the id is bound
        // as a string selection argument.
        try (Cursor c = AppDatabase.getInstance().getReadableDatabase().query(AppDatabase.TABLE_SKIP_ENTRY,
                null, "id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            while (c.moveToNext()) {
                VideoSkipEntry entry = new VideoSkipEntry();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing,
                // rather than reading index -1.
                entry.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                entry.setProgress_head(c.getInt(c.getColumnIndexOrThrow("progress_head")));
                entry.setProgress_end(c.getInt(c.getColumnIndexOrThrow("progress_end")));
                list.add(entry);
            }
        }
        return list;
    }

    public ArrayList<VideoSkipEntry> queryItemSkipVideo(int id) {
        return queryItemSkip(id);
    }

    public void save(VideoSkipEntry entry) {
        ContentValues values = new ContentValues();
        values.put("id", entry.getId());
        values.put("progress_head", entry.getProgress_head());
        values.put("progress_end", entry.getProgress_end());
        // CONFLICT_REPLACE removes a row clashing on a unique or primary key before inserting,
        // instead of failing the insert.
        AppDatabase.getInstance().getWritableDatabase()
                .insertWithOnConflict(AppDatabase.TABLE_SKIP_ENTRY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean exists(int id) {
        // Runs the full query and builds entries just to test that one exists.
        return !queryItemSkip(id).isEmpty();
    }

    public void delete(int id) {
        // Removes every row with this id; deleting an id with no row is harmless.
        AppDatabase.getInstance().getWritableDatabase()
                .delete(AppDatabase.TABLE_SKIP_ENTRY, "id = ?", new String[]{String.valueOf(id)});
    }
}
