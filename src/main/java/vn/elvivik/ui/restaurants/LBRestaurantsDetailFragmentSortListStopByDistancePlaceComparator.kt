/*
 * Orders stops by distancePlace, nearest first with nulls ahead; passing anything but an
 * LBStopResponse throws at the cast.
 */
package vn.elvivik.ui.restaurants

import vn.elvivik.module.app.response.LBStopResponse

class LBRestaurantsDetailFragmentSortListStopByDistancePlaceComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as LBStopResponse).distancePlace, (b as LBStopResponse).distancePlace)
    }
}
