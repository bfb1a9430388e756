/*
 * Stand-in for Google Play services' LocationSettingsRequest (Play services can't run here; see README, stubs/).
 * Only the member the app calls: its builder's constructor.
 */
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {}

    public static final class Builder {
        public Builder() {}
    }
}
