package androidx.lifecycle;

import bytes.ByteSequence;

/**
 * Key material.
 */
public final class s_2 {
    public final ByteSequence d;

    public s_2(ByteSequence d) {
        this.d = d;
    }
}
