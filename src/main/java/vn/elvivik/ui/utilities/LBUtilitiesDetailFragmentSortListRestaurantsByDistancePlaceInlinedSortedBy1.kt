/*
 * Sorts restaurants in ascending distancePlace order, with null distances first because
 * compareValues ranks null as smallest.
 */
package vn.elvivik.ui.utilities

import kotlin.comparisons.compareValues

import vn.elvivik.module.app.response.LBRestaurantsResponse

/** Orders restaurants by their distance to the place. */
class LBUtilitiesDetailFragmentSortListRestaurantsByDistancePlaceInlinedSortedBy1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Any element that is not an LBRestaurantsResponse throws ClassCastException here.
        return compareValues((a as LBRestaurantsResponse).distancePlace, (b as LBRestaurantsResponse).distancePlace)
    }
}
