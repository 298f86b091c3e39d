package app.base.module.record;

import android.content.Context;
import android.content.SharedPreferences;

import com.afoot.own.foot.FootApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * Play records of the detail screen, kept in the app's preferences: a record is saved as a key
 * string, and a video counts as played when its id was saved as a record.
 */
public final class PlayRecordStore {

    private static final String PREFS = "play_records";
    private static final String KEY = "records";
    private static volatile PlayRecordStore instance;

    private PlayRecordStore() {
    }

    public static PlayRecordStore getInstance() {
        if (instance == null) {
            synchronized (PlayRecordStore.class) {
                if (instance == null) {
                    instance = new PlayRecordStore();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return FootApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void save(String record) {
        Set<String> records = new HashSet<>(prefs().getStringSet(KEY, new HashSet<String>()));
        records.add(record);
        prefs().edit().putStringSet(KEY, records).apply();
    }

    public boolean isPlayed(int id) {
        return prefs().getStringSet(KEY, new HashSet<String>()).contains(String.valueOf(id));
    }
}
