/*
 * Turns a PhoneNumber into a delete operation for its data row, exposed through one shared
 * Converter instance. ContactOperations builds the operation from the number's metadata under the
 * name "phone".
 */
package app.contacts.operation;

public final class PhoneDeleteOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final PhoneDeleteOperation INSTANCE = new PhoneDeleteOperation(1, model.PhoneNumber.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public PhoneDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        // A wrong type fails the cast, and null throws at getClass().
        model.PhoneNumber phoneNumber = (model.PhoneNumber) obj;
        phoneNumber.getClass();
        return contacts.ContactOperations.unwrapOperation(contacts.ContactOperations.deleteOperation("phone", phoneNumber.metadata));
    }
}
