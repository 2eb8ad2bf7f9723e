/*
 * Exercises the app's location helpers under Robolectric. Fixes are fed through the shadow
 * LocationManager, and Geocoder is replaced by a shadow that returns one fixed address or throws
 * when offline is set. LocationProvider answers a one-off request with the last known fix, while
 * LocationService keeps taking updates after createLocationRequest. Both expose latitude,
 * longitude and a comma-joined address as strings. A fix simulated with at() is delivered only
 * when the main looper is idled, and the static offline flag is shared across tests, so a test
 * that sets it must clear it in finally.
 */
package com.prineren.essms.common

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocationManager
import java.io.IOException
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationTest.ParkStreetGeocoder::class])
class LocationTest {
    /** Every place is 12 Park Street, unless the lookup service is offline. */
    @Implements(Geocoder::class)
    class ParkStreetGeocoder {
        companion object {
            /**
             * Kept in the companion so the shadow instance Robolectric creates sees the value a
             * test sets.
             */
            var offline = false
        }

        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = if (offline) throw IOException("offline") else listOf(Address(Locale.US).apply {
            setAddressLine(0, "12 Park Street")
            locality = "Kolkata"
            adminArea = "West Bengal"
            countryName = "India"
            postalCode = "700016"
        })
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The shadow of this activity's location service, which at() feeds by default.
     */
    private val locations = shadowOf(activity.getSystemService(LocationManager::class.java))

    private fun at(latitude: Double, longitude: Double, where: ShadowLocationManager = locations) = where.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        // The fix is stamped with the current wall-clock and elapsed-realtime values, as a fresh
        // fix would be.
        it.time = System.currentTimeMillis()
        it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theLastLocationAndItsAddressReachTheCallbackAndTheGetters() {
        val provider = LocationProvider(activity)
        var answer: Pair<Double, Double>? = null
        provider.requestLocation { lat, lon -> answer = lat to lon }
        idle()
        // No fix has been simulated yet, so the request gives no callback and the getters stay
        // empty.
        assertNull(answer)
        assertEquals("", provider.getLatitude())
        at(22.57, 88.36)
        // A second request after the fix reaches the callback with those coordinates.
        provider.requestLocation { lat, lon -> answer = lat to lon }
        idle()
        assertEquals(22.57 to 88.36, answer)
        assertEquals(listOf("22.57", "88.36"), listOf(provider.getLatitude(), provider.getLongitude()))
        // The address parts are joined with commas and no spaces, in the order line, locality,
        // area, country, postal code.
        assertEquals("12 Park Street,Kolkata,West Bengal,India,700016", provider.getAddress())
    }

    @Test
    fun updatesArriveThroughTheLocationCallback() {
        val service = LocationService(activity)
        // Requests updates, so fixes simulated after this reach the service once the looper idles.
        service.createLocationRequest()
        at(28.61, 77.2)
        idle()
        assertEquals(listOf("28.61", "77.2"), listOf(service.getLatitude(), service.getLongitude()))
        assertEquals("12 Park Street,Kolkata,West Bengal,India,700016", service.getAddress())
        // Updates come at most once per 5 s interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // A fix after the interval replaces both stored coordinates.
        at(19.07, 72.87)
        idle()
        assertEquals(listOf("19.07", "72.87"), listOf(service.getLatitude(), service.getLongitude()))
    }

    @Test
    fun aFailedAddressLookupKeepsTheCoordinates() {
        // Lookups throw IOException until finally clears the flag, so later tests get the working
        // geocoder again.
        ParkStreetGeocoder.offline = true
        try {
            val provider = LocationProvider(activity)
            val service = LocationService(activity)
            service.createLocationRequest()
            at(22.57, 88.36)
            var answer: Pair<Double, Double>? = null
            provider.requestLocation { lat, lon -> answer = lat to lon }
            idle()
            assertEquals(22.57 to 88.36, answer)
            // The coordinates still arrive and are stored; only the address stays empty for both
            // helpers.
            assertEquals(listOf("22.57", "88.36", ""), listOf(provider.getLatitude(), provider.getLongitude(), provider.getAddress()))
            assertEquals(listOf("22.57", "88.36", ""), listOf(service.getLatitude(), service.getLongitude(), service.getAddress()))
        } finally {
            ParkStreetGeocoder.offline = false
        }
    }

    @Test
    fun updatesStopWhenTheActivityIsDestroyed() {
        // A separate controller lets this test destroy its own activity without touching the
        // shared one.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val where = shadowOf(screen.get().getSystemService(LocationManager::class.java))
        val service = LocationService(screen.get())
        service.createLocationRequest()
        at(28.61, 77.2, where)
        idle()
        assertEquals("28.61", service.getLatitude())
        // Destroying the activity must end the service's updates, so the fix after the 5 s wait
        // leaves the stored latitude at its old value.
        screen.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        at(19.07, 72.87, where)
        idle()
        assertEquals("28.61", service.getLatitude())
    }
}
