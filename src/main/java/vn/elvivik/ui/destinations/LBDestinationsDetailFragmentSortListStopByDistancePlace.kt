/*
 * Orders stops by distancePlace in ascending order; compareValues puts null distances first.
 */
package vn.elvivik.ui.destinations

import vn.elvivik.module.app.response.LBStopResponse

class LBDestinationsDetailFragmentSortListStopByDistancePlace<T> :
    Comparator<LBStopResponse> {
    override fun compare(item1: LBStopResponse, item2: LBStopResponse): Int {
        return compareValues(item1.distancePlace, item2.distancePlace)
    }
}
