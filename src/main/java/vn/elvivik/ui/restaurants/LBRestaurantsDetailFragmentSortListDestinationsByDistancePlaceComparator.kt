/*
 * Orders destinations by distancePlace, smallest first; a null distance sorts first, and
 * non-destination elements fail the cast.
 */
package vn.elvivik.ui.restaurants

import vn.elvivik.module.app.response.LBDestinationsResponse

class LBRestaurantsDetailFragmentSortListDestinationsByDistancePlaceComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as LBDestinationsResponse).distancePlace, (b as LBDestinationsResponse).distancePlace)
    }
}
