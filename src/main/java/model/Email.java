/*
 * Holds an email address with a label, row metadata and a primary flag that may be null.
 */
package model;

import labels.Label;

public final class Email {
    public final String address;
    public final Boolean isPrimary;
    public final Label label;
    public final Metadata metadata;

    public Email(String address, Boolean isPrimary, Label label, Metadata metadata) {
        this.address = address;
        this.isPrimary = isPrimary;
        this.label = label;
        this.metadata = metadata;
    }
}
