/*
 * Builds an update for one existing instant-messaging row in ContactsContract.Data, matched by the
 * numeric id in the ImAccount's metadata. It writes the username and two values mapped from the
 * label by SocialMediaTypeMapper. Without a usable id, it logs an error and returns null.
 */
package app.contacts.operation;

import logging.Logger;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

public final class SocialMediaUpdateOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final SocialMediaUpdateOperation INSTANCE = new SocialMediaUpdateOperation(1, model.ImAccount.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public SocialMediaUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        model.ImAccount imAccount = (model.ImAccount) obj;
        imAccount.getClass();
        labels.Label typeLabel = imAccount.label;
        // The label is read before the id checks, so a null label throws. Only the second and
        // third elements of this triple are used below.
        tuple.ValueTriple typeColumns = mapping.SocialMediaTypeMapper.toColumns(typeLabel.type, typeLabel.label);
        model.Metadata metadata = imAccount.metadata;
        if (metadata != null) {
            String dataId = metadata.dataId;
            if (dataId != null) {
                // A non-numeric dataId yields null and ends in the error log.
                Long id = text.StringExtensions.toLongOrNull(dataId);
                if (id != null) {
                    String idString = String.valueOf(id.longValue());
                    if (idString != null) {
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{idString});
                        // The username is written to data1 as is, with no trimming or empty check.
                        builder.withValue("data1", imAccount.username);
                        // The mapped values go into the protocol columns instead of type and label
                        builder.withValue("data5", typeColumns.second);
                        // applyTypeColumns is not called here, and the first element of the triple
                        // is never written.
                        builder.withValue("data6", typeColumns.third);
                        ContentProviderOperation operation = builder.build();
                        operation.getClass();
                        return operation;
                    }
                }
            }
        }
        Logger.logError("Cannot update social media without dataId in metadata");
        return null;
    }
}
