// Stand-in for the Flutter engine, which no registry serves: it forwards log messages and plays
// the Dart side of the message channels in-process.
package io.flutter.embedding.engine;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import adapters.Adapter;

import base.ValueSupplier;

import messaging.Messenger;
import messaging.Reply;

public class FlutterJNI implements Messenger {
    private final Map<String, Adapter> handlers = new HashMap<>();

    public static void log(String message) {
        Log.i("flutter", message);
    }

    /**
     * Hands the message to the channel's handler, whose reply reaches callback; with no handler
     * set, callback gets null.
     */
    @Override
    public void send(String channel, ByteBuffer message, Reply callback) {
        Adapter handler = this.handlers.get(channel);
        Reply reply = callback != null ? callback : new Reply() {
            @Override
            public void reply(Object value) {
            }
        };
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    /**
     * A null handler removes the channel's handler.
     */
    @Override
    public void setHandler(String channel, Adapter handler) {
        if (handler == null) {
            this.handlers.remove(channel);
        } else {
            this.handlers.put(channel, handler);
        }
    }

    /**
     * The stand-in runs every handler in the sender's thread, so the queue changes nothing.
     */
    @Override
    public void setHandlerOnQueue(String channel, Adapter handler, ValueSupplier taskQueue) {
        setHandler(channel, handler);
    }
}
