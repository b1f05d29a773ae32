package mapping;

import android.provider.ContactsContract.CommonDataKinds.Im;

import tuple.ValueTriple;

public final class SocialMediaTypeMapper {
    /**
     * Im's mime type, the PROTOCOL_* value for the type, and the label when that value is custom.
     */
    public static ValueTriple toColumns(String type, String label) {
        // For example "skype" gives PROTOCOL_SKYPE and a null label; "custom" keeps the label.
        return TypeColumns.toColumns(Im.CONTENT_ITEM_TYPE, Im.class, "PROTOCOL_", type, label);
    }
}
