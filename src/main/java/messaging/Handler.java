/*
 * Receives a decoded channel message and answers it through reply.
 */
package messaging;

public interface Handler {
    void onMessage(Object message, Reply reply);
}
