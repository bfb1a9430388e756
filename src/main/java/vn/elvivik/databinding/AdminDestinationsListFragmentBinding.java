/*
 * Binds the admin_destinations_list_fragment layout, exposing its FrameLayout root and one
 * RecyclerView child. The inflate overloads build the view tree and pass it to bind. bind looks up
 * the RecyclerView among the root's children and then either constructs the binding or throws
 * NullPointerException naming the missing id.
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

public final class AdminDestinationsListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView tableRecyclerView;

  private AdminDestinationsListFragmentBinding(@NonNull FrameLayout rootView,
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
  public static AdminDestinationsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminDestinationsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admin_destinations_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the children of rootView, so the RecyclerView must not be the root itself. The
   * root must be a FrameLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static AdminDestinationsListFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.tableRecyclerView;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      return new AdminDestinationsListFragmentBinding((FrameLayout) rootView, tableRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
