package app.json.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson helper. The isValid* checks tell whether a JSON text parses as the given class (or as a
 * list of it), so callers parse only after a check.
 */
public final class JsonParser {

    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return fromJson(json, type);
    }

    /** True when json is an object that parses as cls. */
    public static boolean isValid(String json, Class<?> cls) {
        return parses(json, cls);
    }

    /** True when json is a verify payload that parses as cls. */
    public static boolean isValidGLookDetailVerify(String json, Class<?> cls) {
        return parses(json, cls);
    }

    /** True when json is an array whose elements parse as cls. */
    public static boolean isValidDownloadInfoList(String json, Class<?> cls) {
        return parses(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    private static boolean parses(String json, Type type) {
        if (json == null || json.trim().isEmpty()) {
            return false;
        }
        try {
            return GSON.fromJson(json, type) != null;
        } catch (JsonParseException | IllegalStateException e) {
            return false;
        }
    }
}
