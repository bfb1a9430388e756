/*
 * Wraps the map_filter_fragment layout. Its ConstraintLayout root is exposed both through getRoot
 * and as bodyLayout, alongside one required RecyclerView. Both inflation paths end in bind, which
 * checks that single child and throws a NullPointerException with its resource name when it is
 * absent.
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

public final class MapFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private MapFilterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView below, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.map_filter_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFilterFragmentBinding bind(@NonNull View rootView) {
    // The root view itself is the body layout.
    ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

    int id;
    // Because this cast runs before any lookup, a root of another type fails with
    // ClassCastException before the child check runs.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MapFilterFragmentBinding((ConstraintLayout) rootView, bodyLayout, recyclerView);
    }
    // Reached only through the break, with id still equal to R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
