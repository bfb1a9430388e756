/*
 * Wraps the shops_group_fragment layout, whose root is a CoordinatorLayout, and holds direct
 * references to its two floating action buttons, its scroll view, two recycler views and the
 * horizontal carousel. Callers either call inflate, which builds the view tree and then binds it,
 * or call bind to wrap a tree that already exists. bind looks up each child id in turn and builds
 * the object only when every lookup succeeds; otherwise it throws. All references are final and
 * set once in the private constructor, so each instance stays tied to one view tree.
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

public final class ShopsGroupFragmentBinding implements ViewBinding {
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

  @NonNull
  public final LBHorizontalCarouselRecyclerView topCarouselRecyclerView;

  private ShopsGroupFragmentBinding(@NonNull CoordinatorLayout rootView,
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
    // Returns the same view that bind was given, already cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ShopsGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopsGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the layout root itself rather than the parent, while a non-null parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.shops_group_fragment, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the root is already in the parent when bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopsGroupFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id holding
    // the view that failed; lookups stop at the first absent view, in the order written.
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

      // Reached only when all six lookups succeeded; the cast assumes the layout root is a
      // CoordinatorLayout and throws ClassCastException if it is not.
      return new ShopsGroupFragmentBinding((CoordinatorLayout) rootView, filterFloatingActionButton,
          mapFloatingActionButton, menuRecyclerView, scrollView, tableRecyclerView,
          topCarouselRecyclerView);
    }
    // Converts the failed id to its resource name, in the form package:id/entry, so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
