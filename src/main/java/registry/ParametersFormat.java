package registry;

/**
 * Marks the registry entries of parameters parsers.
 */
public final class ParametersFormat {
}
