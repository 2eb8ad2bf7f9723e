// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley;

/**
 * Timeout and retry settings. Each attempt uses the timeout for both connecting and reading;
 * 0 means no timeout. A request whose attempt times out is tried again, up to maxNumRetries
 * more times; each retry's timeout is the previous one times backoffMultiplier (never less
 * than the previous one). Other failures are not retried.
 */
public class DefaultRetryPolicy {

    // Used by requests that get no policy of their own: 2500 ms, 1 retry, multiplier 1.
    private static final int DEFAULT_TIMEOUT_MS = 2500;
    private static final int DEFAULT_MAX_RETRIES = 1;
    private static final float DEFAULT_BACKOFF_MULT = 1f;

    private final int initialTimeoutMs;
    private final int maxNumRetries;
    private final float backoffMultiplier;

    DefaultRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.initialTimeoutMs = Math.max(0, initialTimeoutMs);
        this.maxNumRetries = Math.max(0, maxNumRetries);
        this.backoffMultiplier = backoffMultiplier;
    }

    int getInitialTimeoutMs() {
        return initialTimeoutMs;
    }

    int getMaxNumRetries() {
        return maxNumRetries;
    }

    /** Timeout for the attempt after one that used timeoutMs. */
    int nextTimeoutMs(int timeoutMs) {
        double next = (double) timeoutMs * backoffMultiplier;
        return next > timeoutMs ? (int) Math.min(Integer.MAX_VALUE, next) : timeoutMs;
    }
}
