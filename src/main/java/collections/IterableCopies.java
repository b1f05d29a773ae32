/*
 * Copies any iterable into a new ArrayList or LinkedHashSet, sizing the list from the collection's
 * size when it is known.
 */
package collections;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Copies of iterables.
 */
public final class IterableCopies {
    public static List toMutableList(Iterable iterable) {
        // A non-Collection iterable starts at capacity 10, and the list grows as needed.
        List list = new ArrayList(CapacityHints.sizeOrDefault(iterable));
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    /**
     * Keeps the first of equal items, in iteration order.
     */
    public static Set toSet(Iterable iterable) {
        Set set = new LinkedHashSet();
        for (Object item : iterable) {
            set.add(item);
        }
        return set;
    }
}
