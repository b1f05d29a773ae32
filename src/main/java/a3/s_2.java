package a3;

import java.util.AbstractList;

/**
 * The empty list.
 */
public final class s_2 extends AbstractList {
    public static final s_2 b = new s_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
