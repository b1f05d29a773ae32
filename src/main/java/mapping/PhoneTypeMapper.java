package mapping;

import android.provider.ContactsContract.CommonDataKinds.Phone;

import tuple.ValueTriple;

public final class PhoneTypeMapper {
    /**
     * Phone's mime type, the TYPE_* value for the type, and the label when that value is custom.
     */
    public static ValueTriple toColumns(String type, String label) {
        // For example "mobile" gives TYPE_MOBILE and a null label; "custom" keeps the label.
        return TypeColumns.toColumns(Phone.CONTENT_ITEM_TYPE, Phone.class, "TYPE_", type, label);
    }
}
