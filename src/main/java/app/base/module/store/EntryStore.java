package app.base.module.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

/**
 * Object store: an entry saved as JSON in SharedPreferences under its class name
 * (saveEntry / getEntry / get), and lists saved under a key (saveList).
 */
public final class EntryStore {

    private static final String PREFS = "entry_store";
    private static final Gson GSON = new Gson();

    private EntryStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Saves the entry under its class name; null removes nothing (there is no class to key it by). */
    public static void saveEntry(Context context, Object entry) {
        if (entry == null) {
            return;
        }
        prefs(context).edit().putString(entry.getClass().getName(), GSON.toJson(entry)).apply();
    }

    /** The entry last saved for this class, or null when none was saved. */
    public static <T> T getEntry(Context context, Class<T> cls) {
        String json = prefs(context).getString(cls.getName(), null);
        return json == null ? null : GSON.fromJson(json, cls);
    }

    public static <T> T get(Context context, Class<T> cls) {
        return getEntry(context, cls);
    }

    /** Saves the list as JSON under key; a null list removes the key. */
    public static void saveList(Context context, String key, List<?> list) {
        if (list == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, GSON.toJson(list)).apply();
        }
    }
}
