package model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Identifies the ContactsContract rows a field was read from.
 */
public final class Metadata {
    /**
     * Both ids are strings; deleteOperation parses dataId as a long.
     */
    public final String dataId;
    public final String rawContactId;

    public Metadata(String dataId, String rawContactId) {
        this.dataId = dataId;
        this.rawContactId = rawContactId;
    }

    /**
     * Null ids are left out of the map.
     */
    public Map toMap() {
        // dataId comes before rawContactId when both are present.
        Map map = new LinkedHashMap();
        if (this.dataId != null) {
            map.put("dataId", this.dataId);
        }
        if (this.rawContactId != null) {
            map.put("rawContactId", this.rawContactId);
        }
        return map;
    }
}
