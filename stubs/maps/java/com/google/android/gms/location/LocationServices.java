/*
 * Stand-in for Google Play services' LocationServices (Play services can't run here; see README, stubs/).
 * Only the member the app calls.
 */
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
