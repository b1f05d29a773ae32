package plugin;

import java.util.Map;

import messaging.Handler;
import messaging.Reply;

/**
 * Takes a map with "method" and "arguments" and passes the arguments and the reply to the
 * handler of that name; a method with no handler gets a null reply.
 */
public abstract class BaseHandler implements Handler {
    public abstract Map getHandlers();

    @Override
    public void onMessage(Object message, Reply reply) {
        // A message that is not a Map throws ClassCastException before any reply is sent.
        Map call = (Map) message;
        // The "method" value is the lookup key. An entry that is not a Handler throws
        // ClassCastException.
        Handler handler = (Handler) getHandlers().get(call.get("method"));
        if (handler == null) {
            reply.reply(null);
            return;
        }
        handler.onMessage(call.get("arguments"), reply);
    }
}
