/*
 * Reads and writes download rows through AppDatabase's shared connection, with no cache, so each
 * call goes straight to the database. insert writes every column of an entity, and markComplete
 * later changes only complete and size for one streamid. Deletes remove one row or the whole
 * table, and queryHistory rebuilds entities in rowid order.
 */
package app.base.module.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.elnedor.mchet.data.database.local.AppDatabase;
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity;

import java.util.ArrayList;

/**
 * Downloaded episodes in the app database, one row per streamid (the download engine's resource
 * id), listed in the order they were added.
 */
public class DownloadDbHelper {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final DownloadDbHelper INSTANCE = new DownloadDbHelper();

    private DownloadDbHelper() {
    }

    public static DownloadDbHelper getInstance() {
        return INSTANCE;
    }

    public ArrayList<VideoDownloadEntity> queryHistory() {
        ArrayList<VideoDownloadEntity> list = new ArrayList<>();
        // Sorting by rowid lists rows in insertion order. Try-with-resources closes the cursor
        // even when a column lookup throws. An empty table gives an empty list, never null.
        try (Cursor c = AppDatabase.getInstance().getReadableDatabase().query(AppDatabase.TABLE_VIDEO_DOWNLOAD,
                null, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                VideoDownloadEntity entity = new VideoDownloadEntity();
                // getColumnIndexOrThrow throws IllegalArgumentException when the table lacks a
                // column. Every name read here must therefore match the schema exactly, spelled as
                // written, such as orginal_url.
                entity.setStreamid(c.getString(c.getColumnIndexOrThrow("streamid")));
                entity.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                entity.setCollection_id(c.getInt(c.getColumnIndexOrThrow("collection_id")));
                entity.setComplete(c.getInt(c.getColumnIndexOrThrow("complete")));
                entity.setName(c.getString(c.getColumnIndexOrThrow("name")));
                entity.setComplete_name(c.getString(c.getColumnIndexOrThrow("complete_name")));
                entity.setCoverUrl(c.getString(c.getColumnIndexOrThrow("coverUrl")));
                entity.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                entity.setOrginal_url(c.getString(c.getColumnIndexOrThrow("orginal_url")));
                entity.setVideoType(c.getInt(c.getColumnIndexOrThrow("videoType")));
                entity.setVideo_position(c.getInt(c.getColumnIndexOrThrow("video_position")));
                entity.setSize(c.getLong(c.getColumnIndexOrThrow("size")));
                list.add(entity);
            }
        }
        return list;
    }

    /** Adds (or replaces) the row of one download, keyed by its streamid. */
    public void insert(VideoDownloadEntity entity) {
        ContentValues values = new ContentValues();
        values.put("streamid", entity.getStreamid());
        values.put("id", entity.getId());
        values.put("collection_id", entity.getCollection_id());
        values.put("complete", entity.getComplete());
        values.put("name", entity.getName());
        values.put("complete_name", entity.getComplete_name());
        values.put("coverUrl", entity.getCoverUrl());
        values.put("url", entity.getUrl());
        values.put("orginal_url", entity.getOrginal_url());
        values.put("videoType", entity.getVideoType());
        values.put("video_position", entity.getVideo_position());
        values.put("size", entity.getSize());
        // CONFLICT_REPLACE makes SQLite delete the clashing row before inserting. Saving an
        // existing download therefore overwrites all its columns and may give it a new rowid,
        // moving it to the end of queryHistory.
        AppDatabase.getInstance().getWritableDatabase().insertWithOnConflict(AppDatabase.TABLE_VIDEO_DOWNLOAD,
                null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Marks the download of streamid finished, with its size in bytes. */
    public void markComplete(String streamid, long size) {
        ContentValues values = new ContentValues();
        // Only complete and size change; the other columns keep their values. When no row has this
        // streamid, the update changes nothing and raises no error.
        values.put("complete", 1);
        values.put("size", size);
        AppDatabase.getInstance().getWritableDatabase()
                .update(AppDatabase.TABLE_VIDEO_DOWNLOAD, values, "streamid = ?", new String[]{streamid});
    }

    public void deleteDownload(String streamid) {
        AppDatabase.getInstance().getWritableDatabase()
                .delete(AppDatabase.TABLE_VIDEO_DOWNLOAD, "streamid = ?", new String[]{streamid});
    }

    public void delete(String streamid) {
        deleteDownload(streamid);
    }

    public void clear() {
        // A null where clause removes every row of the download table.
        AppDatabase.getInstance().getWritableDatabase().delete(AppDatabase.TABLE_VIDEO_DOWNLOAD, null, null);
    }
}
