// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley.error;

/** No response came: connection refused, unknown host or another I/O failure. */
public class NoConnectionError extends NetworkError {

    public NoConnectionError(String message) {
        super(message);
    }

    public NoConnectionError(String message, Throwable cause) {
        super(message, cause);
    }
}
