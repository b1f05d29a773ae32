package base;

/**
 * A token: a channel's task queue, or a holder's loader state.
 */
public final class ValueSupplier {
    /**
     * Only the kind tells tokens apart; they carry no other state.
     */
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }
}
