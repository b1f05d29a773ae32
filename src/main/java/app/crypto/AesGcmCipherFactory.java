/*
 * Supplies the AES-GCM cipher setup that the KeyCipher base class builds on: a cipher with no
 * padding, a 12-byte IV, and parameters built from that IV with a 128-bit authentication tag.
 */
package app.crypto;

import android.content.Context;

import base.KeyCipher;

import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

public final class AesGcmCipherFactory extends KeyCipher {
    @Override
    public final Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance("AES/GCM/NoPadding");
    }

    @Override
    public final AlgorithmParameterSpec createParameterSpec(byte[] iv) {
        // GCMParameterSpec takes the tag length in bits, so 128 means a 16-byte tag.
        return new GCMParameterSpec(128, iv);
    }

    @Override
    public final String getEncodedKey() {
        return "VGhpcyBpcyB0aGUga2V5IGZvcihBIHNlY3XyZZBzdG9yYWdlIEFFUyBLZXkK";
    }

    @Override
    public final int getIvLength() {
        return 12;
    }

    public AesGcmCipherFactory(Context context, adapters.Adapter adapter) throws Exception {
        super(context, adapter);
    }
}
