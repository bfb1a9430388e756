/*
 * Sorts restaurant responses in ascending order of their distancePlace values.
 */
package vn.elvivik.ui.stop

import vn.elvivik.module.app.response.LBRestaurantsResponse

public class LBRestaurantsDistanceComparator<T> : Comparator<T> {
    public override fun compare(a: T, b: T): Int {
        // Both arguments must be LBRestaurantsResponse, or the cast throws; a null distance sorts
        // first.
        return compareValues((a as LBRestaurantsResponse).distancePlace, (b as LBRestaurantsResponse).distancePlace)
    }
}
