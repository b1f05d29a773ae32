/*
 * Carries only an object identifier, stored as given, with no parsing logic.
 */
package registry;

public final class ParametersParser {
    public final Object objectIdentifier;

    public ParametersParser(Object objectIdentifier) {
        this.objectIdentifier = objectIdentifier;
    }
}
