/*
 * Orders shop responses by ascending distancePlace.
 */
package vn.elvivik.ui.shops

import vn.elvivik.module.app.response.LBShopsResponse

class LBShopsDetailFragmentShopsDistanceComparator<T> : Comparator<Any?> {
    /**
     * Both casts are unchecked, so a null or non-matching element throws.
     */
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as LBShopsResponse).distancePlace, (b as LBShopsResponse).distancePlace)
}
