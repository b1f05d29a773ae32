/*
 * Opens this app's page in the system settings when any message arrives, replying true once the
 * activity has started and false when no activity can handle the request. The message content is
 * ignored. The work is handed to the executor, so onMessage returns at once and the reply comes
 * from the executor's thread.
 */
package operations;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.concurrent.ExecutorService;

import messaging.Handler;
import messaging.Reply;

/**
 * Opens the app's details in the system settings; replies true, or false when no activity
 * handles that.
 */
public final class SettingsOperation implements Handler {
    public final Context context;
    public final ExecutorService executorService;
    public final int kind;

    public SettingsOperation(Context context, ExecutorService executorService, int kind) {
        this.context = context;
        this.executorService = executorService;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, Reply reply) {
        this.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The package: URI names this app, so settings shows its own details page;
                // MainActivityTest checks this exact data string.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + SettingsOperation.this.context.getPackageName()));
                // Starting an activity from a context that is not an activity requires the
                // new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    SettingsOperation.this.context.startActivity(intent);
                    reply.reply(true);
                } catch (ActivityNotFoundException e) {
                    // Only ActivityNotFoundException becomes false; any other exception from
                    // startActivity leaves the executor task without sending a reply.
                    reply.reply(false);
                }
            }
        });
    }
}
