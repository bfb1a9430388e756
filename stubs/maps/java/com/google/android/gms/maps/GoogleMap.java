/*
 * Stand-in for Google Play services' GoogleMap (Play services can't run here; see README, stubs/).
 * Keeps the markers, lines, camera, settings and listeners it is given; its SupportMapFragment shows them.
 * Only the members the app calls, plus getMarkers/clickMarker/clickInfoWindow/longClick (stand-in only).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng latLng); }
    public interface OnPoiClickListener { void onPoiClick(PointOfInterest poi); }

    private final Runnable changed;
    private final List<Marker> markers = new ArrayList<>();
    final List<PolylineOptions> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    CameraUpdate camera;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClick;
    private OnInfoWindowClickListener infoWindowClick;
    private OnMapLongClickListener mapLongClick;

    GoogleMap(Runnable changed) {
        this.changed = changed;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, changed);
        markers.add(marker);
        changed.run();
        return marker;
    }

    /**
     * Returns nothing in this stub, unlike Play services, whose addPolyline returns the Polyline
     * it adds.
     */
    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        changed.run();
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        changed.run();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        changed.run();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only stores the flag here, unlike Play services, which throws SecurityException without a
     * location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClick = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClick = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClick = listener;
    }

    /** The plain map has no points of interest, so this is only accepted. */
    public void setOnPoiClickListener(OnPoiClickListener listener) {}

    /** Stand-in only: the markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Stand-in only: a tap on a marker; without a listener that takes it, its info window opens. */
    public void clickMarker(Marker marker) {
        if (markerClick == null || !markerClick.onMarkerClick(marker)) marker.showInfoWindow();
    }

    /** Stand-in only: a long press on the map at the camera's target; false where nothing takes it. */
    boolean longClick() {
        if (mapLongClick == null || camera == null) return false;
        mapLongClick.onMapLongClick(camera.target);
        return true;
    }

    /** Stand-in only: a tap on a marker's info window. */
    public void clickInfoWindow(Marker marker) {
        if (infoWindowClick != null) infoWindowClick.onInfoWindowClick(marker);
    }
}
