// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley;

import com.android.volley.error.VolleyError;

/** Holder of the callback interfaces. */
public final class Response {

    private Response() {
    }

    /** Receives a parsed response, on the main thread. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Receives an error, on the main thread. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
