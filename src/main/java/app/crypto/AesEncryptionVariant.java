/*
 * Pairs each AES mode with a Factory built from its own number and with an integer prefix type.
 */
package app.crypto;

import common.Factory;

public enum AesEncryptionVariant {
    AES_CBC_PKCS7Padding(new Factory(8), 1),
    AES_GCM_NoPadding(new Factory(9), 23);

    public final Factory parameters;
    public final int prefixType;

    AesEncryptionVariant(Factory parameters, int prefixType) {
        this.parameters = parameters;
        this.prefixType = prefixType;
    }
}
