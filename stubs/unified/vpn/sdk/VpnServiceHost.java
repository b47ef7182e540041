package unified.vpn.sdk;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the VPN service the SDK binds to (its servers and tunnel are a host not rebuilt):
 * keeps the connection state, the server it is connected to and the session's values, completes
 * every call through its callback and tells the listeners the client set.
 */
public class VpnServiceHost {
    private static VpnServiceHost instance;

    @NonNull
    public final NetworkProvider networkProvider;
    @NonNull
    public volatile VpnState state = VpnState.IDLE;
    /** The server of the current connection, null when not connected. */
    @Nullable
    public volatile ServerInfo server;
    @Nullable
    public volatile String token;
    /** Server-list credentials, remote config, account and licence the service holds. */
    @Nullable
    public volatile Credentials credentials;
    @Nullable
    public volatile RemoteConfig config;
    @Nullable
    public volatile AccountInfo account;
    @Nullable
    public volatile LicenseInfo license;
    public volatile long traffic;
    /** The parameters of the last command of each action id. */
    @NonNull
    public final Map<Integer, Bundle> commands = new ConcurrentHashMap<>();
    @Nullable
    public volatile SessionListener sessionListener;
    @Nullable
    public volatile ConnectionListener2 connectionListener;
    @Nullable
    public volatile StatusListener statusListener;

    public VpnServiceHost(@NonNull NetworkProvider networkProvider) {
        this.networkProvider = networkProvider;
    }

    @NonNull
    public static synchronized VpnServiceHost getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new VpnServiceHost(new NetworkProvider(context.getApplicationContext()));
        }
        return instance;
    }

    public synchronized void connect(@NonNull String token, @NonNull String method, @NonNull ServerInfo server,
                                     @NonNull Bundle extras, @NonNull Callbacks.VoidCallback callback) {
        if (state == VpnState.CONNECTED) {
            callback.error(new IllegalStateException("Already connected to " + this.server));
            return;
        }
        setState(VpnState.CONNECTING_VPN);
        this.token = token;
        setServer(server);
        setState(VpnState.CONNECTED);
        callback.complete();
    }

    public synchronized void reconnect(@NonNull String token, @NonNull String method, @NonNull ServerInfo server,
                                       @NonNull Bundle extras, @NonNull Callbacks.VoidCallback callback) {
        if (state != VpnState.CONNECTED) {
            callback.error(new IllegalStateException("Not connected"));
            return;
        }
        this.token = token;
        setServer(server);
        callback.complete();
    }

    public synchronized void disconnect(@NonNull Callbacks.VoidCallback callback) {
        if (state != VpnState.IDLE) {
            setState(VpnState.DISCONNECTING);
            token = null;
            setServer(null);
            setState(VpnState.IDLE);
        }
        callback.complete();
    }

    public void prepare(@NonNull String token, @NonNull String appPackage, @NonNull Callbacks.VoidCallback callback) {
        callback.complete();
    }

    /** Drops the route of the session token names; fails for any other token. */
    public synchronized void removeRoute(@NonNull String token, @NonNull Callbacks.VoidCallback callback) {
        if (!token.equals(this.token)) {
            callback.error(new IllegalArgumentException("No route for session " + token));
            return;
        }
        disconnect(callback);
    }

    public void sendCommand(int actionId, @NonNull Bundle params, @NonNull Callbacks.VoidCallback callback) {
        commands.put(actionId, params);
        callback.complete();
    }

    public void notifyEvent(@NonNull String token, @NonNull String name, @NonNull Bundle params,
                            @NonNull Callbacks.VoidCallback callback) {
        SessionListener listener = sessionListener;
        if (listener != null) {
            listener.onSessionEvent(new ConnectionExtras.Event(token, name, params));
        }
        callback.complete();
    }

    public void getCurrentIp(@NonNull Callbacks.ResultCallback<String> callback) {
        ServerInfo current = server;
        if (current == null) {
            callback.error(new IllegalStateException("Not connected"));
        } else {
            callback.success(current.address);
        }
    }

    @Nullable
    public RemoteConfig getConfig() {
        return config;
    }

    @Nullable
    public Credentials getCredentials() {
        return credentials;
    }

    public long getTraffic() {
        return traffic;
    }

    @Nullable
    public AccountInfo getAccount() {
        return account;
    }

    @Nullable
    public LicenseInfo getLicense() {
        return license;
    }

    /** Protects a socket by binding it to the underlying network, outside the tunnel. */
    @NonNull
    public FdProtector getFdProtector() {
        SocketProtector protector = new SocketProtector(fd -> false, networkProvider);
        return fd -> protector.protectSocket(SocketProtector.WAY_NETWORK, fd);
    }

    private void setState(@NonNull VpnState state) {
        this.state = state;
        StatusListener listener = statusListener;
        if (listener != null) {
            listener.onStatusChanged(state);
        }
    }

    private void setServer(@Nullable ServerInfo server) {
        this.server = server;
        ConnectionListener2 listener = connectionListener;
        if (listener != null) {
            listener.onServerChanged(server);
        }
    }
}
