/*
 * Holds an account's type and name and turns them into an insertion-ordered map with name first,
 * then type.
 */
package accounts;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The account a raw contact belongs to.
 */
public final class Account {
    public final String type;
    public final String name;

    public Account(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        // Null fields are still put, as null values.
        map.put("name", this.name);
        map.put("type", this.type);
        return map;
    }
}
