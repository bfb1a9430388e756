/*
 * Orders shops by distancePlace in ascending order; compareValues puts null distances first.
 */
package vn.elvivik.ui.destinations

import vn.elvivik.module.app.response.LBShopsResponse

class LBDestinationsDetailFragmentSortListShopsByDistancePlace<T> :
    Comparator<LBShopsResponse> {
    override fun compare(item1: LBShopsResponse, item2: LBShopsResponse): Int {
        return compareValues(item1.distancePlace, item2.distancePlace)
    }
}
