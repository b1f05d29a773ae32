package adapters;

import java.nio.ByteBuffer;
import java.security.KeyPair;

import javax.crypto.Cipher;

import app.crypto.MultiPurposeHolder;

import messaging.Codec;
import messaging.Handler;
import messaging.Reply;
import messaging.ReplyAdapter;

/**
 * What first and second hold depends on kind. Kind 0 wraps keys: first is the RSA
 * transformation, second the KeyPair the caller hands in. Kind 14 is a channel's message
 * handler: first is the MultiPurposeHolder, second its messaging.Handler.
 */
public final class Adapter {
    public final int kind;
    public final Object first;
    public final Object second;

    public Adapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Needs a kind 0 adapter: first must be a transformation String and second a KeyPair, or the
     * casts throw.
     */
    public byte[] wrap(byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance((String) this.first);
        cipher.init(Cipher.ENCRYPT_MODE, ((KeyPair) this.second).getPublic());
        return cipher.doFinal(key);
    }

    /**
     * Reverses wrap with the private half of the same KeyPair that wrapped the bytes.
     */
    public byte[] unwrap(byte[] wrapped) throws Exception {
        Cipher cipher = Cipher.getInstance((String) this.first);
        cipher.init(Cipher.DECRYPT_MODE, ((KeyPair) this.second).getPrivate());
        return cipher.doFinal(wrapped);
    }

    /**
     * Decodes the message with the holder's codec, and encodes the handler's reply into
     * binaryReply.
     */
    public void onMessage(ByteBuffer message, Reply binaryReply) {
        // Needs a kind 14 adapter; the kind 1 ReplyAdapter encodes the handler's value before
        // binaryReply gets it.
        MultiPurposeHolder holder = (MultiPurposeHolder) this.first;
        ((Handler) this.second).onMessage(((Codec) holder.locale).decode(message), new ReplyAdapter(1, holder, binaryReply));
    }
}
