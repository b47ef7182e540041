/*
 * Turns an incoming push message into a single big-picture system notification. onMessageReceived
 * drops messages without a notification part, then takes the image address and a "uri" value from
 * the data map and the title, body and click action from the notification part. getBitmapfromUrl
 * downloads the image synchronously, and showNotification builds a notification whose tap fires an
 * intent named by the click action, limited to this app and carrying the "uri" extra. The
 * downloaded picture is also kept in the public bitmap field, which each message overwrites.
 */
package com.norvimex.videodownloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norvimex.videodownloader.downloader.DownloaderActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FirebaseNotificationService extends FirebaseMessagingService {

    public static final String TAG = "FirebaseMessageService";
    /**
     * Last picture fetched by onMessageReceived; null when the download or decoding failed.
     */
    public Bitmap bitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Logging only; the data map is read again below whether or not it is empty.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        } else {
            // A data-only message has no notification to show.
            return;
        }

        // Either key may be absent and give null; a null image address makes the URL constructor
        // throw inside getBitmapfromUrl, which catches it and returns null.
        String imageUri = remoteMessage.getData().get("image");
        String uri = remoteMessage.getData().get("uri");
        String title = remoteMessage.getNotification().getTitle();
        String body = remoteMessage.getNotification().getBody();
        String activity = remoteMessage.getNotification().getClickAction();
        bitmap = getBitmapfromUrl(imageUri);
        showNotification(bitmap, uri, title, body, activity);
    }

    @Override
    public void onNewToken(String token) {
        Log.d("TOKEN_REFRESHED ", "token refreshed");
    }

    /**
     * Blocks on network I/O and returns the decoded image, or null on any failure: a malformed or
     * null address, a connection error, or a body that BitmapFactory cannot decode, in which case
     * decodeStream itself returns null.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The stream is closed by try-with-resources and the connection is disconnected in
            // finally, so both are released on success and on error.
            try (InputStream input = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                return bitmap;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * The activity argument becomes the intent action, and setPackage limits resolution to this
     * app, so only an activity of this package that declares that action can receive the tap.
     */
    public final void showNotification(Bitmap bitmap, String uri, String title, String message, String activity) {
        Intent intent = new Intent(activity);
        intent.setPackage(getPackageName());
        intent.putExtra("uri", uri);
        // If the target activity is already in the task, the activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, so the first tap consumes it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, DownloaderActivity.CHANNEL_ID)
                .setLargeIcon(bitmap)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                .setAutoCancel(true)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        Notification notification = notificationBuilder.build();
        // Assigning rather than or-ing replaces every flag the builder set and leaves just these
        // two: the notification clears when tapped, and its sound repeats until it is cancelled or
        // the notification window is opened.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id means each new message replaces the notification left by the previous one
        // instead of adding another.
        notificationManager.notify(DownloaderActivity.NOTIFICATION_ID, notification);

    }
}
