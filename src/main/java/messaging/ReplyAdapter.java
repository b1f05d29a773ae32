package messaging;

import java.io.Serializable;
import java.nio.ByteBuffer;

import app.crypto.MultiPurposeHolder;

/**
 * Kind 0 decodes a binary reply with the holder's codec and hands the value to reply; kind 1
 * encodes a value with the holder's codec and hands the bytes to reply.
 */
public final class ReplyAdapter implements Reply {
    public final int kind;
    public final MultiPurposeHolder holder;
    public final Reply reply;

    public ReplyAdapter(int kind, MultiPurposeHolder holder, Reply reply) {
        this.kind = kind;
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public void reply(Object value) {
        Codec codec = (Codec) this.holder.locale;
        if (this.kind == 0) {
            // Kind 0: value must be a ByteBuffer, and a null decodes to null.
            this.reply.reply(codec.decode((ByteBuffer) value));
        } else {
            // Any other kind encodes; the value must be Serializable, which an int[] or a HashMap
            // is.
            this.reply.reply(codec.encode((Serializable) value));
        }
    }
}
