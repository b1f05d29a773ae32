package contacts;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import logging.Logger;

import model.Metadata;

import text.StringExtensions;

import tuple.ValueTriple;

/**
 * What the update and delete operations share.
 */
public final class ContactOperations {
    /**
     * True for a value that is non-null and not blank.
     */
    public static boolean hasValue(String value) {
        return value != null && !value.isBlank();
    }

    /**
     * Writes the mapped type into data2 and the custom label into data3.
     */
    public static void applyTypeColumns(ContentProviderOperation.Builder builder, ValueTriple typeColumns) {
        // typeColumns.first, the mime type, is not written here.
        builder.withValue("data2", typeColumns.second);
        builder.withValue("data3", typeColumns.third);
    }

    /**
     * A null isPrimary leaves both flag columns as they are.
     */
    public static void applyFlags(ContentProviderOperation.Builder builder, Boolean isPrimary) {
        if (isPrimary != null) {
            // Both flags get the same value: true sets 1 on each, false clears both.
            int flag = isPrimary.booleanValue() ? 1 : 0;
            builder.withValue("is_primary", flag);
            builder.withValue("is_super_primary", flag);
        }
    }

    /**
     * The delete of the row the metadata's dataId names, or a failure, an exception that is
     * returned rather than thrown, when the dataId is missing or not numeric.
     */
    public static Object deleteOperation(String kind, Metadata metadata) {
        // A null metadata, a missing dataId and a non-numeric one all end up as null here.
        Long id = metadata != null ? StringExtensions.toLongOrNull(metadata.dataId) : null;
        if (id == null) {
            String message = "Cannot delete " + kind + " without dataId in metadata";
            Logger.logError(message);
            // Returned, not thrown; unwrapOperation turns it into null.
            return new IllegalArgumentException(message);
        }
        // Deletes by _id in the Data table; the id goes in as a selection argument, not into the
        // selection text.
        return ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{String.valueOf(id.longValue())}).build();
    }

    /**
     * The operation, or null for a failure.
     */
    public static ContentProviderOperation unwrapOperation(Object result) {
        return result instanceof ContentProviderOperation ? (ContentProviderOperation) result : null;
    }
}
