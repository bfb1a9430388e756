/*
 * Binds the map_group_fragment layout: its ConstraintLayout root, also exposed as bodyLayout, and
 * two required RecyclerViews. Both inflate overloads end in bind. bind checks menuRecyclerView
 * before recyclerView and constructs the binding only after both are found. If either is absent,
 * the exception message names the first one that failed.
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

public final class MapGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  private MapGroupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull RecyclerView menuRecyclerView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.menuRecyclerView = menuRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; the parent, when given, shapes
    // only its layout params.
    View root = inflater.inflate(R.layout.map_group_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapGroupFragmentBinding bind(@NonNull View rootView) {
    // The root view itself is the body layout.
    ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

    int id;
    // If both lists are absent, id holds R.id.menuRecyclerView at the break, because that lookup
    // comes first.
    missingId: {
      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MapGroupFragmentBinding((ConstraintLayout) rootView, bodyLayout, menuRecyclerView,
          recyclerView);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
