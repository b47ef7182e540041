/*
 * Drives the VPN screen through its buttons. It connects and then disconnects, each time waiting
 * for the background service to reach its state before running the main looper so the labels catch
 * up. It also saves the settings dialog and checks that the stored host and carrier are shown,
 * with empty input falling back to the defaults. Robolectric's paused main looper holds posted
 * state updates until the test runs them.
 */
package com.norvimex.videodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvimex.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unified.vpn.sdk.UnifiedVpnManager;
import unified.vpn.sdk.VpnServiceHost;
import unified.vpn.sdk.VpnState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void connectThenDisconnectShowsEachState() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView state = activity.findViewById(R.id.vpn_state);
        TextView button = activity.findViewById(R.id.vpn_connect);
        // Reaches into the manager's service host so the test can poll its state directly; the
        // labels only change once the looper runs.
        VpnServiceHost service = UnifiedVpnManager.getInstance().serviceHub.client.service;
        assertEquals("Not connected", state.getText().toString());

        button.performClick();
        // The service reaches CONNECTED on its own thread, so by the time this wait ends every UI
        // update is already queued on the main looper.
        awaitService(service, VpnState.CONNECTED);
        // The service's changes wait on the main thread, in order: first the connecting one.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Running one task shows the intermediate text, which a full idle would skip past.
        assertEquals("Connecting…", state.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected", state.getText().toString());
        assertEquals("Disconnect", button.getText().toString());
        // A fresh test has no stored settings, so the service connects to the default host.
        assertEquals("https://vpn-backend.example", service.server.address);

        button.performClick();
        awaitService(service, VpnState.IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Not connected", state.getText().toString());
        assertEquals("Connect", button.getText().toString());
    }

    @Test
    public void settingsShowTheStoredHostThenTheDefault() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView host = activity.findViewById(R.id.vpn_host);
        TextView carrier = activity.findViewById(R.id.vpn_carrier);

        saveSettings(activity, "https://vpn.test", "carrier-7");
        assertEquals("Host: https://vpn.test", host.getText().toString());
        assertEquals("Carrier: carrier-7", carrier.getText().toString());

        // Empty fields count as no stored value, so the labels fall back to the defaults.
        saveSettings(activity, "", "");
        assertEquals("Host: https://vpn-backend.example", host.getText().toString());
        assertEquals("Carrier: YOUR_CARRIER_ID", carrier.getText().toString());
    }

    private static void saveSettings(MainActivity activity, String host, String carrier) {
        activity.findViewById(R.id.vpn_settings).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.vpn_host_field)).setText(host);
        ((EditText) dialog.findViewById(R.id.vpn_carrier_field)).setText(carrier);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button handler runs from the main looper, so the labels only change after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitService(VpnServiceHost service, VpnState expected) throws InterruptedException {
        // Polls every 10 ms for up to 500 tries, about five seconds; if the state never arrives,
        // the assert below reports the last state seen.
        for (int i = 0; i < 500 && service.state != expected; i++) {
            Thread.sleep(10);
        }
        assertEquals(expected, service.state);
    }
}
