/*
 * Bundles CTR-HMAC parameters with two pieces of key material, an output prefix and an id
 * requirement, storing each argument as given and checking none of them against the others.
 */
package aead;

import bytes.ByteSequence;
import bytes.KeyMaterial;

public final class CtrHmacKey {
    public final CtrHmacParameters parameters;
    public final KeyMaterial aesKeyMaterial;
    public final KeyMaterial hmacKeyMaterial;
    public final ByteSequence outputPrefix;
    /**
     * Boxed, so it may be null.
     */
    public final Integer idRequirement;

    public CtrHmacKey(CtrHmacParameters parameters, KeyMaterial aesKeyMaterial, KeyMaterial hmacKeyMaterial, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.aesKeyMaterial = aesKeyMaterial;
        this.hmacKeyMaterial = hmacKeyMaterial;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
