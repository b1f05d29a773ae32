package text;

public final class StringExtensions {
    /**
     * A decimal long with an optional sign, so "+42" gives 42; anything else, such as "12a" or
     * "" or null, gives null.
     */
    public static Long toLongOrNull(String value) {
        try {
            // Long.valueOf also throws NumberFormatException for null, which is why null gives
            // null here.
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The value without leading and trailing white space.
     */
    public static CharSequence trim(String value) {
        // Unlike String.trim, strip removes all Unicode white space. A null value throws
        // NullPointerException.
        return value.strip();
    }
}
