package aead;

import androidx.lifecycle.s_2;

import bytes.ByteSequence;

public final class CtrHmacKey {
    public final CtrHmacParameters parameters;
    public final s_2 aesKeyMaterial;
    public final s_2 hmacKeyMaterial;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public CtrHmacKey(CtrHmacParameters parameters, s_2 aesKeyMaterial, s_2 hmacKeyMaterial, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.aesKeyMaterial = aesKeyMaterial;
        this.hmacKeyMaterial = hmacKeyMaterial;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
