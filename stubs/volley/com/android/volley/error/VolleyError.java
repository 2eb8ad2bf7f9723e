// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley.error;

/** Base of the errors a request delivers to its ErrorListener. */
public class VolleyError extends Exception {

    private final int statusCode;

    public VolleyError(String message) {
        this(message, null, 0);
    }

    public VolleyError(String message, Throwable cause) {
        this(message, cause, 0);
    }

    protected VolleyError(String message, Throwable cause, int statusCode) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    /** HTTP status of the response behind this error, or 0 when no response came. */
    public int getStatusCode() {
        return statusCode;
    }
}
