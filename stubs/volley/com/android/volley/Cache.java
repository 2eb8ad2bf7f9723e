// Stand-in for the Volley HTTP library API, written for this project from its callers
// (AppService.kt). It is not the real Volley library.
package com.android.volley;

/** A response cache. The stand-in caches nothing, so clear() has nothing to remove. */
public interface Cache {
    void clear();
}
