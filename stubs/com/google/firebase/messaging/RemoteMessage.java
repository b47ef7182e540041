// Stand-in for Firebase Cloud Messaging's delivered message (push service, not rebuilt): getData()
// the data map, getFrom() the sender, getNotification() the notification part (null for a
// data-only message).
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * Built from the parts given, where Firebase's RemoteMessage is built from a Bundle.
     */
    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The notification part of a message: its body, title and click action. */
    public static class Notification {
        private final String title;
        private final String body;
        private final String clickAction;

        public Notification(String title, String body, String clickAction) {
            this.title = title;
            this.body = body;
            this.clickAction = clickAction;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }

        public String getTitle() {
            return title;
        }
    }
}
