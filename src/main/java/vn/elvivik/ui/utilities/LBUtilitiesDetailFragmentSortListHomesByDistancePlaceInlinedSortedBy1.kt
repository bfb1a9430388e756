package vn.elvivik.ui.utilities

import kotlin.comparisons.compareValues

import vn.elvivik.module.app.response.LBHomesResponse

/** Orders homes by their distance to the place. */
class LBUtilitiesDetailFragmentSortListHomesByDistancePlaceInlinedSortedBy1<T> : Comparator<T> {
    /**
     * A null distance sorts before every non-null one, and a non-LBHomesResponse element throws
     * ClassCastException.
     */
    override fun compare(a: T, b: T): Int {
        return compareValues((a as LBHomesResponse).distancePlace, (b as LBHomesResponse).distancePlace)
    }
}
