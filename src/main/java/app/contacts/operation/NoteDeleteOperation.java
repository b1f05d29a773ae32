/*
 * Turns a Note into a delete operation for its data row, exposed through one shared Converter
 * instance. ContactOperations builds the operation from the note's metadata under the name "note".
 */
package app.contacts.operation;

import model.Note;

public final class NoteDeleteOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final NoteDeleteOperation INSTANCE = new NoteDeleteOperation(1, Note.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public NoteDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        // A null argument throws NullPointerException at getClass().
        Note note = (Note) obj;
        note.getClass();
        return contacts.ContactOperations.unwrapOperation(contacts.ContactOperations.deleteOperation("note", note.metadata));
    }
}
