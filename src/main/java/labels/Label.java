package labels;

import java.util.LinkedHashMap;

/**
 * The kind of a field ("mobile", "home", "custom", ...) and its custom text, or null.
 */
public final class Label {
    public final String type;
    public final String label;

    public Label(String type, String label) {
        this.type = type;
        this.label = label;
    }

    /**
     * Key order is type, then label; a null label is still put.
     */
    public LinkedHashMap toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("type", this.type);
        map.put("label", this.label);
        return map;
    }
}
