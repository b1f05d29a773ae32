/*
 * Builds an update for one existing website row in ContactsContract.Data, matched by the numeric
 * id in the Website's metadata. It writes the URL and the columns mapped from the label. With no
 * metadata, no dataId or an unparseable one, it logs an error and returns null.
 */
package app.contacts.operation;

import logging.Logger;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

public final class WebsiteUpdateOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final WebsiteUpdateOperation INSTANCE = new WebsiteUpdateOperation(1, model.Website.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public WebsiteUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        model.Website website = (model.Website) obj;
        website.getClass();
        labels.Label typeLabel = website.label;
        // The label is dereferenced before the id checks, so a null label throws instead of taking
        // the null path.
        tuple.ValueTriple typeColumns = mapping.WebsiteTypeMapper.toColumns(typeLabel.type, typeLabel.label);
        model.Metadata metadata = website.metadata;
        if (metadata != null) {
            String dataId = metadata.dataId;
            if (dataId != null) {
                Long id = text.StringExtensions.toLongOrNull(dataId);
                if (id != null) {
                    // The bound id is the parsed long rendered again; for example, a parsed 5
                    // binds as "5".
                    String idString = String.valueOf(id.longValue());
                    if (idString != null) {
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{idString});
                        // The URL goes to data1 unconditionally and untrimmed; null is stored as
                        // null.
                        builder.withValue("data1", website.url);
                        contacts.ContactOperations.applyTypeColumns(builder, typeColumns);
                        ContentProviderOperation operation = builder.build();
                        operation.getClass();
                        return operation;
                    }
                }
            }
        }
        Logger.logError("Cannot update website without dataId in metadata");
        return null;
    }
}
