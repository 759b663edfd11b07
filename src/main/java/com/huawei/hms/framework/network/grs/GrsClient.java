/*
 * Resolves either the whole URL map for a service name, or one url for a name plus key, using a
 * GrsClientImpl shared through GrsInstances.instances and chosen in the constructor. Each lookup
 * first requires the impl to have completed init, then reads the cached map through its
 * BoundedList. Synchronous calls fall back to a blocking server fetch and then to the local JSON
 * config. Asynchronous calls answer at once from a status-1 cache, or else hand the work to
 * GrsRequestDispatcher along with the callback. forceExpire and clearSp reset stored entries for
 * this client's parameters key and tell the dispatcher to invalidate that key.
 */
package com.huawei.hms.framework.network.grs;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import unnamed.QueryContext;
import unnamed.ErrorLog;
import unnamed.LocalCache;
import unnamed.GrsClientImpl;
import unnamed.GrsCallback;
import unnamed.CacheStatus;
import unnamed.BoundedList;
import unnamed.GrsRequestDispatcher;
import unnamed.GrsInstances;
import unnamed.GrsConfigLoader;
import unnamed.TaskBuilder;

public class GrsClient {
    private static final String EMPTY_STRING = "";

    /**
     * Taken from GrsInstances.instances, so clients built with the same package name and
     * uniqueCode normally share one GrsClientImpl, together with its cache and dispatcher.
     */
    private final GrsClientImpl grsClientGlobal;

    /**
     * Copied from GrsBaseInfo once at construction. It is the timeout of every blocking fetch and
     * every async dispatch below.
     */
    private int queryTimeout;

    public GrsClient(Context context, GrsBaseInfo baseInfo) {
        // If either argument is null, the error is logged and then throw null raises a
        // NullPointerException.
        if (context == null || baseInfo == null) {
            ErrorLog.error("invalid init params for context is null or GrsBaseInfo instance is null Object.");
            throw null;
        }

        GrsClientImpl grsClientImpl;

        // Lookup and insert run as one step under GrsInstances.lock, so two constructors of this
        // class cannot both miss the same key and each store an instance.
        synchronized (GrsInstances.lock) {
            // The key is the package name followed directly by uniqueCode(), e.g. "pkg" and "abc"
            // give "pkgabc".
            String grsClientInstanceMapKey = context.getPackageName() + baseInfo.uniqueCode();
            ConcurrentHashMap instances = GrsInstances.instances;
            grsClientImpl = (GrsClientImpl) instances.get(grsClientInstanceMapKey);

            if (grsClientImpl != null) {
                // A throwaway impl holding a snapshot of the new base info is built only to
                // compare against the cached impl's base info.
                GrsClientImpl clientImpl = new GrsClientImpl();
                clientImpl.initTask = null;
                try {
                    clientImpl.grsBaseInfo = baseInfo.clone();
                } catch (CloneNotSupportedException e) {
                    Logger.w("c", "GrsClient catch CloneNotSupportedException", e);
                    // If cloning is refused, copy() supplies the snapshot instead.
                    clientImpl.grsBaseInfo = baseInfo.copy();
                }

                // When compare reports differing base info, a fresh impl replaces the cached one
                // under the same key. Otherwise the cached instance is reused as is.
                if (grsClientImpl != clientImpl
                        && !grsClientImpl.grsBaseInfo.compare(clientImpl.grsBaseInfo)) {
                    Logger.i("GrsClientManager",
                            "The app_name, ser_country, reg_country and issue_country is equal, but other not.");
                    grsClientImpl = new GrsClientImpl(context, baseInfo);
                    instances.put(grsClientInstanceMapKey, grsClientImpl);
                }
            } else {
                Logger.i("GrsClientManager", "grsClientImpl == null, and new GrsClientImpl");
                grsClientImpl = new GrsClientImpl(context, baseInfo);
                instances.put(grsClientInstanceMapKey, grsClientImpl);
            }


        }

        grsClientGlobal = grsClientImpl;
        this.queryTimeout = baseInfo.getQueryTimeout();

    }

