/*
 * Orders restaurant responses by ascending distancePlace.
 */
package vn.elvivik.ui.shops

import vn.elvivik.module.app.response.LBRestaurantsResponse

class LBShopsDetailFragmentRestaurantsDistanceComparator<T> : Comparator<Any?> {
    /**
     * Both casts are unchecked, so a null or non-matching element throws.
     */
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as LBRestaurantsResponse).distancePlace, (b as LBRestaurantsResponse).distancePlace)
}
