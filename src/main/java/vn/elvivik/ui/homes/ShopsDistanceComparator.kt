/*
 * Orders shop responses by ascending distancePlace.
 */
package vn.elvivik.ui.homes

import java.util.Comparator

import vn.elvivik.module.app.response.LBShopsResponse

class ShopsDistanceComparator : Comparator<LBShopsResponse> {

        /**
         * A null distancePlace compares lower than any non-null one.
         */
        override fun compare(t1: LBShopsResponse, t2: LBShopsResponse): Int = compareValues(t1.distancePlace, t2.distancePlace)
}
