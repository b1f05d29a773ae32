/*
 * Carries only an object identifier, stored as given, with no parsing logic.
 */
package registry;

public final class KeyParser {
    public final Object objectIdentifier;

    public KeyParser(Object objectIdentifier) {
        this.objectIdentifier = objectIdentifier;
    }
}
