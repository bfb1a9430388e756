/*
 * Sorts destination responses in ascending order of their distancePlace values.
 */
package vn.elvivik.ui.stop

import vn.elvivik.module.app.response.LBDestinationsResponse

public class LBDestinationsDistanceComparator<T> : Comparator<T> {
    public override fun compare(a: T, b: T): Int {
        // Both arguments must be LBDestinationsResponse, or the cast throws; a null distance sorts
        // first.
        return compareValues((a as LBDestinationsResponse).distancePlace, (b as LBDestinationsResponse).distancePlace)
    }
}
