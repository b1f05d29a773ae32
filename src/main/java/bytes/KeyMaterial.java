/*
 * Holds key bytes as a ByteSequence, without checking or copying them.
 */
package bytes;

/**
 * Key material.
 */
public final class KeyMaterial {
    public final ByteSequence bytes;

    public KeyMaterial(ByteSequence bytes) {
        this.bytes = bytes;
    }
}
