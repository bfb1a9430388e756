/*
 * Sorts utilities in ascending distancePlace order, with null distances first because
 * compareValues ranks null as smallest.
 */
package vn.elvivik.ui.utilities

import kotlin.comparisons.compareValues

import vn.elvivik.module.app.response.LBUtilitiesResponse

/** Orders utilities by their distance to the place. */
class LBUtilitiesDetailFragmentSortListUtilitiesByDistancePlaceInlinedSortedBy1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Any element that is not an LBUtilitiesResponse throws ClassCastException here.
        return compareValues((a as LBUtilitiesResponse).distancePlace, (b as LBUtilitiesResponse).distancePlace)
    }
}
