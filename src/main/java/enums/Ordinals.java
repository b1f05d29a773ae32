package enums;

public final class Ordinals {
    /**
     * The ordinal, or -1 for null.
     */
    public static int of(Enum value) {
        // -1 cannot clash with a real ordinal, since ordinals start at 0.
        return value == null ? -1 : value.ordinal();
    }
}
