/*
 * Holds two key sizes and an output variant as given, with no check of their ranges or agreement.
 */
package aead;

public final class CtrHmacParameters {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final OutputVariant variant;

    public CtrHmacParameters(int aesKeySize, int hmacKeySize, OutputVariant variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.variant = variant;
    }
}
