/*
 * Orders stop responses by ascending distancePlace.
 */
package vn.elvivik.ui.homes

import java.util.Comparator

import vn.elvivik.module.app.response.LBStopResponse

class StopDistanceComparator : Comparator<LBStopResponse> {

        /**
         * Null distancePlace values sort ahead of non-null ones.
         */
        override fun compare(t1: LBStopResponse, t2: LBStopResponse): Int = compareValues(t1.distancePlace, t2.distancePlace)
}
