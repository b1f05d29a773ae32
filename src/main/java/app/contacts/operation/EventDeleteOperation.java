/*
 * Turns a Birthday into a delete operation for its event row in the contact data, exposed through
 * one shared Converter instance. ContactOperations builds the operation from the metadata under
 * the name "event".
 */
package app.contacts.operation;

public final class EventDeleteOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final EventDeleteOperation INSTANCE = new EventDeleteOperation(1, model.Birthday.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public EventDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        // A wrong type fails the cast, and null fails at getClass().
        model.Birthday birthday = (model.Birthday) obj;
        birthday.getClass();
        return contacts.ContactOperations.unwrapOperation(contacts.ContactOperations.deleteOperation("event", birthday.metadata));
    }
}
