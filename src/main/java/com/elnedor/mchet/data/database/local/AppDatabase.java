package com.elnedor.mchet.data.database.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.afoot.own.foot.FootApplication;

/**
 * The app's one local database. Its tables hold the rows of the table package: watch history,
 * skip settings, collected videos and downloads. The stores (LookHistoryStore, SkipEntryStore,
 * FavoriteStore, DownloadDbHelper) read and write them synchronously.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String TABLE_LOOK_HISTORY = "look_history";
    public static final String TABLE_SKIP_ENTRY = "skip_entry";
    public static final String TABLE_VIDEO_COLLECTION = "video_collection";
    public static final String TABLE_VIDEO_DOWNLOAD = "video_download";

    private static final String NAME = "app_local.db";
    private static final int VERSION = 1;

    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new AppDatabase(FootApplication.instance);
                }
            }
        }
        return instance;
    }

    private AppDatabase(Context context) {
        super(context.getApplicationContext(), NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A video keeps one history row per episode name (episodes of a show share the id).
        db.execSQL("CREATE TABLE " + TABLE_LOOK_HISTORY + " (id INTEGER NOT NULL, name TEXT, coverUrl TEXT,"
                + " videoDesc TEXT, url TEXT, videoType INTEGER, collection INTEGER, current INTEGER,"
                + " contentPosition INTEGER, duration INTEGER, updateTime INTEGER, video_is_selected INTEGER,"
                + " PRIMARY KEY (id, name))");
        db.execSQL("CREATE TABLE " + TABLE_SKIP_ENTRY + " (id INTEGER PRIMARY KEY, progress_head INTEGER,"
                + " progress_end INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_VIDEO_COLLECTION + " (id INTEGER PRIMARY KEY, type_pid INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_VIDEO_DOWNLOAD + " (streamid TEXT PRIMARY KEY, id INTEGER,"
                + " collection_id INTEGER, complete INTEGER, name TEXT, complete_name TEXT, coverUrl TEXT, url TEXT,"
                + " orginal_url TEXT, videoType INTEGER, video_position INTEGER, size INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema.
    }
}
