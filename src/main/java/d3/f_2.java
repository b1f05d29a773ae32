package d3;

/**
 * An element type; q3.m is the one implementation.
 */
public interface f_2 {
}
