/*
 * Holds a note's text with the metadata of its row.
 */
package model;

public final class Note {
    public final String note;
    public final Metadata metadata;

    public Note(String note, Metadata metadata) {
        this.note = note;
        this.metadata = metadata;
    }
}
