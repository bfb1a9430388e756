/*
 * Holds typed references to the children of the homes_group_fragment layout, so callers need no
 * repeated lookups. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an already inflated root to bind. Both paths end in bind, which finds each child by id and
 * only then calls the private constructor. A layout lacking any of the six required children
 * throws a NullPointerException naming the first absent id, so a returned binding has non-null
 * references to all six.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vn.elvivik.R;
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView;

public final class HomesGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton filterFloatingActionButton;

  @NonNull
  public final FloatingActionButton mapFloatingActionButton;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView tableRecyclerView;

  /**
   * Typed as the project's carousel class, so a view with this id of any other class fails with
   * ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final LBHorizontalCarouselRecyclerView topCarouselRecyclerView;

  private HomesGroupFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton filterFloatingActionButton,
      @NonNull FloatingActionButton mapFloatingActionButton,
      @NonNull RecyclerView menuRecyclerView, @NonNull ScrollView scrollView,
      @NonNull RecyclerView tableRecyclerView,
      @NonNull LBHorizontalCarouselRecyclerView topCarouselRecyclerView) {
    this.rootView = rootView;
    this.filterFloatingActionButton = filterFloatingActionButton;
    this.mapFloatingActionButton = mapFloatingActionButton;
    this.menuRecyclerView = menuRecyclerView;
    this.scrollView = scrollView;
    this.tableRecyclerView = tableRecyclerView;
    this.topCarouselRecyclerView = topCarouselRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomesGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomesGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's own root rather than the parent.
    // The parent is passed only so the inflater can build layout params that fit it.
    View root = inflater.inflate(R.layout.homes_group_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomesGroupFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id to the error below.
    int id;
    // Checks run in field order. If both floating action buttons are absent, the first check
    // breaks with id equal to R.id.filterFloatingActionButton, so the error names that id and
    // never reaches the mapFloatingActionButton lookup.
    missingId: {
      id = R.id.filterFloatingActionButton;
      FloatingActionButton filterFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (filterFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.mapFloatingActionButton;
      FloatingActionButton mapFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mapFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tableRecyclerView;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      id = R.id.topCarouselRecyclerView;
      LBHorizontalCarouselRecyclerView topCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topCarouselRecyclerView == null) {
        break missingId;
      }

      // This cast runs only after all six children are found. A layout root other than a
      // CoordinatorLayout throws ClassCastException here.
      return new HomesGroupFragmentBinding((CoordinatorLayout) rootView,
          filterFloatingActionButton, mapFloatingActionButton, menuRecyclerView, scrollView,
          tableRecyclerView, topCarouselRecyclerView);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows a readable
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
