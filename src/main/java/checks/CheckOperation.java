/*
 * Answers a check request off the calling thread. Each message is a List of permission names, and
 * the executor runs the lookup and calls reply from its own thread. The static states method is
 * shared with RequestOperation, which builds on the same map.
 */
package checks;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import messaging.Handler;
import messaging.Reply;

/**
 * Replies a map of each permission name in the arguments to its state: 0 granted, -1 denied.
 */
public final class CheckOperation implements Handler {
    public final Context context;
    public final ExecutorService executorService;
    public final int kind;
    public Object listener;

    public CheckOperation(Context context, ExecutorService executorService, int kind) {
        this.context = context;
        this.executorService = executorService;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, Reply reply) {
        this.executorService.execute(new Runnable() {
            @Override
            public void run() {
                reply.reply(states(CheckOperation.this.context, (List) message));
            }
        });
    }

    public static HashMap states(Context context, List permissions) {
        HashMap states = new HashMap();
        for (Object permission : permissions) {
            // Duplicate names collapse to one key, and a non-String entry throws
            // ClassCastException.
            states.put(permission, context.checkSelfPermission((String) permission));
        }
        return states;
    }
}
