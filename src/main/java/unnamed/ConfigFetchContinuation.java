/*
 * Fetches configuration once two earlier tasks have finished: one yields an ID string, the other
 * an AuthToken whose token text goes into the request. then() checks each task through j() and
 * turns the first false result into a failed task that carries that task's g(). It then calls
 * FetchHandler.fetch with the ID, the token, the stored date and the parameter map. A nonzero
 * response status is handed back at once as a completed task; status zero starts a three-step
 * chain that ends on the fetch handler's executor with the response.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ConfigFetchContinuation implements Continuation3 {
    public final FetchHandler fetchClient;
    public final Task installationIdTask;
    public final Task authTokenTask;
    public final Date fetchTime;
    public final HashMap customParams;

    public ConfigFetchContinuation(FetchHandler client, Task installationTask, Task authTask,
                            Date fetchDate, HashMap params) {
        this.fetchClient = client;
        this.installationIdTask = installationTask;
        this.authTokenTask = authTask;
        this.fetchTime = fetchDate;
        this.customParams = params;
    }

    @Override
    public final Object then(Task previous) {
        FetchHandler fetch = fetchClient;
        Date lastFetch = fetchTime;
        HashMap overrides = customParams;
        Task installIdTask = installationIdTask;

        // The ID task is checked first, so when both tasks report false only the installation-ID
        // error reaches the caller.
        if (!installIdTask.j()) {
            Exception err = new FetchFailedException("Firebase Installations failed to get installation ID for fetch.", installIdTask.g());
            return Flows.failed(err);
        }

        Task authTask = authTokenTask;
        if (!authTask.j()) {
            Exception err2 = new FetchFailedException("Firebase Installations failed to get installation auth token for fetch.", authTask.g());
            return Flows.failed(err2);
        }

        String configId = (String) installIdTask.h();
        AuthToken token = (AuthToken) authTask.h();
        String authToken = token.token;

        ConfigContainer data;
        try {
            FetchResponse response = fetch.fetch(configId, authToken, lastFetch, overrides);
            // Any nonzero status skips the cache steps below and returns the response as it came.
            if (response.status != 0) {
                return Flows.completed(response);
            }
            ConfigCache handler = (ConfigCache) fetch.cache;
            data = response.config;
            Executor execA = handler.executor;
            // The first two steps run on the cache's executor with the fetched config and the last
            // on the fetch handler's executor; the caller gets the end of that chain.
            Task lowerFetch = Flows.call(execA, new TaskCallable(0, handler, data));
            Task upperFetch = lowerFetch.k(execA, new MultiCallback(1, handler, data));
            Executor execC = (Executor) fetch.executor;
            Task finalFetch = upperFetch.k(execC, new TaskCallback(2, response));
            return finalFetch;
        } catch (FetchException fetchEx) {
            return Flows.failed(fetchEx);
        }
    }
}
