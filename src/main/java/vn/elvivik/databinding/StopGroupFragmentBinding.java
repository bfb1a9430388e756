/*
 * Binds the views of the stop_group_fragment layout, whose root is a CoordinatorLayout, to six
 * typed final fields: two floating action buttons, two RecyclerViews, a ScrollView and the top
 * carousel. inflate inflates the layout and passes the root to bind. bind looks each view up by id
 * and either builds the instance or throws a NullPointerException naming the first id it could not
 * find.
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

public final class StopGroupFragmentBinding implements ViewBinding {
  private StopGroupFragmentBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * Returns the root that bind cast to CoordinatorLayout, with that narrower type in place of
   * View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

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

  @NonNull
  public static StopGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when asked; in that case
   * parent must be non-null, or addView is called on null.
   */
  @NonNull
  public static StopGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stop_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopGroupFragmentBinding bind(@NonNull View rootView) {
    // Each step sets id before searching, so after a break it still holds the id of the view that
    // was missing.
    int id;
    // Lookups run in field-name order: filter, map, menu, scroll, table, top. With both
    // mapFloatingActionButton and tableRecyclerView absent, the error names
    // mapFloatingActionButton because it is checked second.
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

      // Reached only when all six lookups succeeded; the cast requires a CoordinatorLayout root
      // and throws a ClassCastException for any other class.
      return new StopGroupFragmentBinding((CoordinatorLayout) rootView, filterFloatingActionButton,
          mapFloatingActionButton, menuRecyclerView, scrollView, tableRecyclerView,
          topCarouselRecyclerView);
    }
    // The resource name gives the full package:type/entry form, so the message shows which layout
    // id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