    /**
     * Returns an empty map when there is no impl, no base info, a null service name or unfinished
     * init. Otherwise it tries the cache, then a blocking server fetch, then the local JSON
     * config.
     */
    public Map<String, String> synGetGrsUrls(String serviceName) {
        if (grsClientGlobal == null) {
            return new HashMap<>();
        }

        int queryTimeout = this.queryTimeout;

        if ((grsClientGlobal.grsBaseInfo == null) || serviceName == null) {
            Logger.w("c", "invalid para!");
            return new HashMap<>();
        }

        if (grsClientGlobal.initCompleted() == false) {
            return new HashMap<>();
        }

        BoundedList boundedList = grsClientGlobal.boundedList;
        Context context = grsClientGlobal.context;

        Map<String, String> resultMap;
        Map<String, String> serverMap;
        String content;

        CacheStatus ecs = new CacheStatus();
        // getCachedUrls fills ecs.status. Only status 1 with a non-empty map is returned directly,
        // so status 1 with {} still goes to the server.
        resultMap = boundedList.getCachedUrls(serviceName, ecs, context);
        if (ecs.status == 1 && !resultMap.isEmpty()) {
            Logger.i("a", "Return [%s] Urls: %s", serviceName,
                    StringUtils.anonymizeMessage(new JSONObject(resultMap).toString()));
            return resultMap;
        }

        // This fetch blocks for at most queryTimeout. An empty parse result falls through rather
        // than being returned.
        content = boundedList.fetchFromServer(context, queryTimeout, serviceName);
        serverMap = BoundedList.parseUrls(content, serviceName);
        if (!serverMap.isEmpty()) {
            Logger.i("a", "GrsClientManager.synGetGrsUrls: Get URL from Current Called GRS Server Return [%s] Urls: %s",
                    serviceName,
                    StringUtils.anonymizeMessage(new JSONObject(serverMap).toString()));
            return serverMap;
        }

        // The local JSON fallback runs only when the cache map was empty. A non-empty cache map
        // that was not a hit is returned as is when the server gives nothing.
        if (resultMap.isEmpty()) {
            // A non-empty server response that lacks this service is logged as a configuration
            // error; an empty response is not.
            if (!TextUtils.isEmpty(content)) {
                Logger.e("a", "The serviceName[%s] is not configured on the GRS server.", serviceName);
            }

            Logger.i("a", "GrsClientManager.synGetGrsUrls: Get URL from Local JSON File.");
            resultMap = GrsConfigLoader.getInstance(context.getPackageName())
                    .getUrls(context, (LocalCache) boundedList.localCache, (GrsBaseInfo) boundedList.baseInfo,
                            serviceName, true);
            // The config lookup may give null, so this method can return null; the final log then
            // shows an empty string.
            if (resultMap == null || resultMap.isEmpty()) {
                Logger.e("a",
                        "The serviceName[%s] is not configured in the JSON configuration files to reveal all the details",
                        serviceName);
            }
        }

        Logger.i("a", "GrsClientManager.synGetGrsUrls: Return [%s] Urls: %s", serviceName,
                StringUtils.anonymizeMessage(resultMap != null ? new JSONObject(resultMap).toString() : ""));
        return resultMap;
    }

    /**
     * Returns "" when there is no impl, but null for null arguments or unfinished init. For a
     * single key it follows the same cache, server, local JSON order as synGetGrsUrls.
     */
    public String synGetGrsUrl(String serviceName, String serviceKey) {
        if (grsClientGlobal == null) {
            return "";
        }

        int queryTimeout = this.queryTimeout;

        if ((grsClientGlobal.grsBaseInfo == null) || serviceName == null || serviceKey == null) {
            Logger.w("c", "invalid para!");
            return null;
        }

        if (grsClientGlobal.initCompleted() == false) {
            return null;
        }

        BoundedList boundedList = grsClientGlobal.boundedList;
        Context context = grsClientGlobal.context;
        String resultUrl = null;
        String serverUrl;

        Map<String, String> resultUrlsMap;
        String content;

        CacheStatus cacheStatus = new CacheStatus();
        resultUrlsMap = boundedList.getCachedUrls(serviceName, cacheStatus, context);
        // resultUrl keeps the cached value even when status is not 1, so that value can still be
        // returned after the server yields nothing for the key.
        resultUrl = resultUrlsMap.get(serviceKey);
        if (cacheStatus.status == 1 && !TextUtils.isEmpty(resultUrl)) {
            Logger.i("a", "GrsClientManager.synGetGrsUrl: Return [%s][%s] Url: %s", serviceName, serviceKey,
                    StringUtils.anonymizeMessage(resultUrl));
            return resultUrl;
        }

        content = boundedList.fetchFromServer(context, queryTimeout, serviceName);
        // The server response is parsed for the whole service and only serviceKey is read. An
        // empty or missing entry falls through to the checks below.
        serverUrl = (String) BoundedList.parseUrls(content, serviceName).get(serviceKey);
        if (!TextUtils.isEmpty(serverUrl)) {
            Logger.i("a",
                    "GrsClientManager.synGetGrsUrl: Get URL from Current Called GRS Server, Return [%s][%s] Url: %s",
                    serviceName, serviceKey, StringUtils.anonymizeMessage(serverUrl));
            return serverUrl;
        }

        // Local JSON is consulted only when the cache had nothing for this key.
        if (TextUtils.isEmpty(resultUrl)) {
            if (!TextUtils.isEmpty(content)) {
                Logger.e("a", "The serviceName[%s][%s] is not configured on the GRS server.", serviceName,
                        serviceKey);
            }

            Logger.i("a", "GrsClientManager.synGetGrsUrl: Get URL from Local JSON File.");
            GrsConfigLoader grs = GrsConfigLoader.getInstance(context.getPackageName());
            resultUrl = grs.getUrl(context, (LocalCache) boundedList.localCache, (GrsBaseInfo) boundedList.baseInfo,
                    serviceName, serviceKey);
            if (TextUtils.isEmpty(resultUrl)) {
                Logger.e("a",
                        "The serviceName[%s][%s] is not configured in the JSON configuration files to reveal all the details",
                        serviceName, serviceKey);
            }
        }

        Logger.i("a", "GrsClientManager.synGetGrsUrl: Return [%s][%s] Url: %s", serviceName, serviceKey,
                StringUtils.anonymizeMessage(resultUrl));
        return resultUrl;
    }

