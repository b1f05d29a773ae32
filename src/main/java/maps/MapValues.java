package maps;

import java.util.Map;

import k3.l_2;

public final class MapValues {
    /**
     * The value under key passed through mapper when it is a Map; null when it is absent or of
     * another type.
     */
    public static Object convert(Map map, String key, l_2 mapper) {
        Object value = map.get(key);
        return value instanceof Map ? mapper.f(value) : null;
    }
}
