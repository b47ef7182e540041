package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import bolts.Task;

/**
 * Stand-in for the VPN SDK's API (the SDK and its backend are not served): connection calls and
 * settings go to the VPN service through {@link ServiceCalls}; submitted profiles and status
 * sources are kept here.
 */
public class VpnApi {
    public static final int COMMAND_BYPASS = 1;
    public static final int COMMAND_SERVICE = 2;

    @NonNull
    public final ServiceCalls service;
    @NonNull
    public final List<ProfileItem> profiles = new CopyOnWriteArrayList<>();
    @NonNull
    public final List<StatusSource> statusSources = new CopyOnWriteArrayList<>();

    public VpnApi(@NonNull ServiceCalls service) {
        this.service = service;
    }

    @NonNull
    public Task<Void> connect(@NonNull String strategy, @NonNull AppConfig appConfig, @NonNull ConnectionExtras extras) {
        return submitConnectRequest(new ConnectRequest(strategy, "manual", extras.server, extras.params));
    }

    @NonNull
    public Task<Void> disconnect(@NonNull String reason) {
        return service.disconnect();
    }

    @NonNull
    public Task<Void> submitProfiles(@NonNull List<ProfileItem> items) {
        return Task.call(() -> {
            profiles.addAll(items);
            return null;
        }, Task.BACKGROUND_EXECUTOR);
    }

    @NonNull
    public Task<Void> submitConnectRequest(@NonNull ConnectRequest request) {
        return service.connect(request.token, request.method, request.server, request.params);
    }

    /** Makes the status source from its spec and keeps it. */
    @NonNull
    public Task<StatusSource> subscribeStatus(@NonNull g1.ClassSpec<? extends StatusSource> spec) {
        return Task.call(() -> {
            StatusSource source = g1.InstanceFactory.getInstance().create(spec);
            statusSources.add(source);
            return source;
        }, Task.BACKGROUND_EXECUTOR);
    }

    @NonNull
    public Task<Void> setBypassEnabled(boolean enabled) {
        return service.sendCommand(COMMAND_BYPASS, flag(enabled));
    }

    @NonNull
    public Task<Void> setServiceEnabled(boolean enabled) {
        return service.sendCommand(COMMAND_SERVICE, flag(enabled));
    }

    @NonNull
    private static Bundle flag(boolean enabled) {
        Bundle params = new Bundle();
        params.putBoolean("enabled", enabled);
        return params;
    }
}