    /**
     * Reports only through callBack: -8 without an impl, -6 for missing base info or a null name
     * or key, and -7 before init completes. Otherwise it gives an immediate cache answer or starts
     * an asynchronous dispatch.
     */
    public void ayncGetGrsUrl(String serviceName, String serviceKey, IQueryUrlCallBack callBack) {
        if (grsClientGlobal == null) {
            callBack.onCallBackFail(-8);
            return;
        }

        int queryTimeout = this.queryTimeout;

        // A null callback ends the call with only a warning, since no result can be delivered.
        if (callBack == null) {
            Logger.w("c", "IQueryUrlCallBack is must not null for process continue.");
            return;
        }

        if ((grsClientGlobal.grsBaseInfo == null) || (serviceName == null) || (serviceKey == null)) {
            callBack.onCallBackFail(-6);
        } else {
            if (grsClientGlobal.initCompleted() == false) {
                Logger.i("c", "grs init task has not completed.");
                callBack.onCallBackFail(-7);
                return;
            }

            BoundedList boundedList = grsClientGlobal.boundedList;
            Context context = grsClientGlobal.context;
            GrsBaseInfo baseInfo = (GrsBaseInfo) boundedList.baseInfo;

            Map<String, String> urlsMap;
            String oneUrl;

            CacheStatus ecs = new CacheStatus();
            urlsMap = boundedList.getCachedUrls(serviceName, ecs, context);

            oneUrl = urlsMap.get(serviceKey);
            // A status-1 cache lookup answers synchronously, -5 when the key's url is empty and
            // success otherwise. The server is not contacted in either case.
            if (ecs.status == 1) {
                if (TextUtils.isEmpty(oneUrl)) {
                    Logger.i("a", "GrsClientManager.ayncGetGrsUrl\uff1aReturn [%s][%s] Url is Empty", serviceName,
                            serviceKey);
                    callBack.onCallBackFail(-5);
                } else {
                    Logger.i("a", "GrsClientManager.ayncGetGrsUrl\uff1aReturn [%s][%s] Url: %s", serviceName, serviceKey,
                            StringUtils.anonymizeMessage(oneUrl));
                    callBack.onCallBackSuccess(oneUrl);
                }
            } else {
                // On a cache miss the request goes to the dispatcher with queryTimeout. The
                // QueryContext carries the name, key, cached url, context, base info and local
                // cache together with the callback.
                TaskBuilder taskBuilder =
                        new TaskBuilder(context, baseInfo);

                GrsRequestDispatcher dispatcher;
                dispatcher = (GrsRequestDispatcher) boundedList.dispatcher;

                LocalCache localCache;
                localCache = (LocalCache) boundedList.localCache;

                QueryContext queryContext = new QueryContext(4);
                queryContext.serviceName = serviceName;
                queryContext.key = serviceKey;
                queryContext.callback = callBack;
                queryContext.url = oneUrl;
                queryContext.context = context;
                queryContext.baseInfo = baseInfo;
                queryContext.localCache = localCache;

                dispatcher.dispatch(taskBuilder, queryContext, serviceName, (GrsCallback) boundedList.callback,
                        queryTimeout);
            }
        }
    }

