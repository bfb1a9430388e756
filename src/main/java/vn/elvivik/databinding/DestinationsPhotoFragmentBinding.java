/*
 * Binds the photo layout, a FrameLayout root with two required RecyclerViews, by the same path:
 * inflate creates the tree and bind checks each ID before building the binding.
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

public final class DestinationsPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final RecyclerView tableRecyclerView;

  private DestinationsPhotoFragmentBinding(@NonNull FrameLayout rootView,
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
  public static DestinationsPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is detached, and its root gets no layout parameters from
    // a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationsPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.destinations_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationsPhotoFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so when both lists are missing the exception names
      // menuRecyclerView, the first one checked.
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

      // Constructed only once both lookups returned non-null views, so every public field holds a
      // view from this tree.
      return new DestinationsPhotoFragmentBinding((FrameLayout) rootView, menuRecyclerView,
          tableRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
