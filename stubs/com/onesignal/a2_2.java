// Stand-in for the OneSignal push SDK's entry class (push service, not rebuilt): R2(context)
// starts a builder; d sets how a notification shows while the app is in focus, j whether to
// unsubscribe when notifications are disabled, and e starts it, keeping the settings in
// `started` so they can be read back. Nothing is sent or received.
package com.onesignal;

import android.content.Context;

public class a2_2 {
    /** The settings of the last start; null before any start. */
    public static a2_2.n0_2 started;

    /** How a notification shows while the app is in focus. */
    public enum m0_2 {
        None,
        InAppAlert,
        Notification
    }

    public static n0_2 R2(Context context) {
        return new n0_2();
    }

    public static class n0_2 {
        public m0_2 inFocusDisplaying = m0_2.InAppAlert;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        public n0_2 d(m0_2 displayOption) {
            this.inFocusDisplaying = displayOption;
            return this;
        }

        public n0_2 j(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        public void e() {
            started = this;
        }
    }
}
