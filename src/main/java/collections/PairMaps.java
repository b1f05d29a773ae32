package collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import tuple.ValuePair;

/**
 * Maps built from pairs, in the order the pairs are given.
 */
public final class PairMaps {
    public static Map mapOf(ValuePair... pairs) {
        return Collections.unmodifiableMap(mutableMapOf(pairs));
    }

    /**
     * Unlike mapOf, the map returned is open to later puts.
     */
    public static Map mutableMapOf(ValuePair... pairs) {
        Map map = new LinkedHashMap();
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
