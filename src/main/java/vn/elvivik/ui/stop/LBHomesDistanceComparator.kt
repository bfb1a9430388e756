/*
 * Sorts home responses in ascending order of their distancePlace values.
 */
package vn.elvivik.ui.stop

import vn.elvivik.module.app.response.LBHomesResponse

public class LBHomesDistanceComparator<T> : Comparator<T> {
    public override fun compare(a: T, b: T): Int {
        // Both arguments must be LBHomesResponse, or the cast throws; a null distance sorts first.
        return compareValues((a as LBHomesResponse).distancePlace, (b as LBHomesResponse).distancePlace)
    }
}
