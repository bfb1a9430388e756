/*
 * Orders destination responses by ascending distancePlace.
 */
package vn.elvivik.ui.homes

import java.util.Comparator

import vn.elvivik.module.app.response.LBDestinationsResponse

class DestinationsDistanceComparator : Comparator<LBDestinationsResponse> {

        /**
         * compareValues ranks a null distancePlace before any non-null value.
         */
        override fun compare(t1: LBDestinationsResponse, t2: LBDestinationsResponse): Int = compareValues(t1.distancePlace, t2.distancePlace)
}
