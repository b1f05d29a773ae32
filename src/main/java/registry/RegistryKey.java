/*
 * Value key for registry maps that matches entries by content rather than by instance. equals and
 * hashCode use the same two fields, so equal keys land in the same hash bucket.
 */
package registry;

import java.util.Objects;

/**
 * A registry entry's key: the format class and the object identifier.
 */
public final class RegistryKey {
    public final Class format;
    public final Object identifier;

    public RegistryKey(Class format, Object identifier) {
        this.format = format;
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RegistryKey)) {
            return false;
        }
        RegistryKey key = (RegistryKey) other;
        // format is dereferenced, so a key with a null format throws NullPointerException here; a
        // null identifier is compared safely through Objects.equals.
        return this.format.equals(key.format) && Objects.equals(this.identifier, key.identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.format, this.identifier);
    }

    @Override
    public String toString() {
        // For example, KeyFormat.class with identifier "key" reads "KeyFormat, object identifier:
        // key".
        return this.format.getSimpleName() + ", object identifier: " + this.identifier;
    }
}
