/*
 * Feeds message Intents to MyFirebaseMessagingService and checks the notification it posts and the
 * Intent that notification opens. receive starts the service once, asserts that a channel named
 * Default exists and that exactly one notification is posted, and returns it. assertOpens reads
 * the PendingIntent's saved Intent. The last test starts FirebaseIDService and checks the token it
 * logs.
 */
package com.altenex.mobilesummer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static Notification receive(String title, String body) {
        return receive(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", title).putExtra("body", body).putExtra("message", "data of " + title));
    }

    private static Notification receive(Intent message) {
        // FirebaseMessagingService.onStartCommand wraps the extras in a RemoteMessage and calls
        // onMessageReceived directly, so the notification is already posted when this returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("Default"));
        // The count is still 1 after the second message in the first test, so the second
        // notification replaces the first instead of adding one.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static void assertOpens(Notification notification, String title, String body) {
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(title, opens.getStringExtra("title"));
        assertEquals(body, opens.getStringExtra("body"));
        assertTrue((opens.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aMessageIsShownAndTheNextReplacesIt() {
        Notification first = receive("Welcome", "See you at 9:00");
        assertEquals("Default", first.getChannelId());
        // The notification title is fixed text; the message's own title only travels in the Intent
        // it opens.
        assertEquals("Hello App", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("See you at 9:00", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(0xFF000000 | 791722, first.color); // made opaque on build
        assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertOpens(first, "Welcome", "See you at 9:00");
        // The message extra, not title or body, is what gets logged.
        assertEquals("onMessageReceived: data of Welcome", ShadowLog.getLogsForTag("msg").get(0).msg);

        Notification second = receive("Change", "Lunch moved to 13:30");
        assertEquals("Lunch moved to 13:30", second.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertOpens(second, "Change", "Lunch moved to 13:30");
    }

    @Test
    public void aDataOnlyMessageIsShownWithoutText() {
        // Without title or body, getNotification is null, yet a notification is still posted, with
        // no text.
        Notification shown = receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("message", "Hi"));
        assertEquals(null, shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertOpens(shown, null, null);
        assertEquals("onMessageReceived: Hi", ShadowLog.getLogsForTag("msg").get(0).msg);
    }

    @Test
    public void aRefreshedTokenIsLogged() {
        Robolectric.buildService(FirebaseIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // Compared against getToken rather than a literal, since the token is random per process.
        assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(),
                ShadowLog.getLogsForTag("FirebaseIDService").get(0).msg);
    }
}
