// Stand-in written for this project from its callers (common/LocationProvider.kt and
// LocationService.kt): Google Play services is not here, so it answers from
// android.location.LocationManager. It is not the real Play services location library.
package com.google.android.gms.location

/** How often updates are wanted (ms) and whether GPS is wanted. */
class LocationRequest {
    var priority = 0
    var interval = 0L
    var fastestInterval = 0L

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100

        fun create() = LocationRequest()
    }
}
