/*
 * Wraps destinations_album_fragment, a FrameLayout holding two RecyclerViews found by ID. inflate
 * produces the root and passes it to bind, which checks menuRecyclerView, then tableRecyclerView.
 * A returned binding always holds both; a missing one throws a NullPointerException with its
 * resource name.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

/** A view binding with reference to the root and its widgets. */
public final class DestinationsAlbumFragmentBinding implements ViewBinding {
  /** A reference to the root of this binding. */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final RecyclerView tableRecyclerView;

  private DestinationsAlbumFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView menuRecyclerView, @NonNull RecyclerView tableRecyclerView) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
    this.tableRecyclerView = tableRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationsAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationsAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind. attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.destinations_album_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationsAlbumFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out leaves it on the first absent
    // RecyclerView.
    missingId: {
      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.tableRecyclerView;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new DestinationsAlbumFragmentBinding((FrameLayout) rootView, menuRecyclerView,
          tableRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
