/*
 * Pairs a contact's lookup key with its raw contacts; the list is stored by reference.
 */
package records;

import java.util.List;

public final class ContactIdentifiers {
    public final String lookupKey;
    public final List<RawContact> rawContacts;

    public ContactIdentifiers(String lookupKey, List<RawContact> rawContacts) {
        this.lookupKey = lookupKey;
        this.rawContacts = rawContacts;
    }
}
