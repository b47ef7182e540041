/*
 * Loads, preloads and cancels VPN credentials by invoking named methods on the SDK's credentials
 * content provider, passing copies of the caller's start parameters. loadCredentialsAsync runs the
 * blocking provider call on the Bolts background executor, then turns the returned bundle into
 * Credentials or rethrows the error the provider reported. reportExceptionAsync asks the same
 * provider for reporting parameters and attaches them to an exception. prepareConnection wraps the
 * pluggable captive-portal check in a Task so it can be chained before loading.
 */
package unified.vpn.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.CancellationToken;
import bolts.Task;
import bolts.TaskCompletionSource;

/**
 * Service for credentials routines.
 */
public class CredentialsLoader {

    @NonNull
    public final Context context;
    @NonNull
    public CaptivePortalChecker portalChecker = new DefaultCaptivePortalChecker();
    public final CredentialsStore settings;

    public CredentialsLoader(@NonNull Context context, @NonNull CredentialsStore store) {
        this.context = context;
        this.settings = store;
    }

    @NonNull
    public Task<Exception> reportExceptionAsync(@NonNull Bundle startParams, @Nullable Exception t) {
        // The exception and the original parameters both travel inside a copy, so startParams
        // itself gains no keys; the task's result is the exception returned by
        // addTrackingParamsToException.
        return Task.callInBackground(() -> {
            Bundle b = new Bundle(startParams);
            b.putSerializable("exception", t);
            b.putParcelable("start_params", startParams);

            Uri client = CredentialsContentProvider.contentUri(context);
            Bundle data = context.getContentResolver()
                    .call(client, "reporting_params", null, b);
            return CredentialsException.addTrackingParamsToException(t, data);
        });
    }

    @NonNull
    public Task<Credentials> loadCredentialsAsync(
            @NonNull Context context,
            @NonNull String carrierId,
            @NonNull String transportId,
            @NonNull ConnectionAttemptId caid,
            @NonNull ServerInfo serverInfo,
            @NonNull Bundle startParams,
            boolean forceCredentials,
            @Nullable CancellationToken cancellable) {

        // A cancelled token only stops the callable from starting; loadCredentials itself never
        // checks it, so a provider call already running is not interrupted.
        return Task.call(
                () -> loadCredentials(startParams, carrierId, caid, context, forceCredentials, serverInfo, transportId),
                Task.BACKGROUND_EXECUTOR,
                cancellable
        );
    }

    @NonNull
    private Credentials loadCredentials(
            @NonNull Bundle startParams,
            @NonNull String carrierId,
            @NonNull ConnectionAttemptId caid,
            @NonNull Context context,
            boolean forceCredentials,
            @NonNull ServerInfo serverInfo,
            @NonNull String transportId) throws Exception {

        // Copied so the extra keys below do not leak into the caller's bundle.
        Bundle b = new Bundle(startParams);
        b.putString("virtualLocation", carrierId);
        b.putParcelable("connectionAttemptId", caid);
        Uri client = CredentialsContentProvider.contentUri(context);

        Bundle responseBundle = context.getContentResolver()
                .call(client, (forceCredentials ? "get_credentials" : "load_credentials"), null, b);

        if (responseBundle == null) {
            throw NoCredsSourceException.returnNull();
        }
        // The class loader must be set before reading the parcelable response, or the SDK's
        // CredentialsResponse class may not be found while unmarshalling.
        responseBundle.setClassLoader(getClass().getClassLoader());
        CredentialsResponse response = responseBundle.getParcelable("response");

        // A missing response means failure: a CredentialsException from the provider is rethrown
        // as is, any other throwable is wrapped, and a bundle with neither becomes
        // NoCredsSourceException.
        if (response == null) {
            Throwable t = (Throwable) responseBundle.getSerializable("exception");
            if (t == null) {
                t = NoCredsSourceException.returnEmpty();
            }
            if (t instanceof CredentialsException) {
                throw (CredentialsException) t;
            } else {
                throw new CredentialsLoadException(t);
            }
        }

        Credentials credentials = new Credentials(
                serverInfo,
                response.config,
                response.clientConfig,
                response.serverConfig,
                response.options,
                caid,
                response.metadata,
                response.params
        );


        credentials.customParams.putString("reason", transportId);
        // An empty carrier id is recorded as the fixed code "OPT" rather than an empty string.
        if (!carrierId.isEmpty()) {
            credentials.customParams.putString("vl_code", carrierId);
        } else {
            credentials.customParams.putString("vl_code", "OPT");
        }

        // A parent_caid already supplied in the response params wins; otherwise it is copied from
        // the start params, and may be null there.
        if (!credentials.customParams.containsKey("parent_caid")) {
            credentials.customParams.putString("parent_caid", startParams.getString("parent_caid"));
        }

        return credentials;
    }

    public void cancelCredentials() {
        Uri client = CredentialsContentProvider.contentUri(context);
        context.getContentResolver().call(client, "cancel_credentials", null, Bundle.EMPTY);
    }
    public void setPortalChecker(@NonNull CaptivePortalChecker portalChecker) {
        this.portalChecker = portalChecker;
    }

    @NonNull
    public Task<Void> prepareConnection(@NonNull Bundle startParams, @NonNull CancellationToken cancellable) {
        TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
        // trySetCancelled is used because the checker may already have completed the task by the
        // time cancellation arrives.
        cancellable.register(completion::trySetCancelled);
        try {
            portalChecker.checkCaptivePortal(this.context, settings, new CredentialsCallback() {
                @Override
                public void error(@NonNull CredentialsException response) {
                    completion.setError(response);
                }

                @Override
                public void complete() {
                    completion.setResult(null);
                }
            }, startParams);
        } catch (Throwable t) {
            // A throwable raised synchronously by the checker is not propagated; the returned task
            // completes as if the check passed.
            return Task.forResult(null);
        }
        return completion.getTask();
    }

    @NonNull
    public Task<Credentials> preloadCredentials(@NonNull Task<Credentials> deferred, @NonNull String carrier, @NonNull Bundle startParams) {
        Bundle bundle = new Bundle(startParams);
        bundle.putString("virtualLocation", carrier);
        Uri client = CredentialsContentProvider.contentUri(context);
        context.getContentResolver().call(client, "preload_credentials", null, bundle);
        return deferred;
    }
}
