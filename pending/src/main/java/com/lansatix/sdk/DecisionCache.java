package com.lansatix.sdk;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.json.JSONObject;

/**
 * Decision cache with per-mode TTL.
 *
 * - Per-mode decision cache with TTL in seconds
 * - Background refresh in a separate thread
 * - Return-then-refresh pattern with AtomicReferenceArray
 */
final class DecisionCache {

    private static boolean initialized = false;
    /**
     * Indexed by mode.value. TTLs are in seconds, so index 0 keeps a decision for 120 s (120000
     * ms) and the other two for 7200 s.
     */
    private static final int[] ttlSeconds = new int[] { 120, 7200, 7200 };

    // Per-mode cache, indexed by DecisionMode.value
    private static final AtomicReferenceArray cache = new AtomicReferenceArray(3);

    public static final class CachedDecision {
        private String sessionId;
        private String postbackUrl;
        private String dataToken;
        private long timestamp;

        CachedDecision(String sessionId, String postbackUrl, String dataToken) {
            this.sessionId = sessionId;
            this.postbackUrl = postbackUrl;
            this.dataToken = dataToken;
            this.timestamp = System.currentTimeMillis();
        }

        public String getDataToken() {
            return dataToken;
        }

        public String getPostbackUrl() {
            return postbackUrl;
        }

        public String getSessionId() {
            return sessionId;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * Get a decision for the given product and mode.
     * Uses return-then-refresh pattern: if cache is expired, fetches fresh and refreshes in background.
     */
    public static CachedDecision getDecision(final Draco.Product product, final Draco.DecisionMode mode) {
        CachedDecision cached = null;

        if (product == Draco.Product.app) {
            // Get cached value and clear the slot
            cached = (CachedDecision) cache.getAndSet(mode.value, null);

            // Check if TTL is still valid
            if (cached != null && cached.getTimestamp() + (ttlSeconds[mode.value] * 1000) <= System.currentTimeMillis()) {
                cached = null;
            }

            if (cached != null) {
                // Trigger background refresh
                refreshAsync(product, mode);
                return cached;
            }
        }

        // Fetch fresh decision
        cached = fetchDecision(product, mode);

        // For the app product, refill the cache in the background
        if (product == Draco.Product.app && cached != null) {
            // Runs only when the fetch succeeded; a null result starts no refresh.
            refreshAsync(product, mode);
        }

        return cached;
    }

    /**
     * Start prefetching app decisions for the interactive and active modes.
     */
    static void prefetchAll() {
        if (initialized) {
            return;
        }
        // Later calls return at once, so prefetching runs once per process.
        initialized = true;

        // Prefetch interactive and active
        final Draco.Product product = Draco.Product.app;
        refreshAsync(product, Draco.DecisionMode.interactive);
        refreshAsync(product, Draco.DecisionMode.active);
    }

    /**
     * Fetch a decision from the decision endpoint.
     */
    private static synchronized CachedDecision fetchDecision(final Draco.Product product, final Draco.DecisionMode mode) {
        // Synchronized, so foreground and background fetches run one at a time. Returns null when
        // the request or parsing throws, when sid or postback is missing, or, in active mode, when
        // datatoken is missing.
        CachedDecision decision = null;

        String api = Draco.getBaseUrl() + "/gs?ci=" + Draco.getAppKey() + "&mo=" + mode.value + "&pd="
                + (product == Draco.Product.ads ? "avt" : (product == Draco.Product.app ? "acc" : product.name()));

        try {
            String response = HttpClient.getInstance().readResponse(api);
            JSONObject json = new JSONObject(response);

            String dataToken = null;
            if (mode == Draco.DecisionMode.active) {
                if (json.has("datatoken")) {
                    dataToken = (String) json.getString("datatoken");
                } else {
                    return null;
                }
            }

            String sessionId = null;
            String postbackUrl = null;
            if (json.has("sid") && json.has("postback")) {
                sessionId = (String) json.getString("sid");
                postbackUrl = (String) json.getString("postback");
                decision = new CachedDecision(sessionId, postbackUrl, dataToken);
            }
        } catch (Exception e) {
        }

        return decision;
    }

    private static void refreshAsync(final Draco.Product product, final Draco.DecisionMode mode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CachedDecision decision = fetchDecision(product, mode);
                // The result is stored even when null, so a failed refresh leaves the slot empty
                // and the next getDecision fetches synchronously.
                cache.set(mode.value, decision);
            }
        }).start();
    }
}
