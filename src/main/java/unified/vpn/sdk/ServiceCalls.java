/*
 * Turns each callback-based RemoteServiceClient call into a bolts Task. Every method except
 * getSettings creates a new callback from Callbacks, passes it as the last argument to the
 * matching client method, and returns callback.asTask(). The Task's outcome therefore depends on
 * what the client reports to that callback. The class holds no state besides the client, so calls
 * do not affect one another.
 */
package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

import bolts.Task;

/**
 * Task-based wrappers for the calls of {@link RemoteServiceClient}.
 */
public class ServiceCalls {

    /**
     * In SdkInitializer this is a client built in BACKGROUND thread mode.
     */
    @NonNull
    public final RemoteServiceClient client;

    public ServiceCalls(@NonNull RemoteServiceClient client) {
        this.client = client;
    }

    @NonNull
    public Task<Void> disconnect() {
        // A fresh callback per call, so two calls running at once never share a completion.
        final Callbacks.VoidCallback callback = new Callbacks.VoidCallback();
        client.disconnect(callback);
        return callback.asTask();
    }

    @NonNull
    public Task<RemoteConfig> getConfig() {
        // The callback's type parameter fixes the result type of the Task, RemoteConfig here.
        final Callbacks.ResultCallback<RemoteConfig> callback = new Callbacks.ResultCallback<>();
        client.getConfig(callback);
        return callback.asTask();
    }

    @NonNull
    public Task<Credentials> getServerList() {
        final Callbacks.ResultCallback<Credentials> callback = new Callbacks.ResultCallback<>();
        client.getServerList(callback);
        return callback.asTask();
    }

    @NonNull
    public Task<String> getCurrentIp() {
        final Callbacks.ResultCallback<String> callback = new Callbacks.ResultCallback<>();
        client.getCurrentIp(callback);
        return callback.asTask();
    }

    @NonNull
    public Task<Long> getTraffic() {
        final Callbacks.ResultCallback<Long> callback = new Callbacks.ResultCallback<>();
        client.getTraffic(callback);
        return callback.asTask();
    }

    @NonNull
    public Task<AccountInfo> getAccount() {
        final Callbacks.ResultCallback<AccountInfo> callback = new Callbacks.ResultCallback<>();
        client.getAccount(callback);
        return callback.asTask();
    }

    @NonNull
    public Task<LicenseInfo> getLicense() {
        final Callbacks.ResultCallback<LicenseInfo> callback = new Callbacks.ResultCallback<>();
        client.getLicense(callback);
        return callback.asTask();
    }

    @NonNull
    public Task<FdProtector> getSettings() {
        // Unlike the other calls, this one has no callback. It passes client::getFdProtector to
        // Task.call, and the value is an FdProtector despite the method name.
        return Task.call(client::getFdProtector);
    }

    @NonNull
    public Task<Void> connect(@NonNull String token, @NonNull String method, @NonNull ServerInfo serverInfo,
                @NonNull Bundle connectionExtraOptions) {
        final Callbacks.VoidCallback callback = new Callbacks.VoidCallback();
        // All arguments go to the client unchanged, with the callback appended after them.
        client.connect(token, method, serverInfo, connectionExtraOptions, callback);
        return callback.asTask();
    }

    @NonNull
    public Task<Void> prepare(@NonNull String token, @NonNull String appPackage) {
        final Callbacks.VoidCallback callback = new Callbacks.VoidCallback();
        client.prepare(token, appPackage, callback);
        return callback.asTask();
    }

    @NonNull
    public Task<Void> reconnect(@NonNull String token, @NonNull String method, @NonNull ServerInfo serverInfo,
                @NonNull Bundle connectionExtraOptions) {
        final Callbacks.VoidCallback callback = new Callbacks.VoidCallback();
        client.reconnect(token, method, serverInfo, connectionExtraOptions, callback);
        return callback.asTask();
    }

    public Task<Void> removeRoute(@NonNull String token) {
        final Callbacks.VoidCallback callback = new Callbacks.VoidCallback();
        client.removeRoute(token, callback);
        return callback.asTask();
    }

    @NonNull
    public Task<Void> sendCommand(int actionId, @NonNull Bundle parameters) {
        final Callbacks.VoidCallback callback = new Callbacks.VoidCallback();
        // actionId and parameters are forwarded without checks. Their meaning is left to the
        // client.
        client.sendCommand(actionId, parameters, callback);
        return callback.asTask();
    }

    @NonNull
    public Task<Void> notifyEvent(@NonNull String token, @NonNull String name, @NonNull Bundle params) {
        final Callbacks.VoidCallback callback = new Callbacks.VoidCallback();
        // This is the call made by the Runnable that SdkInitializer.createTask builds.
        client.notifyEvent(token, name, params, callback);
        return callback.asTask();
    }
}
