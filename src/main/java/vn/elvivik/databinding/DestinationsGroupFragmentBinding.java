/*
 * Binds the destinations group layout to typed references: inflate turns the layout resource into
 * a view tree and passes it to bind, which finds six required child views by ID and stores them,
 * with the CoordinatorLayout root, in final fields. Callers either inflate a new tree or call bind
 * on one already inflated, and both paths end in bind, so the same checks apply. A missing view
 * ends in a NullPointerException naming the resource, so no instance exists with an absent view.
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

public final class DestinationsGroupFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose CoordinatorLayout return type is narrower
   * than View, so callers need no cast.
   */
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
   * Declared as the app's own carousel class, so the view found under this ID must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LBHorizontalCarouselRecyclerView topCarouselRecyclerView;

  private DestinationsGroupFragmentBinding(@NonNull CoordinatorLayout rootView,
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
  public static DestinationsGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // root's layout_ attributes from the XML are dropped until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationsGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters are built for it, but attaching is always left to
    // the next step; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.destinations_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationsGroupFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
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

      // The cast runs only after all six lookups succeed, so a root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new DestinationsGroupFragmentBinding((CoordinatorLayout) rootView,
          filterFloatingActionButton, mapFloatingActionButton, menuRecyclerView, scrollView,
          tableRecyclerView, topCarouselRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
