// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley.error;

/** The server answered 401 or 403, or getHeaders() could not build the headers. */
public class AuthFailureError extends VolleyError {

    public AuthFailureError(String message) {
        super(message);
    }

    public AuthFailureError(String message, Throwable cause) {
        super(message, cause);
    }

    public AuthFailureError(String message, int statusCode) {
        super(message, null, statusCode);
    }
}
