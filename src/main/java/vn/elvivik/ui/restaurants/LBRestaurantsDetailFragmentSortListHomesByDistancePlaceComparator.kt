/*
 * Sorts homes by ascending distancePlace with nulls first; elements that are not LBHomesResponse
 * throw ClassCastException.
 */
package vn.elvivik.ui.restaurants

import vn.elvivik.module.app.response.LBHomesResponse

class LBRestaurantsDetailFragmentSortListHomesByDistancePlaceComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as LBHomesResponse).distancePlace, (b as LBHomesResponse).distancePlace)
    }
}
