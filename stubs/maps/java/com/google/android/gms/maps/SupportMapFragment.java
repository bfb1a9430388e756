/*
 * Stand-in for Google Play services' SupportMapFragment (Play services can't run here; see README, stubs/).
 * getMapAsync calls onMapReady at once with the GoogleMap of the fragment's current view (each view gets a
 * fresh one), which the fragment shows as a plain list: the camera, the lines, then one row per marker (a tap
 * on a row taps that marker, or its open info window). A long press on the list is a long press on the map
 * at the camera's target.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {
    private GoogleMap map = new GoogleMap(this::render);
    private LinearLayout list;

    public SupportMapFragment() {}

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        scroll.addView(list);
        scroll.setOnLongClickListener(v -> map.longClick());
        render();
        return scroll;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        list = null;
        map = new GoogleMap(this::render);
    }

    private void render() {
        if (list == null) return;
        list.removeAllViews();
        CameraUpdate camera = map.camera;
        row(camera == null ? "" : camera.target + " zoom " + camera.zoom, null);
        for (Object line : map.polylines) row("line: " + line, null);
        for (Marker marker : map.getMarkers()) {
            String text = String.valueOf(marker.getTitle());
            if (marker.isInfoWindowShown() && marker.getSnippet() != null) text += "\n" + marker.getSnippet();
            row(text, v -> {
                if (marker.isInfoWindowShown()) map.clickInfoWindow(marker); else map.clickMarker(marker);
            });
        }
    }

    private void row(String text, View.OnClickListener click) {
        TextView view = new TextView(list.getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setPadding(16, 12, 16, 12);
        view.setOnClickListener(click);
        list.addView(view);
    }
}
