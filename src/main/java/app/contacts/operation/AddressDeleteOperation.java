/*
 * Turns a PostalAddress into a delete operation for its contact data row, exposed through one
 * shared Converter instance. ContactOperations builds the operation from the address's metadata
 * under the name "address".
 */
package app.contacts.operation;

public final class AddressDeleteOperation extends reference.FunctionReferenceBase implements functional.Converter {

    /**
     * The shared instance; its arguments describe a one-argument reference to
     * PostalAddress.toDeleteOperation and go straight to the base class.
     */
    public static final AddressDeleteOperation INSTANCE = new AddressDeleteOperation(1, model.PostalAddress.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public AddressDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        model.PostalAddress postalAddress = (model.PostalAddress) obj;
        postalAddress.getClass();
        return contacts.ContactOperations.unwrapOperation(contacts.ContactOperations.deleteOperation("address", postalAddress.metadata));
    }
}
