/*
 * Turns an ImAccount into a delete operation for its data row, exposed through one shared
 * Converter instance. ContactOperations builds the operation from the account's metadata under the
 * name "social media".
 */
package app.contacts.operation;

public final class SocialMediaDeleteOperation extends reference.FunctionReferenceBase implements functional.Converter {

    /**
     * The shared instance; its arguments describe a one-argument reference to
     * ImAccount.toDeleteOperation.
     */
    public static final SocialMediaDeleteOperation INSTANCE = new SocialMediaDeleteOperation(1, model.ImAccount.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public SocialMediaDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        model.ImAccount imAccount = (model.ImAccount) obj;
        imAccount.getClass();
        return contacts.ContactOperations.unwrapOperation(contacts.ContactOperations.deleteOperation("social media", imAccount.metadata));
    }
}
