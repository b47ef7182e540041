/*
 * Starts FirebaseNotificationService with intents that carry a message's extras, then waits for
 * the notification it posts under DownloaderActivity.NOTIFICATION_ID. A loopback JDK HTTP server
 * serves a small PNG, so the image URL can be fetched and shown as the picture. The test checks
 * channel, text, picture and click intent, then that a second message replaces the first, and that
 * a data-only message leaves the posted notification as it was.
 */
package com.norvimex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norvimex.videodownloader.downloader.DownloaderActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * shadowOf on this manager exposes the notifications the service posted.
     */
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    /**
     * Builds the data bundle with a uri taken from the title, plus the image key only when one is
     * given, then adds sender, title, body and click action as extras.
     */
    private Notification deliver(String title, String image) throws Exception {
        Bundle data = new Bundle();
        data.putString("uri", "https://video.example/" + title);
        if (image != null) {
            data.putString("image", image);
        }
        Intent message = new Intent(context, FirebaseNotificationService.class)
                .putExtra(FirebaseMessagingService.EXTRA_FROM, "sender")
                .putExtra(FirebaseMessagingService.EXTRA_DATA, data)
                .putExtra(FirebaseMessagingService.EXTRA_TITLE, title)
                .putExtra(FirebaseMessagingService.EXTRA_BODY, "body of " + title)
                .putExtra(FirebaseMessagingService.EXTRA_CLICK_ACTION, "OPEN_VIDEO");
        // startCommand hands the intent to the service; the loop below polls because the
        // notification can appear after this call returns.
        Robolectric.buildService(FirebaseNotificationService.class, message).create().startCommand(0, 1);
        // Polls up to 250 times 20 ms, about 5 s. The match is on title, so a notification from an
        // earlier call under the same id is not mistaken for this one.
        for (int i = 0; i < 250; i++) {
            Notification posted = shadowOf(manager).getNotification(DownloaderActivity.NOTIFICATION_ID);
            if (posted != null && title.equals(posted.extras.getString(Notification.EXTRA_TITLE))) {
                return posted;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no notification for " + title);
    }

    @Test
    public void aMessagePostsItsNotificationWithPictureAndTheNextReplacesIt() throws Exception {
        // A 4 by 3 RGB image encoded as PNG; its width of 4 is checked again on the decoded
        // bitmap.
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Binds to loopback on port 0 for a free port; a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pic.png", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            // Closing the exchange ends the response, so the client gets the whole image.
            exchange.close();
        });
        server.start();
        try {
            // The URL uses the port the server actually bound.
            Notification first = deliver("first", "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png");
            assertEquals(DownloaderActivity.CHANNEL_ID, first.getChannelId());
            assertNotNull(manager.getNotificationChannel(first.getChannelId()));
            assertEquals("body of first", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(4, ((Bitmap) first.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
            // getSavedIntent reads back the intent wrapped inside the PendingIntent.
            Intent click = shadowOf(first.contentIntent).getSavedIntent();
            assertEquals("OPEN_VIDEO", click.getAction());
            assertEquals(context.getPackageName(), click.getPackage());
            // The data bundle's uri reaches the click intent as its "uri" extra.
            assertEquals("https://video.example/first", click.getStringExtra("uri"));
        } finally {
            // Stops with no delay in finally, so the server is shut down even when an assertion
            // fails.
            server.stop(0);
        }

        // No image: posted without a picture, under the same id.
        Notification second = deliver("second", null);
        assertNull(second.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals("body of second", second.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Only one notification is posted, so the second took the first one's place under the same
        // id.
        assertEquals(1, shadowOf(manager).size());

        // A data-only message, as the messaging service hands it on: nothing to show, no failure.
        Robolectric.buildService(FirebaseNotificationService.class).create().get()
                .onMessageReceived(new RemoteMessage("sender", Map.of("uri", "https://video.example/data"), null));
        // The title is still "second", so the data-only message posted nothing over it.
        assertEquals("second", shadowOf(manager).getNotification(DownloaderActivity.NOTIFICATION_ID)
                .extras.getString(Notification.EXTRA_TITLE));
    }
}
