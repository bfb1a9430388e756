/*
 * Binds the trips_place_map_fragment layout, a ConstraintLayout root with two required
 * RecyclerViews. inflate builds the layout and passes its root to bind. bind resolves
 * daysRecyclerView and then mapItemRecyclerView, and stops at the first one missing with an
 * exception that names it.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

public final class TripsPlaceMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView daysRecyclerView;

  @NonNull
  public final RecyclerView mapItemRecyclerView;

  /**
   * Private, so instances come only from bind, with both lists already checked non-null.
   */
  private TripsPlaceMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView daysRecyclerView, @NonNull RecyclerView mapItemRecyclerView) {
    this.rootView = rootView;
    this.daysRecyclerView = daysRecyclerView;
    this.mapItemRecyclerView = mapItemRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripsPlaceMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripsPlaceMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true, the addView call below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.trips_place_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripsPlaceMapFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so if daysRecyclerView is present but mapItemRecyclerView is
    // not, the error names mapItemRecyclerView.
    missingId: {
      id = R.id.daysRecyclerView;
      RecyclerView daysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (daysRecyclerView == null) {
        break missingId;
      }

      id = R.id.mapItemRecyclerView;
      RecyclerView mapItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapItemRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TripsPlaceMapFragmentBinding((ConstraintLayout) rootView, daysRecyclerView,
          mapItemRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
