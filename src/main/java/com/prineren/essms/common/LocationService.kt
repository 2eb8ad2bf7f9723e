/*
 * Subscribes to continuous high-accuracy location updates from the fused location client and keeps
 * the newest latitude, longitude and reverse-geocoded address as strings. createLocationRequest
 * builds the request and registers the callback at once, so nothing is received before it is
 * called. Each delivery overwrites the cached coordinates and then attempts a geocode. The getters
 * therefore return empty strings until the first result arrives and the latest values after that,
 * though the address may lag behind when geocoding fails. When the activity is a LifecycleOwner,
 * its destroy event unregisters the callback.
 */
package com.prineren.essms.common

import android.app.Activity
import android.location.Geocoder
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import java.util.Locale

class LocationService(private val activity: Activity) {

    private val mFusedLocationProviderClient by lazy {
        FusedLocationProviderClient(activity)
    }

    private var mLocationRequest: LocationRequest? = null

    /**
     * Used as both interval and fastestInterval in milliseconds, so updates come at most once
     * every 5000 ms even if other sources could supply them sooner.
     */
    private val LOCATION_REQUEST_INTERVAL = 5000L

    private var mlatitude:String = ""

    private var mlongitude:String = ""

    private var maddress:String = ""

    /**
     * Kept in a field because removeLocationUpdates needs this exact instance to unregister it.
     */
    private var mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            var lat = locationResult.lastLocation.latitude
            var lon = locationResult.lastLocation.longitude
            // The coordinates are stored before geocoding, so a failed lookup still leaves current
            // latitude and longitude.
            mlatitude = locationResult.lastLocation.latitude.toString()
            mlongitude = locationResult.lastLocation.longitude.toString()
            getProperAddress(lat, lon)
        }
    }


    fun createLocationRequest() {
        mLocationRequest = LocationRequest.create()
        mLocationRequest!!.
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest!!.interval = LOCATION_REQUEST_INTERVAL
        mLocationRequest!!.fastestInterval = LOCATION_REQUEST_INTERVAL
        // Registration happens inside this call, so mLocationRequest is always set before
        // requestLocationUpdate reads it.
        requestLocationUpdate()
    }

    private fun requestLocationUpdate() {
        // Looper.myLooper() ties delivery to the calling thread's looper, so this should be called
        // from a thread that has one.
        mFusedLocationProviderClient.requestLocationUpdates(
            mLocationRequest,
            mLocationCallback,
            Looper.myLooper()
        )
        // Updates stop when the activity is destroyed, so neither it nor the GPS is kept running.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback)
        })
    }

    private fun getProperAddress(lat: Double, lon: Double) {
        var geocoder = Geocoder(activity, Locale.getDefault())
        try {
            // The lookup can fail (no network, no geocoder service): the address then stays as it was.
            var address = geocoder.getFromLocation(lat, lon, 1)
            // Uses the same comma-joined format as in LocationProvider: null parts appear as
            // "null", and an empty result list throws on get(0), which the catch handles.
            maddress = address.get(0).getAddressLine(0) + ","+ address.get(0)
                .locality + "," +  address.get(0)
                .adminArea + "," +  address.get(0).countryName + "," +  address.get(
                0
            ).postalCode


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getLatitude():String
    {
        // Initialised to an empty string, never null, so this is "" until the first update has
        // been handled.
        return mlatitude
    }

    fun getLongitude():String
    {
        return mlongitude
    }

    fun getAddress():String
    {
        return maddress
    }
}
