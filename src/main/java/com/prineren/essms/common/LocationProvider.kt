/*
 * Reads the device's last known location once through the fused location client and caches the
 * latitude, longitude and a reverse-geocoded address as strings. requestLocation must be called
 * first, and its result arrives asynchronously. The getters return empty strings until the success
 * listener has run with a non-null location. The optional callback fires only after the cached
 * fields have been filled.
 */
package com.prineren.essms.common

import android.app.Activity
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import java.util.Locale

class LocationProvider(private val activity: Activity) {
    /**
     * Lazy, so the client is only created on the first requestLocation call, not when the class is
     * constructed.
     */
    private val fusedLocationProviderClient by lazy {
        FusedLocationProviderClient(activity)
    }

    private var mLatitude : String? = null
    private var mLongitude : String? = null
    private var mAddress : String? = null


    fun requestLocation(callBack: ((lat:Double,lon : Double)->Unit) ? =null) {

        // A null last location, for example when none has been recorded yet, is ignored silently:
        // no field changes and the callback is not invoked.
        fusedLocationProviderClient.lastLocation?.addOnSuccessListener { location: Location? ->
            if (location != null) {
                val lat = location.latitude
                val lon = location.longitude
                getProperAddress(lat,lon)
                callBack?.let{
                    it(lat,lon)
                }
            }
        }

    }


    private fun getProperAddress(lat: Double, lon: Double) {
        mLatitude = lat.toString()
        mLongitude =lon.toString()
        var geocoder = Geocoder(activity, Locale.getDefault())
        try {
            // The lookup can fail (no network, no geocoder service): the address then stays as it was.
            var address = geocoder.getFromLocation(lat, lon, 1)

            // Joins the first result's parts with commas. Any null part becomes the text "null",
            // and an empty result list throws on get(0), which the catch below absorbs.
            mAddress =  address.get(0).getAddressLine(0) + ","+ address.get(0)
                .locality + "," +  address.get(0)
                .adminArea + "," +  address.get(0).countryName + "," +  address.get(
                0
            ).postalCode

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAddress(): String {
        // Returns an empty string when no address has been stored yet, so callers never see null.
        return mAddress?:""
    }

    fun getLatitude(): String {
        return mLatitude?:""
    }

    fun getLongitude(): String {
        return mLongitude?:""
    }
}
