/*
 * Stand-in for Google Play services' PointOfInterest (Play services can't run here; see README, stubs/).
 * Only the members the app reads; the plain map has no points of interest to tap.
 */
package com.google.android.gms.maps.model;

public final class PointOfInterest {
    public final LatLng latLng;
    public final String name;

    public PointOfInterest(LatLng latLng, String name) {
        this.latLng = latLng;
        this.name = name;
    }
}
