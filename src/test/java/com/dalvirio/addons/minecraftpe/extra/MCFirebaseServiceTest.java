package com.dalvirio.addons.minecraftpe.extra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.TestBackend;
import backend.BackendServer;
import com.dalvirio.addons.minecraftpe.activity.SplashActivity;
import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MCFirebaseServiceTest {
    private BackendServer server;
    private MCFirebaseService service;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        service = Robolectric.buildService(MCFirebaseService.class).create().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<Notification> receive(String... kv) {
        RemoteMessage.Builder b = new RemoteMessage.Builder("x@fcm");
        for (int i = 0; i < kv.length; i += 2) b.addData(kv[i], kv[i + 1]);
        service.onMessageReceived(b.build());
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent tap(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void messagePostsNotificationThatOpensWelcome() {
        List<Notification> all = receive("title", "New pack", "message", "Dragons <b>arrived</b>");
        assertEquals(1, all.size());
        Notification n = all.get(0);
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertSame(n, shadowOf(nm).getNotification(1));
        assertEquals("New pack", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Dragons arrived", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("notification_channel_id", n.getChannelId());
        assertEquals(WelcomeActivity.class.getName(), tap(n).getComponent().getClassName());
    }

    @Test
    public void messageWithUrlOpensUrl() {
        Intent i = tap(receive("title", "t", "message", "m", "url", "https://example.com/pack").get(0));
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://example.com/pack", i.getDataString());
    }

    @Test
    public void messageWithImageUsesBigPicture() {
        Notification n = receive("title", "t", "message", "m", "image", server.url() + "/files/thumb.png").get(0);
        assertEquals("android.app.Notification$BigPictureStyle", n.extras.getString(Notification.EXTRA_TEMPLATE));
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(16, picture.getWidth());
        assertEquals(16, picture.getHeight());
    }

    @Test
    public void messageWithoutTitlePostsNothing() {
        assertTrue(receive("message", "m", "url", "https://example.com").isEmpty());
    }

    @Test
    public void emptyUrlOrImageCountsAsAbsentAndMissingImageStillPosts() {
        Notification n = receive("title", "t", "message", "m", "url", "", "image", "").get(0);
        assertEquals(WelcomeActivity.class.getName(), tap(n).getComponent().getClassName());
        assertEquals("android.app.Notification$BigTextStyle", n.extras.getString(Notification.EXTRA_TEMPLATE));
        n = receive("title", "t2", "message", "m", "image", server.url() + "/files/none.png").get(0);
        assertEquals("t2", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void newTokenIsStoredAndSentOnNextStart() throws Exception {
        service.onNewToken("tok-8");
        assertEquals("tok-8", WelcomeActivity.preferencesStore.preferences.getString("UserTokenID", null));
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestBackend.waitFor(() -> server.tokens.containsValue("tok-8"));
    }
}
