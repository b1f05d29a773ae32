/*
 * Receives the answer to a message or request as one untyped value.
 */
package messaging;

public interface Reply {
    void reply(Object value);
}
