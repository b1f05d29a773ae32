package a3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import z2.b_2;

/**
 * Maps built from pairs, in the order the pairs are given.
 */
public final class v_2 {
    public static Map d0(b_2... pairs) {
        return Collections.unmodifiableMap(e0(pairs));
    }

    /**
     * Unlike d0, the map returned is open to later puts.
     */
    public static Map e0(b_2... pairs) {
        Map map = new LinkedHashMap();
        for (b_2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
