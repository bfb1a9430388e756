/*
 * Ranks shops by ascending distancePlace with compareValues, putting nulls first; each element
 * must be an LBShopsResponse.
 */
package vn.elvivik.ui.restaurants

import vn.elvivik.module.app.response.LBShopsResponse

class LBRestaurantsDetailFragmentSortListShopsByDistancePlaceComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as LBShopsResponse).distancePlace, (b as LBShopsResponse).distancePlace)
    }
}
