// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push service, not rebuilt).
// A delivered message comes as an intent started on this service: its extras carry the sender
// (EXTRA_FROM), the data map (EXTRA_DATA, a Bundle of strings) and the notification's title, body
// and click action. It becomes a RemoteMessage and reaches onMessageReceived(message) on a worker
// thread; an intent with ACTION_NEW_TOKEN hands its EXTRA_TOKEN to onNewToken(token).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    public static final String EXTRA_CLICK_ACTION = "click_action";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Called with each delivered message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called with each new registration token. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        executor.execute(() -> {
            try {
                if (intent != null) {
                    deliver(intent);
                }
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    private void deliver(Intent intent) {
        // Any other intent is read as a message whatever its action, where Firebase's messages
        // come from Google Play services.
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            return;
        }
        Map<String, String> data = new HashMap<>();
        Bundle bundle = intent.getBundleExtra(EXTRA_DATA);
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // A value that is not a string is read as null here; Firebase's data values are
                // always strings.
                data.put(key, bundle.getString(key));
            }
        }
        RemoteMessage.Notification notification = null;
        String title = intent.getStringExtra(EXTRA_TITLE);
        String body = intent.getStringExtra(EXTRA_BODY);
        String clickAction = intent.getStringExtra(EXTRA_CLICK_ACTION);
        if (title != null || body != null || clickAction != null) {
            notification = new RemoteMessage.Notification(title, body, clickAction);
        }
        onMessageReceived(new RemoteMessage(intent.getStringExtra(EXTRA_FROM), data, notification));
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
