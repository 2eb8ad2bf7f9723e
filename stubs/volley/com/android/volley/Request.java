// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley;

import com.android.volley.error.AuthFailureError;
import com.android.volley.error.ParseError;
import com.android.volley.error.VolleyError;
import java.util.Collections;
import java.util.Map;

/** An HTTP request that a {@link RequestQueue} runs; T is the parsed response type. */
public abstract class Request<T> {

    /** HTTP methods. */
    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    private Object tag;
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
    private volatile boolean canceled;

    protected Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Extra headers to send; override to add some. */
    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy == null ? new DefaultRetryPolicy() : retryPolicy;
    }

    public DefaultRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    // ---- helpers for the subclasses in this stand-in and for RequestQueue ----

    /** The body to send, or null for none. */
    protected byte[] getBody() throws VolleyError {
        return null;
    }

    /**
     * The body's Content-Type. A Content-Type in getHeaders() replaces it, except a multipart
     * type, which always wins (its boundary must match the body).
     */
    protected String getBodyContentType() {
        return null;
    }

    /** Turns the body of a successful (status below 400) response into T. */
    protected abstract T parseResponse(byte[] data) throws ParseError;

    /** Hands a parsed response to the listener; called on the main thread. */
    protected abstract void deliverResponse(T response);

    final int getMethod() {
        return method;
    }

    final String getUrl() {
        return url;
    }

    final void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    final void cancel() {
        canceled = true;
    }

    final boolean isCanceled() {
        return canceled;
    }
}
