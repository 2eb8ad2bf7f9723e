// Stand-in written for this project from its callers (common/LocationProvider.kt and
// LocationService.kt): Google Play services is not here, so it answers from
// android.location.LocationManager. It is not the real Play services location library.
package com.google.android.gms.location

/** Receives location updates. */
open class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {
    }
}
