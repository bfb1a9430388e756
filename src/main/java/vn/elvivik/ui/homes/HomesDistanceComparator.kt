/*
 * Orders home responses by ascending distancePlace.
 */
package vn.elvivik.ui.homes

import java.util.Comparator

import vn.elvivik.module.app.response.LBHomesResponse

class HomesDistanceComparator : Comparator<LBHomesResponse> {

        /**
         * A null distancePlace sorts before any non-null value.
         */
        override fun compare(t1: LBHomesResponse, t2: LBHomesResponse): Int = compareValues(t1.distancePlace, t2.distancePlace)
}
