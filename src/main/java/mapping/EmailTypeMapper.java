package mapping;

import android.provider.ContactsContract.CommonDataKinds.Email;

import tuple.ValueTriple;

public final class EmailTypeMapper {
    /**
     * Email's mime type, the TYPE_* value for the type, and the label when that value is custom.
     */
    public static ValueTriple toColumns(String type, String label) {
        // For example "home" gives TYPE_HOME and a null label; "custom" keeps the label.
        return TypeColumns.toColumns(Email.CONTENT_ITEM_TYPE, Email.class, "TYPE_", type, label);
    }
}
