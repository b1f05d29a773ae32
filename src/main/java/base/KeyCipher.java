/*
 * Leaves the choice of cipher transformation, IV length and parameter spec to subclasses, while
 * this class owns the key and the byte layout. encrypt writes a fresh random IV in front of the
 * ciphertext, and decrypt reads the IV back from the front, so both need the same IV length. The
 * constructor calls the abstract getEncodedKey, so a subclass's answer must not depend on its own
 * fields.
 */
package base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import adapters.Adapter;

/**
 * Encrypts with an AES key that is kept, wrapped by keyWrapper, in the app's private
 * SharedPreferences under the name getEncodedKey() returns. The first instance makes the key;
 * later ones on the same app data load it.
 */
public abstract class KeyCipher {
    private static final String PREFERENCES = "KeyCipher";

    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    public KeyCipher(Context context, Adapter keyWrapper) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // This runs before any subclass constructor body, so getEncodedKey sees subclass fields
        // still unset.
        String stored = preferences.getString(getEncodedKey(), null);
        byte[] keyBytes;
        if (stored != null) {
            keyBytes = keyWrapper.unwrap(Base64.decode(stored, Base64.DEFAULT));
        } else {
            // Sixteen random bytes give an AES-128 key.
            keyBytes = new byte[16];
            this.random.nextBytes(keyBytes);
            // The key is stored wrapped, then Base64-encoded, and commit writes it synchronously.
            preferences.edit().putString(getEncodedKey(), Base64.encodeToString(keyWrapper.wrap(keyBytes), Base64.DEFAULT)).commit();
        }
        this.key = new SecretKeySpec(keyBytes, "AES");
    }

    public abstract Cipher createCipher() throws Exception;

    public abstract AlgorithmParameterSpec createParameterSpec(byte[] iv);

    public abstract String getEncodedKey();

    public abstract int getIvLength();

    /**
     * A fresh random IV, then the ciphertext.
     */
    public byte[] encrypt(byte[] plaintext) throws Exception {
        // With an IV length of 12 and 20 ciphertext bytes, the result is 32 bytes: 0 to 11 hold
        // the IV and 12 to 31 the ciphertext.
        byte[] iv = new byte[getIvLength()];
        this.random.nextBytes(iv);
        Cipher cipher = createCipher();
        cipher.init(Cipher.ENCRYPT_MODE, this.key, createParameterSpec(iv));
        byte[] ciphertext = cipher.doFinal(plaintext);
        byte[] result = new byte[iv.length + ciphertext.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(ciphertext, 0, result, iv.length, ciphertext.length);
        return result;
    }

    public byte[] decrypt(byte[] encrypted) throws Exception {
        int ivLength = getIvLength();
        Cipher cipher = createCipher();
        // The IV is the first ivLength bytes, as encrypt wrote them, and the rest is the
        // ciphertext.
        cipher.init(Cipher.DECRYPT_MODE, this.key, createParameterSpec(Arrays.copyOf(encrypted, ivLength)));
        return cipher.doFinal(encrypted, ivLength, encrypted.length - ivLength);
    }
}
