package k3;

/**
 * A one-argument function.
 */
public interface l_2 {
    Object f(Object obj);
}
