// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley.error;

/** A network failure, such as one while reading a response. */
public class NetworkError extends VolleyError {

    public NetworkError(String message) {
        super(message);
    }

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
