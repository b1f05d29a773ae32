/*
 * Holds a related person's name with the label of the relation and its row metadata.
 */
package model;

import labels.Label;

public final class Relation {
    public final String name;
    public final Label label;
    public final Metadata metadata;

    public Relation(String name, Label label, Metadata metadata) {
        this.name = name;
        this.label = label;
        this.metadata = metadata;
    }
}
