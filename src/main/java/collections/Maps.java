package collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import tuples.KeyValue;

public final class Maps {
    /**
     * A map of the entries, in the order given.
     */
    public static Map of(KeyValue... entries) {
        Map map = new LinkedHashMap();
        for (KeyValue entry : entries) {
            // A later entry with an equal key replaces the value but keeps the first position.
            map.put(entry.key, entry.value);
        }
        return map;
    }

    /**
     * The same map, closed to later puts.
     */
    public static Map readOnlyOf(KeyValue... entries) {
        return Collections.unmodifiableMap(of(entries));
    }
}
