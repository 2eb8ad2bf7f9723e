// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley.error;

/** The server answered with an HTTP status of 400 or more other than 401 and 403. */
public class ServerError extends VolleyError {

    public ServerError(String message) {
        super(message);
    }

    public ServerError(String message, Throwable cause) {
        super(message, cause);
    }

    public ServerError(String message, int statusCode) {
        super(message, null, statusCode);
    }
}
