/*
 * Holds a phone number as entered, a normalized form, a nullable primary flag, a label and row
 * metadata, with the two number forms stored unchecked against each other.
 */
package model;

import labels.Label;

public final class PhoneNumber {
    public final String number;
    public final String normalizedNumber;
    public final Boolean isPrimary;
    public final Label label;
    public final Metadata metadata;

    public PhoneNumber(String number, String normalizedNumber, Boolean isPrimary, Label label, Metadata metadata) {
        this.number = number;
        this.normalizedNumber = normalizedNumber;
        this.isPrimary = isPrimary;
        this.label = label;
        this.metadata = metadata;
    }
}
