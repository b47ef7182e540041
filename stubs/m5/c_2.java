// Stand-in for Firebase Cloud Messaging's delivered message (push service, not rebuilt): b() the
// data map, c() the sender, f() the notification part (null for a data-only message).
package m5;

import java.util.Map;

public class c_2 {
    private final String from;
    private final Map<String, String> data;
    private final a_2 notification;

    public c_2(String from, Map<String, String> data, a_2 notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> b() {
        return data;
    }

    public String c() {
        return from;
    }

    public a_2 f() {
        return notification;
    }

    /** The notification part of a message: a() body, v() title, e() click action. */
    public static class a_2 {
        private final String title;
        private final String body;
        private final String clickAction;

        public a_2(String title, String body, String clickAction) {
            this.title = title;
            this.body = body;
            this.clickAction = clickAction;
        }

        public String a() {
            return body;
        }

        public String e() {
            return clickAction;
        }

        public String v() {
            return title;
        }
    }
}
