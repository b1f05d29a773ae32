/*
 * Wires the engine's "permissions" channel to a PermissionHandler at creation and serves as that
 * handler's callback for asking the user. A request stores its reply and opens the platform
 * permission dialog. The platform's result callback hands the grant results to the stored reply
 * once and then clears it. One reply is held at a time, and a later request replaces it.
 */
package app;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.Executors;

import app.crypto.MultiPurposeHolder;
import app.permission.PermissionHandler;

import callbacks.Callback;

import io.flutter.embedding.engine.FlutterJNI;

import messaging.Codec;
import messaging.Reply;

/**
 * The start: puts the PermissionHandler on the engine's "permissions" channel and answers its
 * permission requests.
 */
public final class MainActivity extends Activity implements Callback {
    /**
     * Matched in onRequestPermissionsResult to tell this dialog's result from any other request
     * code.
     */
    private static final int PERMISSIONS_REQUEST = 1;

    public FlutterJNI messenger;
    private Reply pendingReply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.messenger = new FlutterJNI();
        PermissionHandler permissions = new PermissionHandler(this, Executors.newSingleThreadExecutor());
        permissions.callback = this;
        new MultiPurposeHolder(this.messenger, "permissions", new Codec(), null).setMessageHandler(permissions);
    }

    @Override
    public void requestPermissions(String[] permissions, Reply reply) {
        this.pendingReply = reply;
        requestPermissions(permissions, PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST && this.pendingReply != null) {
            Reply reply = this.pendingReply;
            // Cleared before replying, so the reply runs at most once.
            this.pendingReply = null;
            reply.reply(grantResults);
        }
    }
}
