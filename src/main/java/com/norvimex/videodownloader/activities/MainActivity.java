/*
 * Screen that shows the VPN connection state and lets the user connect, disconnect, or edit the
 * host and carrier. While started, it registers statusListener with the VPN manager. Each reported
 * state goes through showState, which stores it in state and updates the label and button.
 * toggleConnection uses that stored state to decide whether to connect to the configured host or
 * to disconnect. The settings dialog saves through MainApp and then redraws the host and carrier
 * lines.
 */
package com.norvimex.videodownloader.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvimex.videodownloader.MainApp;
import com.norvimex.videodownloader.R;

import unified.vpn.sdk.AppConfig;
import unified.vpn.sdk.ClientInfo;
import unified.vpn.sdk.ConnectionExtras;
import unified.vpn.sdk.ServerInfo;
import unified.vpn.sdk.StatusListener;
import unified.vpn.sdk.UnifiedVpnManager;
import unified.vpn.sdk.VpnState;

/**
 * The VPN screen: the connection state, the host and carrier in use, Connect / Disconnect and a
 * settings dialog for the host and carrier.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Strategy name passed to every connect call.
     */
    private static final String STRATEGY = "manual";
    private static final String DISCONNECT_REASON = "user";

    private TextView stateView;
    private TextView hostView;
    private TextView carrierView;
    private Button connectButton;
    /**
     * The last state shown. It starts as IDLE, so the button offers Connect until the manager
     * reports.
     */
    private VpnState state = VpnState.IDLE;
    /**
     * One listener object is kept in a field so that onStop removes the same object onStart added.
     * A new method reference made each time would be a different object.
     */
    private final StatusListener statusListener = this::showState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(R.string.vpn_title);
        stateView = findViewById(R.id.vpn_state);
        hostView = findViewById(R.id.vpn_host);
        carrierView = findViewById(R.id.vpn_carrier);
        connectButton = findViewById(R.id.vpn_connect);
        connectButton.setOnClickListener(v -> toggleConnection());
        findViewById(R.id.vpn_settings).setOnClickListener(v -> showSettings());
        // Host and carrier are read here and again only after a save in the settings dialog.
        showClientInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        UnifiedVpnManager manager = UnifiedVpnManager.getInstance();
        // Added in onStart and removed in onStop, so states reach the screen only while it is
        // visible.
        manager.statusListeners.add(statusListener);
        // The current state is shown at once, so the screen is correct before the next change
        // arrives.
        showState(manager.serviceHub.client.service.state);
    }

    @Override
    protected void onStop() {
        UnifiedVpnManager.getInstance().statusListeners.remove(statusListener);
        super.onStop();
    }

    private void toggleConnection() {
        UnifiedVpnManager manager = UnifiedVpnManager.getInstance();
        // A connection that is still disconnecting counts as idle, so a tap during that state
        // starts a new connect.
        if (isIdle(state)) {
            // The server is built from the saved host. The config and the extras bundle are empty.
            manager.connect(STRATEGY, new AppConfig(),
                    new ConnectionExtras(new ServerInfo(clientInfo().getHost()), new Bundle()));
        } else {
            // Every non-idle state, including connecting and connected, is ended by disconnect.
            manager.disconnectFrom(DISCONNECT_REASON);
        }
    }

    private void showState(@NonNull VpnState state) {
        // Stored first, so a tap handled after this callback acts on the new state.
        this.state = state;
        if (state == VpnState.CONNECTED) {
            stateView.setText(R.string.vpn_connected);
        } else if (isIdle(state)) {
            stateView.setText(R.string.vpn_not_connected);
        } else {
            stateView.setText(R.string.vpn_connecting);
        }
        // The button uses the same idle test as toggleConnection, so its label always names the
        // action a tap will take.
        connectButton.setText(isIdle(state) ? R.string.vpn_connect : R.string.vpn_disconnect);
    }

    private static boolean isIdle(@NonNull VpnState state) {
        // Only IDLE and DISCONNECTING count as idle. CONNECTED and every other state count as
        // busy.
        return state == VpnState.IDLE || state == VpnState.DISCONNECTING;
    }

    private void showClientInfo() {
        ClientInfo clientInfo = clientInfo();
        hostView.setText(getString(R.string.vpn_host, clientInfo.getHost()));
        carrierView.setText(getString(R.string.vpn_carrier, clientInfo.getCarrierId()));
    }

    private void showSettings() {
        // Inflated with a null parent because the dialog provides its own container.
        View form = getLayoutInflater().inflate(R.layout.dialog_vpn_settings, null);
        EditText hostField = form.findViewById(R.id.vpn_host_field);
        EditText carrierField = form.findViewById(R.id.vpn_carrier_field);
        ClientInfo clientInfo = clientInfo();
        hostField.setText(clientInfo.getHost());
        // The fields start with the current values, so saving without edits keeps them.
        carrierField.setText(clientInfo.getCarrierId());
        new AlertDialog.Builder(this)
                .setTitle(R.string.vpn_settings)
                .setView(form)
                .setPositiveButton(R.string.vpn_save, (dialog, which) -> {
                    // The typed text is passed on as it is. showClientInfo then reads the values
                    // back from clientInfo(), so the lines show what the client reports rather
                    // than what was typed.
                    MainApp.getInstance().saveSettings(hostField.getText().toString(),
                            carrierField.getText().toString());
                    showClientInfo();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @NonNull
    private static ClientInfo clientInfo() {
        // Read fresh on every call; the activity never caches it.
        return MainApp.getInstance().vpnClient.getClientInfo();
    }
}
