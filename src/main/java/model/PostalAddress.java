/*
 * Holds a postal address both as one formatted string and as its parts (street, city, state,
 * postal code, country, PO box and neighborhood), together with a label and row metadata. The
 * formatted string and the parts are stored as given, and nothing here keeps them in agreement.
 */
package model;

import labels.Label;

public final class PostalAddress {
    public final String formatted;
    public final Label label;
    public final String street;
    public final String city;
    public final String state;
    public final String postalCode;
    public final String country;
    public final String poBox;
    public final String neighborhood;
    public final Metadata metadata;

    public PostalAddress(String formatted, Label label, String street, String city, String state, String postalCode, String country, String poBox, String neighborhood, Metadata metadata) {
        this.formatted = formatted;
        this.label = label;
        this.street = street;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
        this.poBox = poBox;
        this.neighborhood = neighborhood;
        this.metadata = metadata;
    }
}
