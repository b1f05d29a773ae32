package mapping;

import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import tuple.ValueTriple;

public final class AddressTypeMapper {
    /**
     * StructuredPostal's mime type, the TYPE_* value for the type, and the label when that value is custom.
     */
    public static ValueTriple toColumns(String type, String label) {
        // For example "work" gives TYPE_WORK and a null label; "custom" keeps the label.
        return TypeColumns.toColumns(StructuredPostal.CONTENT_ITEM_TYPE, StructuredPostal.class, "TYPE_", type, label);
    }
}
