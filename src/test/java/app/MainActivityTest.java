/*
 * Drives MainActivity under Robolectric by encoding method-call maps through a holder bound to the
 * activity's messenger. Each asynchronous reply is awaited on a one-slot queue. Only READ_CONTACTS
 * is granted before setup, so a check sees it granted and WRITE_CONTACTS denied, and a request
 * asks Android for WRITE alone. Each test sends one call and waits for one reply.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.crypto.MultiPurposeHolder;

import messaging.Codec;
import messaging.Reply;

/**
 * Starts MainActivity and sends it messages on the "permissions" channel, as the Dart side would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String READ = Manifest.permission.READ_CONTACTS;
    private static final String WRITE = Manifest.permission.WRITE_CONTACTS;

    private MainActivity activity;
    /**
     * With capacity one, a second reply arriving before the test polls makes add throw
     * IllegalStateException.
     */
    private final BlockingQueue<Object[]> replies = new ArrayBlockingQueue<>(1);

    @Before
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        // Only READ_CONTACTS is granted; WRITE_CONTACTS stays denied, which the check and request
        // tests depend on.
        shadowOf(application).grantPermissions(READ);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void send(String method, Object arguments) {
        HashMap message = new HashMap();
        message.put("method", method);
        message.put("arguments", arguments);
        // The channel name must match the one MainActivity listens on, or the call reaches no
        // handler and no reply ever comes.
        new MultiPurposeHolder(activity.messenger, "permissions", new Codec(), null).sendMessage(message, new Reply() {
            @Override
            public void reply(Object value) {
                // Wrapped in an array because ArrayBlockingQueue rejects null elements, and a null
                // reply is a valid answer.
                replies.add(new Object[]{value});
            }
        });
    }

    private Object reply() throws InterruptedException {
        // Waits at most ten seconds; a null result from poll means no reply arrived, which fails
        // the test instead of letting it hang.
        Object[] reply = replies.poll(10, TimeUnit.SECONDS);
        assertNotNull("no reply", reply);
        return reply[0];
    }

    private static Map<String, Integer> states(int read, int write) {
        Map<String, Integer> states = new HashMap<>();
        states.put(READ, read);
        states.put(WRITE, write);
        return states;
    }

    @Test
    public void checkRepliesEachPermissionsState() throws Exception {
        send("check", new ArrayList<>(Arrays.asList(READ, WRITE)));
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED, matching the single grant made in
        // start.
        assertEquals(states(0, -1), reply());
    }

    // MainActivity sets the PermissionHandler's callback after constructing it, so this also
    // fails if the request operation keeps the callback it saw at construction (null).
    @Test
    public void requestAsksAndroidForTheUngrantedOnesAndRepliesTheAnswer() throws Exception {
        send("request", new ArrayList<>(Arrays.asList(READ, WRITE)));
        ShadowActivity shadow = shadowOf(activity);
        // Checks every 10 ms for up to 1000 rounds, about ten seconds, until the activity has
        // recorded a permission request.
        for (int i = 0; i < 1000 && shadow.getLastRequestedPermission() == null; i++) {
            Thread.sleep(10);
        }
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Only WRITE is asked for, because READ is already granted.
        assertEquals(Arrays.asList(WRITE), Arrays.asList(request.requestedPermissions));
        // Feeds back one grant result, 0, for WRITE; the reply must then report both permissions
        // as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals(states(0, 0), reply());
    }

    @Test
    public void openSettingsStartsTheAppsDetailsAndRepliesTrue() throws Exception {
        send("openSettings", null);
        assertEquals(Boolean.TRUE, reply());
        // The reply is sent only after startActivity returns, so by this point the intent has been
        // recorded.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void unknownMethodGetsANullReply() throws Exception {
        send("unknown", null);
        assertNull(reply());
    }
}
