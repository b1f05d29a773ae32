/*
 * Turns an Email into a delete operation for its contact data row, exposed through one shared
 * Converter instance. ContactOperations builds the operation from the email's metadata under the
 * name "email".
 */
package app.contacts.operation;

public final class EmailDeleteOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final EmailDeleteOperation INSTANCE = new EmailDeleteOperation(1, model.Email.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public EmailDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        // A wrong type fails the cast, and a null argument throws NullPointerException at
        // getClass().
        model.Email email = (model.Email) obj;
        email.getClass();
        return contacts.ContactOperations.unwrapOperation(contacts.ContactOperations.deleteOperation("email", email.metadata));
    }
}
