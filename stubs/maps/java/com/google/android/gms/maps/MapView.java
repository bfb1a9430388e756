/*
 * Stand-in for Google Play services' MapView (Play services can't run here; see README, stubs/).
 * Only what inflating map_view_fragment needs: an empty view.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws no map and lacks the getMapAsync and lifecycle calls of Play services' MapView.
 */
public class MapView extends FrameLayout {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
