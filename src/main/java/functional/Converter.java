package functional;

/**
 * Maps one untyped value to another, as MapValues does with nested maps.
 */
public interface Converter {
    Object convert(Object obj);
}
