package a3;

import java.util.Collection;

/**
 * Capacity hints for collections built from an iterable.
 */
public final class l_2 {
    public static int e0(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
