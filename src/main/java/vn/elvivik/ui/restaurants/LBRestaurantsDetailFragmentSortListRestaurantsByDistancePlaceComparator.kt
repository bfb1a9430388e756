/*
 * Compares restaurants by distancePlace so lists sort nearest first; null distances lead, and
 * other element types fail the cast.
 */
package vn.elvivik.ui.restaurants

import vn.elvivik.module.app.response.LBRestaurantsResponse

class LBRestaurantsDetailFragmentSortListRestaurantsByDistancePlaceComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as LBRestaurantsResponse).distancePlace, (b as LBRestaurantsResponse).distancePlace)
    }
}
