package collections;

import java.util.Collection;

/**
 * Capacity hints for collections built from an iterable.
 */
public final class CapacityHints {
    public static int sizeOrDefault(Iterable iterable) {
        // Without a size, 10 is only a starting capacity; the list still grows.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
