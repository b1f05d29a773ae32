package operations;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.permission.PermissionHandler;

import callbacks.Callback;

import checks.CheckOperation;

import messaging.Handler;
import messaging.Reply;

/**
 * Asks the handler's callback, as it is when a request comes, for the permissions in the
 * arguments that are not granted yet, and replies each name's state after the answer. Without a
 * callback, or with nothing to ask, it replies the current states.
 */
public final class RequestOperation implements Handler {
    public final Context context;
    public final ExecutorService executorService;
    public final PermissionHandler handler;

    public RequestOperation(Context context, ExecutorService executorService, PermissionHandler handler) {
        this.context = context;
        this.executorService = executorService;
        this.handler = handler;
    }

    @Override
    public void onMessage(Object message, Reply reply) {
        this.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Checks every name first, so granted ones keep their state in the reply.
                HashMap states = CheckOperation.states(RequestOperation.this.context, (List) message);
                List<String> denied = new ArrayList<>();
                for (Object name : (List) message) {
                    // Anything other than 0 counts as not granted; a name listed twice is asked
                    // twice.
                    if ((Integer) states.get(name) != 0) {
                        denied.add((String) name);
                    }
                }
                // Read at request time, so a callback set later applies to later requests.
                Callback callback = RequestOperation.this.handler.callback;
                // Nobody to ask or nothing to ask: reply at once with the current states.
                if (callback == null || denied.isEmpty()) {
                    reply.reply(states);
                    return;
                }
                String[] names = denied.toArray(new String[0]);
                callback.requestPermissions(names, new Reply() {
                    @Override
                    public void reply(Object value) {
                        // results[i] belongs to names[i]; the array must be at least as long as
                        // names.
                        int[] results = (int[]) value;
                        for (int i = 0; i < names.length; i++) {
                            states.put(names[i], results[i]);
                        }
                        // The map now mixes checked and answered states, keyed by name.
                        reply.reply(states);
                    }
                });
            }
        });
    }
}
