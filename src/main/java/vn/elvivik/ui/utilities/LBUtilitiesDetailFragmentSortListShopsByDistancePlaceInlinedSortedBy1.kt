package vn.elvivik.ui.utilities

import kotlin.comparisons.compareValues

import vn.elvivik.module.app.response.LBShopsResponse

/** Orders shops by their distance to the place. */
class LBUtilitiesDetailFragmentSortListShopsByDistancePlaceInlinedSortedBy1<T> : Comparator<T> {
    /**
     * A null distance sorts ahead of any value, and a non-LBShopsResponse element throws
     * ClassCastException.
     */
    override fun compare(a: T, b: T): Int {
        return compareValues((a as LBShopsResponse).distancePlace, (b as LBShopsResponse).distancePlace)
    }
}
