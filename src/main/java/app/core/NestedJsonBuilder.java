/*
 * Builds a chain of nested JSON objects from an ordered list of keys, outermost key first, with an
 * empty string as the innermost value. It also holds a sorted table of Russian duration labels
 * keyed by seconds.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NestedJsonBuilder {
    public ArrayList<String> keys = new ArrayList<>();

    /**
     * Keys keep argument order, and duplicates are kept as separate levels.
     */
    public static NestedJsonBuilder fromStrings(String... keys) {
        NestedJsonBuilder builder = new NestedJsonBuilder();
        for (String key : keys) {
            builder.keys.add(key);
        }
        return builder;
    }

    public String toNestedJson() {
        if (keys.isEmpty()) {
            return "";
        }

        // Reverses a copy of the keys so the innermost key is wrapped first.
        ArrayList<String> keys = new ArrayList<>(this.keys);
        Collections.reverse(keys);

        JSONObject lastElement = new JSONObject();
        JSONObject child = lastElement;
        try {
            lastElement.put(keys.get(0), "");
            // Each pass wraps the current object under the next key: keys a, b, c reverse to c, b,
            // a, giving {"c":""}, then {"b":{"c":""}}, then {"a":{"b":{"c":""}}}.
            for (int i = 1; i < keys.size(); ++i) {
                JSONObject parent = new JSONObject();
                parent.put(keys.get(i), child);
                child = parent;
            }
        } catch (JSONException e) {
            e.getMessage();
            return "";
        }
        return child.toString();
    }

    /**
     * Keys are lower bounds in seconds, kept sorted by the TreeMap, so floorEntry(45) finds the
     * entry at 30.
     */
    public final static NavigableMap<Integer, String> SECONDS_LABELS = new TreeMap<>();
    static  {
        SECONDS_LABELS.put(0, "1 – 9 секунд");
        SECONDS_LABELS.put(10, "10 – 29 секунд");
        SECONDS_LABELS.put(30, "30 – 59 секунд");
        SECONDS_LABELS.put(60, "1 минута");
        SECONDS_LABELS.put(2 * 60, "2 минуты");
        SECONDS_LABELS.put(3 * 60, "3 минуты");
        SECONDS_LABELS.put(4 * 60, "4 минуты");
        SECONDS_LABELS.put(5 * 60, "5 – 9 минут");
        SECONDS_LABELS.put(10 * 60, "10 – 19 минут");
        SECONDS_LABELS.put(20 * 60, "20 – 29 минут");
        SECONDS_LABELS.put(30 * 60, "30 – 59 минут");
        SECONDS_LABELS.put(60 * 60, "Больше 1 часа");
    }
}
