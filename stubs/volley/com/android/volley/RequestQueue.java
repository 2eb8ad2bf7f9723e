// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.NetworkError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.VolleyError;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests with HttpURLConnection on a worker pool shared by all queues and delivers
 * results and errors on the main looper. Nothing is cached.
 *
 * Errors: no response (refused, unknown host, other I/O failure) -> NoConnectionError;
 * timeout after the retries -> TimeoutError; HTTP 401/403 -> AuthFailureError; any other
 * status >= 400 -> ServerError; I/O failure while reading a response body -> NetworkError;
 * unparsable body -> ParseError (from the request).
 */
public class RequestQueue {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "volley-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private static final Cache NO_CACHE = () -> { };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> pending = new HashSet<>();

    public <T> Request<T> add(final Request<T> request) {
        synchronized (pending) {
            pending.add(request);
        }
        // The request runs as soon as it is added; real Volley queues it until start() is called,
        // on that queue's own dispatcher threads.
        EXECUTOR.execute(() -> run(request));
        return request;
    }

    /** Cancels this queue's unfinished requests whose tag equals tag; they deliver nothing. */
    public void cancelAll(Object tag) {
        // A null tag here cancels the requests with no tag, whereas real Volley throws
        // IllegalArgumentException for a null tag.
        synchronized (pending) {
            for (Request<?> request : pending) {
                Object requestTag = request.getTag();
                // Real Volley matches tags by identity only; this also cancels requests whose tag
                // is merely equal.
                if (requestTag == tag || (requestTag != null && requestTag.equals(tag))) {
                    request.cancel();
                }
            }
        }
    }

    /**
     * Real Volley gives the queue's own cache, whose clear() removes stored responses; this cache
     * stores nothing and its clear() does nothing.
     */
    public Cache getCache() {
        return NO_CACHE;
    }

    private <T> void run(Request<T> request) {
        DefaultRetryPolicy policy = request.getRetryPolicy();
        int timeoutMs = policy.getInitialTimeoutMs();
        int retriesLeft = policy.getMaxNumRetries();
        while (true) {
            if (request.isCanceled()) {
                finish(request);
                return;
            }
            try {
                T result = request.parseResponse(perform(request, timeoutMs));
                post(request, () -> request.deliverResponse(result));
                return;
            } catch (SocketTimeoutException e) {
                if (retriesLeft > 0) {
                    retriesLeft--;
                    // Real Volley grows the timeout by adding timeout times the multiplier, so a
                    // multiplier of 1 doubles it; here the timeout is multiplied, so 1 keeps it
                    // the same.
                    timeoutMs = policy.nextTimeoutMs(timeoutMs);
                    continue;
                }
                postError(request, new TimeoutError("Timed out: " + e.getMessage(), e));
            } catch (IOException e) {
                postError(request, new NoConnectionError(String.valueOf(e), e));
            } catch (VolleyError e) {
                postError(request, e);
            } catch (RuntimeException e) {
                postError(request, new VolleyError(String.valueOf(e), e));
            }
            return;
        }
    }

    /** One attempt; returns the body of a response with status below 400. */
    private static byte[] perform(Request<?> request, int timeoutMs)
            throws IOException, VolleyError {
        Map<String, String> headers = request.getHeaders();
        byte[] body = request.getBody();
        String bodyType = request.getBodyContentType();
        String method = methodName(request.getMethod());

        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setRequestMethod(method);
            boolean hasContentTypeHeader = false;
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() == null || header.getValue() == null) {
                        continue;
                    }
                    if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                        if (bodyType != null && bodyType.startsWith("multipart/")) {
                            continue; // the multipart type (with its boundary) wins
                        }
                        hasContentTypeHeader = true;
                    }
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // GET and DELETE send no body; POST and PUT always send one (maybe empty).
            if ("POST".equals(method) || "PUT".equals(method)) {
                if (!hasContentTypeHeader && bodyType != null) {
                    connection.setRequestProperty("Content-Type", bodyType);
                }
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    if (body != null) {
                        out.write(body);
                    }
                }
            }

            int status = connection.getResponseCode(); // throws when no response came
            if (status < 0) {
                throw new IOException("Invalid HTTP response");
            }
            byte[] data;
            try {
                data = readAll(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
            } catch (SocketTimeoutException e) {
                throw e;
            } catch (IOException e) {
                throw new NetworkError("Failed reading response (HTTP " + status + "): " + e, e);
            }
            // Real Volley retries 401 and 403 under the retry policy before failing; here they
            // fail at once.
            if (status == 401 || status == 403) {
                throw new AuthFailureError("HTTP " + status, status);
            }
            if (status >= 400) {
                throw new ServerError("HTTP " + status, status);
            }
            return data;
        } finally {
            connection.disconnect();
        }
    }

    private static String methodName(int method) {
        switch (method) {
            case Request.Method.GET: return "GET";
            case Request.Method.POST: return "POST";
            case Request.Method.PUT: return "PUT";
            case Request.Method.DELETE: return "DELETE";
            default: throw new IllegalArgumentException("Unknown request method " + method);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private void postError(Request<?> request, VolleyError error) {
        post(request, () -> request.deliverError(error));
    }

    /** Runs delivery on the main looper unless the request was cancelled meanwhile. */
    private void post(Request<?> request, Runnable delivery) {
        mainHandler.post(() -> {
            finish(request);
            if (!request.isCanceled()) {
                delivery.run();
            }
        });
    }

    private void finish(Request<?> request) {
        synchronized (pending) {
            pending.remove(request);
        }
    }
}
