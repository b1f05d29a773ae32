package a3;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Copies of iterables.
 */
public final class j_2 {
    public static List g0(Iterable iterable) {
        return l0(iterable);
    }

    public static List l0(Iterable iterable) {
        List list = new ArrayList(l_2.e0(iterable));
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    /**
     * Keeps the first of equal items, in iteration order.
     */
    public static Set m0(Iterable iterable) {
        Set set = new LinkedHashSet();
        for (Object item : iterable) {
            set.add(item);
        }
        return set;
    }
}
