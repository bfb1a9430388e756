/*
 * Wraps Location.distanceBetween so callers can pass raw coordinates or LatLng pairs, and the
 * other two methods both funnel into calculateDistance.
 */
package vn.elvivik.utils

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Distances between coordinates, in metres.
 */
object LBLocationsUtil {

    fun calculateDistance(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Float {
        // One slot is enough: distanceBetween writes the distance into index 0 and fills bearings
        // only when the array is longer.
        val results = FloatArray(1)
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results)
        return results[0]
    }

    /**
     * Distance from the stored "my location" (or the region's, see LBCommonUtil.getMyLocation).
     */
    fun calculateMyDistance(context: Context, latitude: Double, longitude: Double): Float {
        val myLocation = LBCommonUtil.getMyLocation(context)
        return calculateDistance(myLocation.latitude, myLocation.longitude, latitude, longitude)
    }

    /**
     * Takes LatLng points, as map code holds them, and unpacks them into the same call.
     */
    fun calculateDistanceByLocation(location1: LatLng, location2: LatLng): Float {
        return calculateDistance(location1.latitude, location1.longitude, location2.latitude, location2.longitude)
    }
}
