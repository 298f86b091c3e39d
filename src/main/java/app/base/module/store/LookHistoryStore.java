/*
 * Writes watch-history rows through save, with insertHistory and saveLookHistory passing straight
 * to it. Rows are read back through one private query helper that turns cursor rows into entries,
 * and deleted one episode at a time. There is no cache, so a save is visible to the very next
 * query.
 */
package app.base.module.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnedor.mchet.data.database.local.AppDatabase;
import com.elnedor.mchet.data.database.local.table.VideoLookHistoryEntry;

import java.util.ArrayList;

/**
 * Watch history in the app database. A row is keyed by video id and name, so each episode of a
 * show keeps its own resume point; saving the same id and name again replaces the row. Lists
 * come newest first (by updateTime). VideoHistoryDao, VideoHistoryStore, DatabaseManager and
 * HistoryManager are other names of this store.
 */
public class LookHistoryStore {
    private static final LookHistoryStore INSTANCE = new LookHistoryStore();

    /**
     * The constructor is protected rather than private, so the class can be extended. Callers
     * still get the shared instance from getInstance or instance.
     */
    protected LookHistoryStore() {
    }

    public static LookHistoryStore getInstance() {
        return INSTANCE;
    }

    public static LookHistoryStore instance() {
        return INSTANCE;
    }

    /**
     * Writes every field of the entry. With CONFLICT_REPLACE, an existing row with the same id and
     * name is deleted and the new one inserted, so position, duration and updateTime all come from
     * the new entry. For example, saving id 7 "E1" at position 60000 and then at 90000 leaves one
     * row at 90000.
     */
    public void save(VideoLookHistoryEntry entry) {
        ContentValues values = new ContentValues();
        values.put("id", entry.getId());
        values.put("name", entry.getName());
        values.put("coverUrl", entry.getCoverUrl());
        values.put("videoDesc", entry.getVideoDesc());
        values.put("url", entry.getUrl());
        values.put("videoType", entry.getVideoType());
        values.put("collection", entry.getCollection());
        values.put("current", entry.getCurrent());
        values.put("contentPosition", entry.getContentPosition());
        values.put("duration", entry.getDuration());
        values.put("updateTime", entry.getUpdateTime());
        values.put("video_is_selected", entry.getVideo_is_selected());
        AppDatabase.getInstance().getWritableDatabase()
                .insertWithOnConflict(AppDatabase.TABLE_LOOK_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertHistory(VideoLookHistoryEntry entry) {
        save(entry);
    }

    public void saveLookHistory(VideoLookHistoryEntry entry) {
        save(entry);
    }

    /**
     * The rows of one video, newest first.
     */
    public ArrayList<VideoLookHistoryEntry> queryItemHistory(int id) {
        // For example, rows id 7 "E1" and id 7 "E2" both come back, the one with the larger
        // updateTime first. An id with no rows gives an empty list.
        return query("id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * All rows, newest first.
     */
    public ArrayList<VideoLookHistoryEntry> queryHistory() {
        return query(null, null);
    }

    public ArrayList<VideoLookHistoryEntry> getHistoryList() {
        return query(null, null);
    }

    /**
     * Matches id and name together, so only that episode's row goes and other rows of the same
     * video remain. When nothing matches, nothing is deleted.
     */
    public void deleteHistory(VideoLookHistoryEntry entry) {
        // "IS" also matches a row whose name is null.
        AppDatabase.getInstance().getWritableDatabase().execSQL("DELETE FROM " + AppDatabase.TABLE_LOOK_HISTORY
                + " WHERE id = ? AND name IS ?", new Object[]{entry.getId(), entry.getName()});
    }

    private ArrayList<VideoLookHistoryEntry> query(String selection, String[] args) {
        ArrayList<VideoLookHistoryEntry> list = new ArrayList<>();
        // Rows with equal updateTime come back in no set order. Try-with-resources closes the
        // cursor even when a column lookup throws.
        try (Cursor c = AppDatabase.getInstance().getReadableDatabase().query(AppDatabase.TABLE_LOOK_HISTORY,
                null, selection, args, null, null, "updateTime DESC")) {
            while (c.moveToNext()) {
                VideoLookHistoryEntry entry = new VideoLookHistoryEntry();
                // getColumnIndexOrThrow throws when a column is missing, so these names must match
                // the table's schema exactly.
                entry.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                entry.setName(c.getString(c.getColumnIndexOrThrow("name")));
                entry.setCoverUrl(c.getString(c.getColumnIndexOrThrow("coverUrl")));
                entry.setVideoDesc(c.getString(c.getColumnIndexOrThrow("videoDesc")));
                entry.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                entry.setVideoType(c.getInt(c.getColumnIndexOrThrow("videoType")));
                entry.setCollection(c.getInt(c.getColumnIndexOrThrow("collection")));
                entry.setCurrent(c.getInt(c.getColumnIndexOrThrow("current")));
                entry.setContentPosition(c.getLong(c.getColumnIndexOrThrow("contentPosition")));
                entry.setDuration(c.getLong(c.getColumnIndexOrThrow("duration")));
                entry.setUpdateTime(c.getLong(c.getColumnIndexOrThrow("updateTime")));
                entry.setVideo_is_selected(c.getInt(c.getColumnIndexOrThrow("video_is_selected")));
                list.add(entry);
            }
        }
        return list;
    }
}
