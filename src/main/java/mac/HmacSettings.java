/*
 * Holds an HMAC key size, a tag size and two hash options, where the sizes are boxed and may be
 * null.
 */
package mac;

public final class HmacSettings {
    public final Integer keySize;
    public final Integer tagSize;
    public final HmacOption variant;
    public final HmacOption hashType;

    public HmacSettings(Integer keySize, Integer tagSize, HmacOption variant, HmacOption hashType) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
        this.hashType = hashType;
    }
}
