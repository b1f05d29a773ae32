package collections;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a map whose entries keep the order they are put in.
 */
public final class MapBuilder {
    private final Map map = new LinkedHashMap();

    public void put(String key, Object value) {
        this.map.put(key, value);
    }

    public Map build() {
        // Hands out the live map; later puts still show up in it.
        return this.map;
    }
}
