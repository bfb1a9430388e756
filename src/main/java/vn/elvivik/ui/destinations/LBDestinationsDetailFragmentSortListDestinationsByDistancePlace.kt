/*
 * Orders destinations by distancePlace in ascending order; Kotlin's compareValues puts null
 * distances before any non-null one.
 */
package vn.elvivik.ui.destinations

import vn.elvivik.module.app.response.LBDestinationsResponse

class LBDestinationsDetailFragmentSortListDestinationsByDistancePlace<T> :
    Comparator<LBDestinationsResponse> {
    override fun compare(item1: LBDestinationsResponse, item2: LBDestinationsResponse): Int {
        return compareValues(item1.distancePlace, item2.distancePlace)
    }
}
