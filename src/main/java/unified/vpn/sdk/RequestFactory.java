/*
 * Gives the request pool API requests for one base URL. Each call builds a new list of two
 * requests, and both share the factory's provider config, executor and scheduler.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class RequestFactory implements ApiRequestPool.RequestProvider {

    @NonNull
    public final ProviderConfig providerConfig;
    @NonNull
    public final PrefStore prefs;
    @NonNull
    public final Scheduler scheduler;
    @NonNull
    public final EventBus eventBus;
    @NonNull
    public final Executor executor;

    public RequestFactory(@NonNull PrefStore prefs,
                          @NonNull ProviderConfig providerConfig,
                          @NonNull Scheduler scheduler,
                          @NonNull EventBus eventBus,
                          @NonNull Executor executor) {
        this.prefs = prefs;
        this.providerConfig = providerConfig;
        this.scheduler = scheduler;
        this.eventBus = eventBus;
        this.executor = executor;
    }

    @Override
    @NonNull
    public List<ApiRequest> createRequests(@NonNull String baseUrl) {
        List<ApiRequest> requests = new ArrayList<>();
        // The first request uses the bpl path and is the only one given the event bus.
        RequestUrl url = new RequestUrl(
                prefs,
                baseUrl,
                "bpl",
                eventBus
        );
        requests.add(new ApiRequest(
                url,
                providerConfig,
                executor,
                scheduler
        ));
        // The second request uses the cnl path through the shorter RequestUrl constructor, so the
        // list always holds bpl first and then cnl.
        requests.add(new ApiRequest(
                new RequestUrl(prefs, baseUrl, "cnl"),
                providerConfig,
                executor,
                scheduler
        ));
        return requests;
    }
}
