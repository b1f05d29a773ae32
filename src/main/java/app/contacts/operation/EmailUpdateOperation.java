/*
 * Builds an update for one existing email row in ContactsContract.Data, matched by the numeric id
 * in the Email's metadata. It sets the address, the mapped type columns and the primary flags.
 * Without a usable id, it logs an error and returns null.
 */
package app.contacts.operation;

import logging.Logger;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

public final class EmailUpdateOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final EmailUpdateOperation INSTANCE = new EmailUpdateOperation(1, model.Email.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public EmailUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        model.Email email = (model.Email) obj;
        email.getClass();
        labels.Label typeLabel = email.label;
        // This runs before the id checks, so a null label throws instead of reaching the logged
        // null path.
        tuple.ValueTriple typeColumns = mapping.EmailTypeMapper.toColumns(typeLabel.type, typeLabel.label);
        model.Metadata metadata = email.metadata;
        if (metadata != null) {
            String dataId = metadata.dataId;
            if (dataId != null) {
                // A dataId that does not parse gives null here and ends in the error log below.
                Long id = text.StringExtensions.toLongOrNull(dataId);
                if (id != null) {
                    String idString = String.valueOf(id.longValue());
                    if (idString != null) {
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{idString});
                        // The address is written unconditionally and untrimmed, so a null address
                        // is stored as null, unlike the optional, trimmed columns of the address
                        // update.
                        builder.withValue("data1", email.address);
                        contacts.ContactOperations.applyTypeColumns(builder, typeColumns);
                        // isPrimary is handed to applyFlags after the type columns are applied;
                        // both go on the same builder before build.
                        contacts.ContactOperations.applyFlags(builder, email.isPrimary);
                        ContentProviderOperation operation = builder.build();
                        operation.getClass();
                        return operation;
                    }
                }
            }
        }
        Logger.logError("Cannot update email without dataId in metadata");
        return null;
    }
}