    /**
     * Uses the same error codes and cache-first rule as ayncGetGrsUrl, applied to the whole
     * service map. Status 1 answers at once, with -5 for an empty map.
     */
    public void ayncGetGrsUrls(String serviceName, IQueryUrlsCallBack callBack) {
        if (grsClientGlobal == null) {
            callBack.onCallBackFail(-8);
            return;
        }

        int queryTimeout = this.queryTimeout;

        if (callBack == null) {
            Logger.w("c", "IQueryUrlsCallBack is must not null for process continue.");
            return;
        }

        if (grsClientGlobal.grsBaseInfo == null || serviceName == null) {
            callBack.onCallBackFail(-6);
        } else {
            if (grsClientGlobal.initCompleted() == false) {
                Logger.i("c", "grs init task has not completed.");
                callBack.onCallBackFail(-7);
                return;
            }

            Map<String, String> urlsMap;
            BoundedList boundedList = grsClientGlobal.boundedList;
            Context context = grsClientGlobal.context;
            GrsBaseInfo baseInfo = (GrsBaseInfo) boundedList.baseInfo;

            CacheStatus cacheStatus = new CacheStatus();
            urlsMap = boundedList.getCachedUrls(serviceName, cacheStatus, context);

            if (cacheStatus.status == 1) {
                if (urlsMap.isEmpty()) {
                    Logger.i("a", "GrsClientManager.ayncGetGrsUrls\uff1aReturn [%s] Urls is Empty", serviceName);
                    callBack.onCallBackFail(-5);
                } else {
                    Logger.i("a", "GrsClientManager.ayncGetGrsUrls\uff1aReturn [%s] Urls: %s", serviceName,
                            StringUtils.anonymizeMessage(new JSONObject(urlsMap).toString()));
                    Logger.i("a", "ayncGetGrsUrls: %s",
                            StringUtils.anonymizeMessage(new JSONObject(urlsMap).toString()));
                    callBack.onCallBackSuccess(urlsMap);
                }
            } else {
                TaskBuilder build =
                        new TaskBuilder(context, baseInfo);
                // This request object carries the service name, the cached map and the callback
                // into the dispatch.
                TaskBuilder request = new TaskBuilder(20, '\0');
                request.first = serviceName;
                request.second = urlsMap;
                request.third = callBack;
                ((GrsRequestDispatcher) boundedList.dispatcher).dispatch(build,
                        request
                        , serviceName, (GrsCallback) boundedList.callback, queryTimeout);
            }
        }
    }

    /**
     * Returns true only when the impl exists, init has completed and both base info and context
     * are set. In that case the stored entries for this client's key are reset.
     */
    public boolean forceExpire() {
        if (grsClientGlobal == null) {
            return false;
        }

        GrsClientImpl grsClientImpl = grsClientGlobal;

        if (!grsClientImpl.initCompleted()) {
            return false;
        }

        if (grsClientImpl.grsBaseInfo == null || grsClientImpl.context == null) {
            return false;
        }

        LocalCache localCache = grsClientImpl.localCache;
        // The key is built from base info with both flags true. clearSp builds it with the same
        // call, so both methods act on the same entries.
        String grsParasKey = grsClientImpl.grsBaseInfo.getGrsParasKey(true, true, grsClientImpl.context);
        // Both the persisted and the in-memory time entries use the suffix "time", e.g. key "k"
        // gives "ktime". The persisted entry is overwritten with "0" rather than removed.
        localCache.preferences.put(grsParasKey + "time", "0");
        localCache.memoryCache.remove(grsParasKey + "time");
        // urlCache is reached through the class, so removing the key drops it for every client
        // using the same key.
        ConcurrentHashMap urlCache = LocalCache.urlCache;
        urlCache.remove(grsParasKey);
        Logger.d("a", "Cache size is: " + urlCache.size());
        GrsRequestDispatcher.invalidate(grsParasKey);
        return true;
    }

    /**
     * Does nothing without an impl or before init. Otherwise it removes the key and its "time" and
     * "ETag" entries from the impl's preferences, e.g. "k", "ktime", "kETag", then invalidates the
     * key in the dispatcher. Unlike forceExpire, it leaves memoryCache and urlCache untouched.
     */
    public void clearSp() {
        if (grsClientGlobal == null) {
            return;
        }

        GrsClientImpl grsClientImpl = grsClientGlobal;

        if (!grsClientImpl.initCompleted()) {
            return;
        }

        String publicKey = grsClientImpl.grsBaseInfo.getGrsParasKey(true, true, grsClientImpl.context);

        grsClientImpl.preferences.remove(publicKey);
        grsClientImpl.preferences.remove(publicKey + "time");
        grsClientImpl.preferences.remove(publicKey + "ETag");

        GrsRequestDispatcher.invalidate(publicKey);
    }
}
