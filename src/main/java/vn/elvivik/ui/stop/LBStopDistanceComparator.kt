/*
 * Sorts stop responses in ascending order of their distancePlace values.
 */
package vn.elvivik.ui.stop

import vn.elvivik.module.app.response.LBStopResponse

public class LBStopDistanceComparator<T> : Comparator<T> {
    public override fun compare(a: T, b: T): Int {
        // Both arguments must be LBStopResponse, or the cast throws; a null distance sorts first.
        return compareValues((a as LBStopResponse).distancePlace, (b as LBStopResponse).distancePlace)
    }
}
