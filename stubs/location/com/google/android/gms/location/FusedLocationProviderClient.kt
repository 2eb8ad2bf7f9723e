// Stand-in written for this project from its callers (common/LocationProvider.kt and
// LocationService.kt): Google Play services is not here, so it answers from
// android.location.LocationManager. It is not the real Play services location library.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/** The device's locations, as LocationManager knows them. */
@SuppressLint("MissingPermission")
class FusedLocationProviderClient(activity: Activity) {
    private val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /** The newest last-known location of the enabled providers. */
    val lastLocation: LocationTask
        get() = LocationTask(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })

    /** GPS updates for high accuracy, else network ones, at most one per interval, on looper. */
    fun requestLocationUpdates(request: LocationRequest?, callback: LocationCallback, looper: Looper?) {
        val provider = if (request?.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) LocationManager.GPS_PROVIDER
        else LocationManager.NETWORK_PROVIDER
        val listener = LocationListener { callback.onLocationResult(LocationResult(it)) }
        listeners[callback] = listener
        manager.requestLocationUpdates(provider, request?.interval ?: 0L, 0f, listener, looper)
    }

    /** Stops the updates that callback was given. */
    fun removeLocationUpdates(callback: LocationCallback) {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
    }
}
