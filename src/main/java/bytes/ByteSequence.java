/*
 * Wraps a byte array, and copyFrom clones its input so the caller's later writes don't reach the
 * sequence.
 */
package bytes;

public final class ByteSequence {
    public final byte[] data;

    private ByteSequence(byte[] data) {
        this.data = data;
    }

    public static ByteSequence copyFrom(byte[] data) {
        return new ByteSequence(data.clone());
    }
}
