/*
 * Orders homes by distancePlace in ascending order; compareValues puts null distances first.
 */
package vn.elvivik.ui.destinations

import vn.elvivik.module.app.response.LBHomesResponse

class LBDestinationsDetailFragmentSortListHomesByDistancePlace<T> :
    Comparator<LBHomesResponse> {
    override fun compare(item1: LBHomesResponse, item2: LBHomesResponse): Int {
        return compareValues(item1.distancePlace, item2.distancePlace)
    }
}
