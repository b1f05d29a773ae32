/*
 * Holds thumbnail and full-size image bytes with row metadata, keeping the arrays as given rather
 * than copying them.
 */
package model;

public final class Photo {
    public final byte[] thumbnail;
    public final byte[] fullSize;
    public final Metadata metadata;

    public Photo(byte[] thumbnail, byte[] fullSize, Metadata metadata) {
        this.thumbnail = thumbnail;
        this.fullSize = fullSize;
        this.metadata = metadata;
    }
}
