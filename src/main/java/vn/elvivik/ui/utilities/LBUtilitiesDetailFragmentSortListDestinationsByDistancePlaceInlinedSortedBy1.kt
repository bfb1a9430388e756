/*
 * Sorts destinations in ascending distancePlace order, with null distances first because
 * compareValues ranks null as smallest.
 */
package vn.elvivik.ui.utilities

import kotlin.comparisons.compareValues

import vn.elvivik.module.app.response.LBDestinationsResponse

/** Orders destinations by their distance to the place. */
class LBUtilitiesDetailFragmentSortListDestinationsByDistancePlaceInlinedSortedBy1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Any element that is not an LBDestinationsResponse throws ClassCastException here.
        return compareValues((a as LBDestinationsResponse).distancePlace, (b as LBDestinationsResponse).distancePlace)
    }
}
