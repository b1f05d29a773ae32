package messaging;

import java.nio.ByteBuffer;

import adapters.Adapter;

import base.ValueSupplier;

/**
 * Sends binary messages on named channels and delivers them to the handler set for a channel.
 */
public interface Messenger {
    void send(String channel, ByteBuffer message, Reply callback);

    void setHandler(String channel, Adapter handler);

    /**
     * Like setHandler, but the handler runs on the given task queue.
     */
    void setHandlerOnQueue(String channel, Adapter handler, ValueSupplier taskQueue);
}
