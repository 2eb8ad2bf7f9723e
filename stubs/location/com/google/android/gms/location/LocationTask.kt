// Stand-in written for this project from its callers (common/LocationProvider.kt and
// LocationService.kt): Google Play services is not here, so it answers from
// android.location.LocationManager. It is not the real Play services location library.
package com.google.android.gms.location

import android.location.Location
import android.os.Handler
import android.os.Looper

/** The answer to lastLocation (null when no provider knows a location), given on the main looper. */
class LocationTask(private val location: Location?) {
    fun addOnSuccessListener(listener: (Location?) -> Unit) {
        Handler(Looper.getMainLooper()).post { listener(location) }
    }
}
