package mapping;

import android.provider.ContactsContract.CommonDataKinds.Relation;

import tuple.ValueTriple;

public final class RelationTypeMapper {
    /**
     * Relation's mime type, the TYPE_* value for the type, and the label when that value is custom.
     */
    public static ValueTriple toColumns(String type, String label) {
        // For example "brother" gives TYPE_BROTHER and a null label; "custom" keeps the label.
        return TypeColumns.toColumns(Relation.CONTENT_ITEM_TYPE, Relation.class, "TYPE_", type, label);
    }
}
