/*
 * Builds an update for one existing relation row in ContactsContract.Data, matched by the numeric
 * id in the Relation's metadata. It writes the related person's name and the columns mapped from
 * the label. Without a usable id, it logs an error and returns null.
 */
package app.contacts.operation;

import logging.Logger;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

public final class RelationUpdateOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final RelationUpdateOperation INSTANCE = new RelationUpdateOperation(1, model.Relation.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public RelationUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        model.Relation relation = (model.Relation) obj;
        relation.getClass();
        labels.Label typeLabel = relation.label;
        // This runs before the id checks, so a null label throws instead of reaching the logged
        // null path.
        tuple.ValueTriple typeColumns = mapping.RelationTypeMapper.toColumns(typeLabel.type, typeLabel.label);
        model.Metadata metadata = relation.metadata;
        if (metadata != null) {
            String dataId = metadata.dataId;
            if (dataId != null) {
                Long id = text.StringExtensions.toLongOrNull(dataId);
                if (id != null) {
                    // The bound id is the parsed number rendered again, not the raw dataId text.
                    String idString = String.valueOf(id.longValue());
                    if (idString != null) {
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{idString});
                        // The name goes to data1 as is, with no trimming or empty check, and no
                        // primary flags are set for relations.
                        builder.withValue("data1", relation.name);
                        contacts.ContactOperations.applyTypeColumns(builder, typeColumns);
                        ContentProviderOperation operation = builder.build();
                        operation.getClass();
                        return operation;
                    }
                }
            }
        }
        Logger.logError("Cannot update relation without dataId in metadata");
        return null;
    }
}
