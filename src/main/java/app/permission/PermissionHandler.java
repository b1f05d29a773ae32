/*
 * Builds three permission operations that share one context and executor, and exposes them by name
 * as check, request and openSettings through getHandlers.
 */
package app.permission;

import collections.Maps;

import android.content.Context;

import checks.CheckOperation;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import plugin.BaseHandler;

import callbacks.Callback;

public final class PermissionHandler extends BaseHandler {
    public final CheckOperation checkHandler;
    public Callback callback;
    public final operations.RequestOperation requestHandler;
    public final Map handlers;

    public PermissionHandler(Context context, ExecutorService executorService) {
        super();
        // The getClass calls throw NullPointerException on a null context or executor before
        // anything is built.
        context.getClass();
        executorService.getClass();
        this.callback = null;
        CheckOperation check = new CheckOperation(context, executorService, 1);
        check.listener = null;
        this.checkHandler = check;
        // The request operation reads callback when a request comes, so a callback assigned
        // after construction reaches it.
        this.requestHandler = new operations.RequestOperation(context, executorService, this);
        operations.SettingsOperation settingsHandler = new operations.SettingsOperation(context, executorService, 0);
        // Maps.of fixes the handler set at construction; getHandlers returns this same map each
        // time.
        this.handlers = Maps.of(new tuples.KeyValue("check", this.checkHandler), new tuples.KeyValue("request", this.requestHandler), new tuples.KeyValue("openSettings", settingsHandler));
    }

    @Override
    public final Map getHandlers() {
        return this.handlers;
    }
}
