/*
 * Holds a website URL with its label and the metadata of the row it came from.
 */
package model;

import labels.Label;

public final class Website {
    public final String url;
    public final Label label;
    public final Metadata metadata;

    public Website(String url, Label label, Metadata metadata) {
        this.url = url;
        this.label = label;
        this.metadata = metadata;
    }
}
