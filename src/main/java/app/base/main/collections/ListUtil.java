package app.base.main.collections;

import java.util.Collections;
import java.util.List;

/** Reverses a list in place (episode order toggles). */
public final class ListUtil {

    private ListUtil() {
    }

    public static void reverse(List<?> list) {
        if (list != null) {
            Collections.reverse(list);
        }
    }
}
