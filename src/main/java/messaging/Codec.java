/*
 * Turns Serializable values into heap ByteBuffers and back. Each call uses fresh streams, so an
 * instance holds no state. IO errors are rethrown unchecked, and an unknown class on decode
 * becomes IllegalArgumentException.
 */
package messaging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

/**
 * Encodes channel values by Java serialization.
 */
public final class Codec {
    public ByteBuffer encode(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream before toByteArray flushes its buffered bytes.
        try (ObjectOutputStream output = new ObjectOutputStream(bytes)) {
            output.writeObject(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    /**
     * A null message, such as the reply of a channel without a handler, decodes to null.
     */
    public Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Reads the bytes from position to limit, which moves the buffer's position to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try (ObjectInputStream input = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return input.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
