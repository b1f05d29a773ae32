/*
 * Holds an instant-messaging username with its label and the metadata of the row it came from.
 */
package model;

import labels.Label;

public final class ImAccount {
    public final String username;
    public final Label label;
    public final Metadata metadata;

    public ImAccount(String username, Label label, Metadata metadata) {
        this.username = username;
        this.label = label;
        this.metadata = metadata;
    }
}
