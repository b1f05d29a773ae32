/*
 * Builds an update for one existing event row in ContactsContract.Data from a Birthday, matched by
 * the numeric id in its metadata. It writes the start date and the mapped type columns. With no
 * metadata, no dataId or a non-numeric one, it logs an error and returns null.
 */
package app.contacts.operation;

import logging.Logger;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

public final class EventUpdateOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final EventUpdateOperation INSTANCE = new EventUpdateOperation(1, model.Birthday.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public EventUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        model.Birthday birthday = (model.Birthday) obj;
        birthday.getClass();
        labels.Label typeLabel = birthday.label;
        // The label is read before the id checks, so a null label throws instead of taking the
        // logged null path.
        tuple.ValueTriple typeColumns = mapping.EventTypeMapper.toColumns(typeLabel.type, typeLabel.label);
        model.Metadata metadata = birthday.metadata;
        if (metadata != null) {
            String dataId = metadata.dataId;
            if (dataId != null) {
                Long id = text.StringExtensions.toLongOrNull(dataId);
                if (id != null) {
                    // The bound id is the parsed number rendered again with String.valueOf, not
                    // the raw metadata text.
                    String idString = String.valueOf(id.longValue());
                    if (idString != null) {
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{idString});
                        // data1 is the event start date column; whatever startDate() returns is
                        // written, including null, with no empty check.
                        builder.withValue("data1", birthday.startDate());
                        contacts.ContactOperations.applyTypeColumns(builder, typeColumns);
                        ContentProviderOperation operation = builder.build();
                        operation.getClass();
                        return operation;
                    }
                }
            }
        }
        Logger.logError("Cannot update event without dataId in metadata");
        return null;
    }
}
