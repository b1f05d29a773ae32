/*
 * Builds an update for one existing phone row in ContactsContract.Data, matched by the numeric id
 * in the PhoneNumber's metadata. It writes the number, the type columns mapped by PhoneTypeMapper
 * and the primary flags. With no metadata, no dataId or an unparseable one, it logs an error and
 * returns null.
 */
package app.contacts.operation;

import logging.Logger;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import mapping.PhoneTypeMapper;

public final class PhoneUpdateOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final PhoneUpdateOperation INSTANCE = new PhoneUpdateOperation(1, model.PhoneNumber.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public PhoneUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        model.PhoneNumber phoneNumber = (model.PhoneNumber) obj;
        phoneNumber.getClass();
        labels.Label typeLabel = phoneNumber.label;
        // The label is dereferenced before the id checks, so a null label throws rather than
        // returning null.
        tuple.ValueTriple typeColumns = PhoneTypeMapper.toColumns(typeLabel.type, typeLabel.label);
        model.Metadata metadata = phoneNumber.metadata;
        if (metadata != null) {
            String dataId = metadata.dataId;
            if (dataId != null) {
                Long id = text.StringExtensions.toLongOrNull(dataId);
                if (id != null) {
                    // The id is bound as the parsed long rendered again, so the selection never
                    // carries text that failed to parse.
                    String idString = String.valueOf(id.longValue());
                    if (idString != null) {
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{idString});
                        // The number is written to data1 unconditionally and untrimmed; a null
                        // number is stored as null.
                        builder.withValue("data1", phoneNumber.number);
                        contacts.ContactOperations.applyTypeColumns(builder, typeColumns);
                        // The flags come after the type columns, and both are set on the same
                        // builder before build.
                        contacts.ContactOperations.applyFlags(builder, phoneNumber.isPrimary);
                        ContentProviderOperation operation = builder.build();
                        operation.getClass();
                        return operation;
                    }
                }
            }
        }
        Logger.logError("Cannot update phone without dataId in metadata");
        return null;
    }
}
