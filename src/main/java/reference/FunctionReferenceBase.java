package reference;

/**
 * Names the method a converter stands for: its arity, the class that owns it, its name and
 * signature.
 */
public abstract class FunctionReferenceBase {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    /**
     * All five values are stored as given. Nothing checks that name and signature match a method
     * of owner.
     */
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
