/*
 * Sorts shop responses in ascending order of their distancePlace values.
 */
package vn.elvivik.ui.stop

import vn.elvivik.module.app.response.LBShopsResponse

public class LBShopsDistanceComparator<T> : Comparator<T> {
    public override fun compare(a: T, b: T): Int {
        // Both arguments must be LBShopsResponse, or the cast throws; a null distance sorts first.
        return compareValues((a as LBShopsResponse).distancePlace, (b as LBShopsResponse).distancePlace)
    }
}
