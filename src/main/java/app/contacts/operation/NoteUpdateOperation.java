/*
 * Builds an update for one existing note row in ContactsContract.Data, matched by the numeric id
 * in the Note's metadata, and replaces only its text. No type or label mapping is applied. Without
 * a usable id, it logs an error and returns null.
 */
package app.contacts.operation;

import logging.Logger;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import model.Note;

public final class NoteUpdateOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final NoteUpdateOperation INSTANCE = new NoteUpdateOperation(1, Note.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public NoteUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        Note note = (Note) obj;
        note.getClass();
        model.Metadata metadata = note.metadata;
        if (metadata != null) {
            String dataId = metadata.dataId;
            if (dataId != null) {
                // A non-numeric dataId yields null here and reaches the error log below.
                Long id = text.StringExtensions.toLongOrNull(dataId);
                if (id != null) {
                    String idString = String.valueOf(id.longValue());
                    if (idString != null) {
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{idString});
                        // The note text goes to data1 as is, with no trimming and no empty check,
                        // so null or blank text overwrites the stored note.
                        builder.withValue("data1", note.note);
                        ContentProviderOperation operation = builder.build();
                        operation.getClass();
                        return operation;
                    }
                }
            }
        }
        Logger.logError("Cannot update note without dataId in metadata");
        return null;
    }
}
