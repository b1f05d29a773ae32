/*
 * Holds an untyped collection of properties and a list of accounts, both stored by reference.
 */
package records;

import java.util.Collection;
import java.util.List;

public final class ContactProperties {
    public final Collection properties;
    public final List accounts;

    public ContactProperties(Collection properties, List accounts) {
        this.properties = properties;
        this.accounts = accounts;
    }
}
