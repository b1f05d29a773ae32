/*
 * Names one raw contact by id and source id, with its account; the constructor accepts null for
 * each.
 */
package records;

import accounts.Account;

public final class RawContact {
    public final String rawContactId;
    public final String sourceId;
    public final Account account;

    public RawContact(String rawContactId, String sourceId, Account account) {
        this.rawContactId = rawContactId;
        this.sourceId = sourceId;
        this.account = account;
    }
}
