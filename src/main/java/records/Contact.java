/*
 * Holds a contact's favorite, ringtone, voicemail and last-update values with its identifiers and
 * a debug map. Boxed types let each value be null when absent, and every reference is stored as
 * passed.
 */
package records;

import java.util.Map;

public final class Contact {
    public final Boolean isFavorite;
    public final String customRingtone;
    public final Boolean sendToVoicemail;
    public final Long lastUpdatedTimestamp;
    public final ContactIdentifiers identifiers;
    public final Map debugData;

    public Contact(Boolean isFavorite, String customRingtone, Boolean sendToVoicemail, Long lastUpdatedTimestamp, ContactIdentifiers identifiers, Map debugData) {
        this.isFavorite = isFavorite;
        this.customRingtone = customRingtone;
        this.sendToVoicemail = sendToVoicemail;
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
        this.identifiers = identifiers;
        this.debugData = debugData;
    }
}
