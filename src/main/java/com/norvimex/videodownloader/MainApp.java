/*
 * Application subclass that sets up process-wide services at start and exposes itself and its
 * context through static fields. onCreate records the instance, starts OneSignal push handling,
 * configures the VPN client, initialises Fresco and creates the default notification channel, in
 * that order. The VPN host and carrier id live in private shared preferences. saveSettings writes
 * or clears them and re-runs initVpn, so the client is rebuilt from the new values. Two channels
 * are created: one with id CHANNEL_ID and one whose id is the package name, which the VPN
 * notification config points at.
 */
package com.norvimex.videodownloader;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import unified.vpn.sdk.ClientInfo;
import unified.vpn.sdk.ClientOptions;
import unified.vpn.sdk.NotificationConfig;
import unified.vpn.sdk.TransportConfig;
import unified.vpn.sdk.VpnClient;
import unified.vpn.sdk.nf;
import unified.vpn.sdk.t3_2;
import unified.vpn.sdk.ta_2;

public class MainApp extends MultiDexApplication {
    /**
     * Set in onCreate; null until the application object has been created.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;

    @SuppressLint({"StaticFieldLeak"})
    public static MainApp instance;
    /**
     * The id of the channel created in createDefaultChannel.
     */
    public static final String CHANNEL_ID = "Alertify";
    /**
     * Reassigned on every initVpn call with whatever VpnClient.getInstance returns.
     */
    public VpnClient vpnClient;

    public static synchronized MainApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Channels exist only from API 26; on older versions the method does nothing because
     * notifications need no channel there.
     */
    public final void createDefaultChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    getResources().getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    public final void createVpnNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "" + getResources().getString(R.string.app_name);
            // The description is the app name followed directly by the notify string, with no
            // separator.
            String description = getResources().getString(R.string.app_name) + getString(R.string.notify);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // The channel id is the package name, which is separate from CHANNEL_ID. Creating a
            // channel whose id already exists updates its name and description instead of adding a
            // second one.
            NotificationChannel mChannel = new NotificationChannel(getPackageName(), name, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
    }


    /**
     * Every read and write of the VPN settings goes through this one private file, so initVpn and
     * saveSettings see the same values.
     */
    public SharedPreferences getPreferences() {
        return getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
    }

    /**
     * Creates the package-name channel first, because the notification config set near the end
     * refers to that channel id.
     */
    public void initVpn() {
        createVpnNotificationChannel();
        SharedPreferences preferences = getPreferences();


        // Missing keys fall back to built-in defaults, and this is how a value cleared by
        // saveSettings takes effect.
        String host = preferences.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://vpn-backend.example");
        String carrierId = preferences.getString("com.northghost.afvclient.CARRIER_ID_KEY", "YOUR_CARRIER_ID");

        ClientInfo config = ClientInfo
                .newBuilder()
                .host(host)
                .carrierId(carrierId)
                .build();

        // The transport configs are registered on the VpnClient class before getInstance is called
        // with the client info and default options.
        List<TransportConfig> credentialsDrivers = new ArrayList<>();
        credentialsDrivers.add(ta_2.a());
        credentialsDrivers.add(nf.a());
        credentialsDrivers.add(nf.b());
        VpnClient.setTransportConfigs(credentialsDrivers, t3_2.a);
        vpnClient = VpnClient.getInstance(config, ClientOptions.newBuilder().build());


        VpnClient.setNotificationConfig(NotificationConfig.newBuilder().title(getResources().getString(R.string.app_name)).channelId(getPackageName()).build());


        VpnClient.d(2);
    }

    /**
     * An empty or null argument removes the stored key rather than saving an empty string, so the
     * next read returns the default. For example, saveSettings("", "abc") removes the host and
     * stores carrier id abc, and initVpn then builds the client with the default host and abc.
     */
    public void saveSettings(String host, String carrierId) {
        SharedPreferences preferences = getPreferences();

        if (TextUtils.isEmpty(host)) {
            preferences.edit().remove("com.northghost.afvclient.STORED_HOST_KEY").apply();
        } else {
            preferences.edit().putString("com.northghost.afvclient.STORED_HOST_KEY", host).apply();
        }

        if (TextUtils.isEmpty(carrierId)) {
            preferences.edit().remove("com.northghost.afvclient.CARRIER_ID_KEY").apply();
        } else {
            preferences.edit().putString("com.northghost.afvclient.CARRIER_ID_KEY", carrierId).apply();
        }

        // apply() updates the in-memory preferences at once, so initVpn reads the new values even
        // before they reach disk.
        initVpn();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so getInstance and getAppContext return non-null for
        // everything started below.
        instance = this;
        appContext = this;
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        initVpn();
        Fresco.initialize(this);
        createDefaultChannel();
        // onStartupComplete runs only when this check returns true.
        boolean isEnabled = k6.a_2.b(this);
        if (isEnabled) {
            onStartupComplete();
        }
    }

    /**
     * Has an empty body, so calling it changes nothing. Code placed here would run once per
     * process start, after every other onCreate step, and only when the check above passes.
     */
    public final void onStartupComplete() {

    }
}
