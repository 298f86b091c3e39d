package app.base.module.storage;

import android.database.Cursor;

import com.elnedor.mchet.data.database.local.AppDatabase;
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity;

import java.util.ArrayList;

/**
 * Downloaded episodes in the app database, one row per streamid (the download engine's resource
 * id), listed in the order they were added.
 */
public class DownloadDbHelper {
    private static final DownloadDbHelper INSTANCE = new DownloadDbHelper();

    private DownloadDbHelper() {
    }

    public static DownloadDbHelper getInstance() {
        return INSTANCE;
    }

    public ArrayList<VideoDownloadEntity> queryHistory() {
        ArrayList<VideoDownloadEntity> list = new ArrayList<>();
        try (Cursor c = AppDatabase.getInstance().getReadableDatabase().query(AppDatabase.TABLE_VIDEO_DOWNLOAD,
                null, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                VideoDownloadEntity entity = new VideoDownloadEntity();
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

    /** Keeps a download row; a row of the same stream is replaced. */
    public void insert(VideoDownloadEntity entity) {
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("streamid", entity.getStreamid());
        v.put("id", entity.getId());
        v.put("collection_id", entity.getCollection_id());
        v.put("complete", entity.getComplete());
        v.put("name", entity.getName());
        v.put("complete_name", entity.getComplete_name());
        v.put("coverUrl", entity.getCoverUrl());
        v.put("url", entity.getUrl());
        v.put("orginal_url", entity.getOrginal_url());
        v.put("videoType", entity.getVideoType());
        v.put("video_position", entity.getVideo_position());
        v.put("size", entity.getSize());
        android.database.sqlite.SQLiteDatabase db = AppDatabase.getInstance().getWritableDatabase();
        db.delete(AppDatabase.TABLE_VIDEO_DOWNLOAD, "streamid = ?", new String[]{entity.getStreamid()});
        db.insert(AppDatabase.TABLE_VIDEO_DOWNLOAD, null, v);
    }

    public void deleteDownload(String streamid) {
        AppDatabase.getInstance().getWritableDatabase()
                .delete(AppDatabase.TABLE_VIDEO_DOWNLOAD, "streamid = ?", new String[]{streamid});
    }

    public void delete(String streamid) {
        deleteDownload(streamid);
    }

    public void clear() {
        AppDatabase.getInstance().getWritableDatabase().delete(AppDatabase.TABLE_VIDEO_DOWNLOAD, null, null);
    }
}
