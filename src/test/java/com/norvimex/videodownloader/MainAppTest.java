/*
 * Checks the start-up work that MainApp has finished by the time Robolectric hands over the
 * application. It registers itself as the static instance and context, creates two notification
 * channels, starts push messaging with in-focus notifications and unsubscribe-on-disable, and
 * builds the VPN client.
 */
package com.norvimex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
    @Test
    public void startCreatesBothChannelsStartsPushAndTheVpnClient() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        assertSame(app, MainApp.getInstance());
        assertSame(app, MainApp.getAppContext());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // One channel uses a fixed id and the other uses the package name, so both lookups must
        // find a channel.
        assertNotNull(manager.getNotificationChannel("Alertify"));
        assertNotNull(manager.getNotificationChannel(app.getPackageName()));

        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.started.inFocusDisplaying);
        assertTrue(OneSignal.started.unsubscribeWhenNotificationsAreDisabled);

        assertNotNull(app.vpnClient);
    }
}
