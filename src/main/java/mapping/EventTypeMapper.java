package mapping;

import android.provider.ContactsContract.CommonDataKinds.Event;

import tuple.ValueTriple;

public final class EventTypeMapper {
    /**
     * Event's mime type, the TYPE_* value for the type, and the label when that value is custom.
     */
    public static ValueTriple toColumns(String type, String label) {
        // For example "birthday" gives TYPE_BIRTHDAY and a null label; "custom" keeps the label.
        return TypeColumns.toColumns(Event.CONTENT_ITEM_TYPE, Event.class, "TYPE_", type, label);
    }
}
