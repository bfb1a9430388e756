/*
 * Orders restaurants by distancePlace in ascending order; compareValues puts null distances before
 * any non-null one.
 */
package vn.elvivik.ui.destinations

import vn.elvivik.module.app.response.LBRestaurantsResponse

class LBDestinationsDetailFragmentSortListRestaurantsByDistancePlace<T> :
    Comparator<LBRestaurantsResponse> {
    override fun compare(item1: LBRestaurantsResponse, item2: LBRestaurantsResponse): Int {
        return compareValues(item1.distancePlace, item2.distancePlace)
    }
}
