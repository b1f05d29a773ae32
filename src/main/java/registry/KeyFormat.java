package registry;

/**
 * Marks the registry entries of key parsers.
 */
public final class KeyFormat {
}
