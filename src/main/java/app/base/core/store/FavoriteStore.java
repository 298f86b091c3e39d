/*
 * Singleton that writes collection rows straight into the app database's video collection table.
 * Both calls run synchronously on the calling thread.
 */
package app.base.core.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.elnedor.mchet.data.database.local.AppDatabase;
import com.elnedor.mchet.data.database.local.table.VideoCollectionEntry;

/**
 * Collected (favourite) videos in the app database, one row per video id. LocalDatabase is
 * another name of this store.
 */
public class FavoriteStore {
    private static final FavoriteStore INSTANCE = new FavoriteStore();

    private FavoriteStore() {
    }

    public static FavoriteStore getInstance() {
        return INSTANCE;
    }

    /**
     * Stores only id and type_pid. With CONFLICT_REPLACE, a row that clashes on a unique key is
     * replaced rather than making the insert fail.
     */
    public void insert(VideoCollectionEntry entry) {
        ContentValues values = new ContentValues();
        values.put("id", entry.getId());
        values.put("type_pid", entry.getType_pid());
        AppDatabase.getInstance().getWritableDatabase()
                .insertWithOnConflict(AppDatabase.TABLE_VIDEO_COLLECTION, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Matches the id as a bound argument; an id with no row changes nothing.
     */
    public void delete(int id) {
        AppDatabase.getInstance().getWritableDatabase()
                .delete(AppDatabase.TABLE_VIDEO_COLLECTION, "id = ?", new String[]{String.valueOf(id)});
    }
}
