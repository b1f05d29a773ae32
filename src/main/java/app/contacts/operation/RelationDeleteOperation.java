/*
 * Turns a Relation into a delete operation for its data row, exposed through one shared Converter
 * instance. ContactOperations builds the operation from the relation's metadata under the name
 * "relation".
 */
package app.contacts.operation;

public final class RelationDeleteOperation extends reference.FunctionReferenceBase implements functional.Converter {

    public static final RelationDeleteOperation INSTANCE = new RelationDeleteOperation(1, model.Relation.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public RelationDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object convert(Object obj) {
        // A wrong type fails the cast, and null throws at getClass().
        model.Relation relation = (model.Relation) obj;
        relation.getClass();
        return contacts.ContactOperations.unwrapOperation(contacts.ContactOperations.deleteOperation("relation", relation.metadata));
    }
}
