package maps;

import java.util.Map;

import functional.Converter;

public final class MapValues {
    /**
     * The value under key passed through mapper when it is a Map; null when it is absent or of
     * another type.
     */
    public static Object convert(Map map, String key, Converter mapper) {
        Object value = map.get(key);
        // A present value that is not a Map counts as absent, and mapper is not called.
        return value instanceof Map ? mapper.convert(value) : null;
    }
}
