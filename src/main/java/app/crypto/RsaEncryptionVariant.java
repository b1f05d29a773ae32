package app.crypto;

import common.Factory;

/**
 * Each constant carries its own Factory and a prefixType; reordering constants changes their
 * ordinal() values.
 */
public enum RsaEncryptionVariant {
    RSA_ECB_PKCS1Padding(new Factory(6), 1),
    RSA_ECB_OAEPwithSHA_256andMGF1Padding(new Factory(7), 23);

    public final Factory parameters;
    public final int prefixType;

    RsaEncryptionVariant(Factory parameters, int prefixType) {
        this.parameters = parameters;
        this.prefixType = prefixType;
    }
}
