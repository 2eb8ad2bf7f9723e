// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley.toolbox;

import android.content.Context;
import com.android.volley.RequestQueue;

/** Factory for request queues. */
public final class Volley {

    private Volley() {
    }

    /** A new queue; the context is not used (the stand-in keeps no disk cache) and may be null. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
