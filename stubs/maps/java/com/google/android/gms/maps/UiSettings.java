/*
 * Stand-in for Google Play services' UiSettings (Play services can't run here; see README, stubs/).
 * Only the members the app calls; the plain map has no zoom buttons, so the setting is only kept.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled;

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
