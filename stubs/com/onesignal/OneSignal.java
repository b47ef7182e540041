// Stand-in for the OneSignal push SDK's entry class (push service, not rebuilt): startInit(context)
// starts a builder; inFocusDisplaying sets how a notification shows while the app is in focus,
// unsubscribeWhenNotificationsAreDisabled whether to unsubscribe when notifications are disabled,
// and init starts it, keeping the settings in `started` so they can be read back. Nothing is sent or received.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** The settings of the last start; null before any start. */
    public static OneSignal.Builder started;

    /** How a notification shows while the app is in focus. */
    public enum OSInFocusDisplayOption {
        None,
        InAppAlert,
        Notification
    }

    public static Builder startInit(Context context) {
        // The context is ignored, while OneSignal's startInit keeps it to set up the SDK.
        return new Builder();
    }

    public static class Builder {
        public OSInFocusDisplayOption inFocusDisplaying = OSInFocusDisplayOption.InAppAlert;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.inFocusDisplaying = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        public void init() {
            started = this;
        }
    }
}
