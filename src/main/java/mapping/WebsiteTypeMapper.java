package mapping;

import android.provider.ContactsContract.CommonDataKinds.Website;

import tuple.ValueTriple;

public final class WebsiteTypeMapper {
    /**
     * Website's mime type, the TYPE_* value for the type, and the label when that value is custom.
     */
    public static ValueTriple toColumns(String type, String label) {
        // For example "blog" gives TYPE_BLOG and a null label; "custom" keeps the label.
        return TypeColumns.toColumns(Website.CONTENT_ITEM_TYPE, Website.class, "TYPE_", type, label);
    }
}
