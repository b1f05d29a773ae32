/*
 * Turns an Organization into a delete operation for its data row, exposed through one shared
 * Converter instance. ContactOperations builds the operation from the organization's metadata
 * under the name "organization".
 */
package app.contacts.operation;

public final class OrganizationDeleteOperation extends reference.FunctionReferenceBase implements functional.Converter {

    /**
     * The shared instance; its arguments describe a one-argument reference to
     * Organization.toDeleteOperation.
     */
    public static final OrganizationDeleteOperation INSTANCE = new OrganizationDeleteOperation(1, model.Organization.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public OrganizationDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        model.Organization organization = (model.Organization) obj;
        organization.getClass();
        return contacts.ContactOperations.unwrapOperation(contacts.ContactOperations.deleteOperation("organization", organization.metadata));
    }
}
