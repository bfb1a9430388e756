/*
 * Binds the restaurants_group_fragment layout to typed references. inflate turns the layout
 * resource into a view tree, attaches it to a parent if asked, and hands the root to bind. bind
 * looks up six required child views by id and wraps them, with the root, in an immutable holder;
 * it can also be called on its own for a tree inflated elsewhere. Every field is set once, in the
 * private constructor. Only bind reaches that constructor, and only after each lookup has returned
 * non-null, so callers can read the fields without null checks.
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

public final class RestaurantsGroupFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the CoordinatorLayout that bind
   * cast it to.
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

  @NonNull
  public final LBHorizontalCarouselRecyclerView topCarouselRecyclerView;

  private RestaurantsGroupFragmentBinding(@NonNull CoordinatorLayout rootView,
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
  public static RestaurantsGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the parent only supplies layout
    // params and the addView below does the attaching. With attachToParent true the parent must be
    // non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.restaurants_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception comes
    // after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static RestaurantsGroupFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.filterFloatingActionButton;
      // findChildViewById searches below rootView, and the lookups run in a fixed order. When
      // several views are missing, only the first is reported; with every view absent, that is the
      // filter button.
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

      // The cast assumes the layout's root is a CoordinatorLayout; a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new RestaurantsGroupFragmentBinding((CoordinatorLayout) rootView,
          filterFloatingActionButton, mapFloatingActionButton, menuRecyclerView, scrollView,
          tableRecyclerView, topCarouselRecyclerView);
    }
    // Reached only through a break, so id holds the resource that was not found, e.g. a name like
    // "vn.elvivik:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this String can both be called missingId because Java keeps labels and
    // variables apart. Throwing keeps bind's @NonNull result, since no partly filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
