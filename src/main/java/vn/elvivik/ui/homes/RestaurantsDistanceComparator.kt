/*
 * Orders restaurant responses by ascending distancePlace value.
 */
package vn.elvivik.ui.homes

import java.util.Comparator

import vn.elvivik.module.app.response.LBRestaurantsResponse

class RestaurantsDistanceComparator : Comparator<LBRestaurantsResponse> {

        /**
         * compareValues puts a null distancePlace ahead of any non-null value.
         */
        override fun compare(t1: LBRestaurantsResponse, t2: LBRestaurantsResponse): Int = compareValues(t1.distancePlace, t2.distancePlace)
}
