package unified.vpn.sdk;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Stand-in for the VPN SDK's client of its VPN service (the SDK is not served): hands every call
 * to the {@link VpnServiceHost} on the executor of its thread mode; the service answers through
 * the call's callback.
 */
public class RemoteServiceClient {
    @NonNull
    public final VpnServiceHost service;
    @NonNull
    public final Executor executor;

    public RemoteServiceClient(@NonNull VpnServiceHost service, @NonNull Executor executor) {
        this.service = service;
        this.executor = executor;
    }

    public void setSessionListener(@NonNull SessionListener listener) {
        service.sessionListener = listener;
    }

    public void setConnectionListener(@NonNull ConnectionListener2 listener) {
        service.connectionListener = listener;
    }

    public void setStatusListener(@NonNull StatusListener listener) {
        service.statusListener = listener;
    }

    public void disconnect(@NonNull Callbacks.VoidCallback callback) {
        executor.execute(() -> service.disconnect(callback));
    }

    public void getConfig(@NonNull Callbacks.ResultCallback<RemoteConfig> callback) {
        executor.execute(() -> callback.success(service.getConfig()));
    }

    public void getServerList(@NonNull Callbacks.ResultCallback<Credentials> callback) {
        executor.execute(() -> callback.success(service.getCredentials()));
    }

    public void getCurrentIp(@NonNull Callbacks.ResultCallback<String> callback) {
        executor.execute(() -> service.getCurrentIp(callback));
    }

    public void getTraffic(@NonNull Callbacks.ResultCallback<Long> callback) {
        executor.execute(() -> callback.success(service.getTraffic()));
    }

    public void getAccount(@NonNull Callbacks.ResultCallback<AccountInfo> callback) {
        executor.execute(() -> callback.success(service.getAccount()));
    }

    public void getLicense(@NonNull Callbacks.ResultCallback<LicenseInfo> callback) {
        executor.execute(() -> callback.success(service.getLicense()));
    }

    @NonNull
    public FdProtector getFdProtector() {
        return service.getFdProtector();
    }

    public void connect(@NonNull String token, @NonNull String method, @NonNull ServerInfo serverInfo,
                        @NonNull Bundle extras, @NonNull Callbacks.VoidCallback callback) {
        executor.execute(() -> service.connect(token, method, serverInfo, extras, callback));
    }

    public void prepare(@NonNull String token, @NonNull String appPackage,
                        @NonNull Callbacks.VoidCallback callback) {
        executor.execute(() -> service.prepare(token, appPackage, callback));
    }

    public void reconnect(@NonNull String token, @NonNull String method, @NonNull ServerInfo serverInfo,
                          @NonNull Bundle extras, @NonNull Callbacks.VoidCallback callback) {
        executor.execute(() -> service.reconnect(token, method, serverInfo, extras, callback));
    }

    public void removeRoute(@NonNull String token, @NonNull Callbacks.VoidCallback callback) {
        executor.execute(() -> service.removeRoute(token, callback));
    }

    public void sendCommand(int actionId, @NonNull Bundle parameters, @NonNull Callbacks.VoidCallback callback) {
        executor.execute(() -> service.sendCommand(actionId, parameters, callback));
    }

    public void notifyEvent(@NonNull String token, @NonNull String name, @NonNull Bundle params,
                            @NonNull Callbacks.VoidCallback callback) {
        executor.execute(() -> service.notifyEvent(token, name, params, callback));
    }

    /** Builds a client of the process's {@link VpnServiceHost}. */
    public static class Builder {
        @NonNull
        public final Context context;
        @NonNull
        public ThreadMode threadMode = ThreadMode.BINDER;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder threadMode(@NonNull ThreadMode threadMode) {
            this.threadMode = threadMode;
            return this;
        }

        @NonNull
        public RemoteServiceClient build() {
            return new RemoteServiceClient(VpnServiceHost.getInstance(context),
                    SdkInitializer.getExecutor(CallThreading.ThreadType.valueOf(threadMode.name())));
        }

        /** The thread the calls run on, as {@link CallThreading.ThreadType} names it. */
        public enum ThreadMode {
            BINDER, BACKGROUND
        }
    }
}
