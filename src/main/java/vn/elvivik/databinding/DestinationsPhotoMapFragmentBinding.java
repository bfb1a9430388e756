/*
 * Binds the photo map layout: a FrameLayout root and one required RecyclerView, found by ID in
 * bind after inflate builds the tree from the layout resource.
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

public final class DestinationsPhotoMapFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and set once in the constructor, so it keeps pointing at the list from the tree passed
   * to bind even if that tree is later detached.
   */
  @NonNull
  public final RecyclerView tableRecyclerView;

  private DestinationsPhotoMapFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView tableRecyclerView) {
    this.rootView = rootView;
    this.tableRecyclerView = tableRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationsPhotoMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationsPhotoMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.destinations_photo_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationsPhotoMapFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tableRecyclerView;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; if bind gets another kind of view
      // that holds the list, this throws ClassCastException after the lookup has passed.
      return new DestinationsPhotoMapFragmentBinding((FrameLayout) rootView, tableRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
