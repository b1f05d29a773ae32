package parsing;

import java.util.Map;

import labels.Label;

import model.Metadata;

/**
 * Reads the label and metadata maps that fields carry; a value that is not a String is read as
 * absent.
 */
public final class FieldParser {
    public static Label parseLabel(Map map) {
        return new Label(string(map, "type"), string(map, "label"));
    }

    public static Metadata parseMetadata(Map map) {
        return new Metadata(string(map, "dataId"), string(map, "rawContactId"));
    }

    /**
     * The map must not be null. A missing key and a non-String value both give null, so every
     * Label and Metadata part may be null.
     */
    private static String string(Map map, String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : null;
    }
}
