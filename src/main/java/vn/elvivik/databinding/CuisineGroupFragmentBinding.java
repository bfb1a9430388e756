/*
 * Wraps the cuisine_group_fragment layout, whose root is a FrameLayout. bind finds two
 * RecyclerViews, a ScrollView and a horizontal carousel list by ID, either from a root inflated
 * here or from one passed in. It fails fast on the first missing view, so a returned binding
 * always holds all four.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView;

/** A view binding with reference to the root and its widgets. */
public final class CuisineGroupFragmentBinding implements ViewBinding {
  /** A reference to the root of this binding. */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView tableRecyclerView;

  @NonNull
  public final LBHorizontalCarouselRecyclerView topCarouselRecyclerView;

  private CuisineGroupFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView menuRecyclerView, @NonNull ScrollView scrollView,
      @NonNull RecyclerView tableRecyclerView,
      @NonNull LBHorizontalCarouselRecyclerView topCarouselRecyclerView) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
    this.scrollView = scrollView;
    this.tableRecyclerView = tableRecyclerView;
    this.topCarouselRecyclerView = topCarouselRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuisineGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuisineGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, while a
    // non-null parent still supplies its layout params. Attaching is then done by hand, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.cuisine_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuisineGroupFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and id always holds the ID being searched, so the error names the
    // first view that is absent.
    missingId: {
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
      // The generic lookup takes its type from this variable. If the view under this ID is not an
      // LBHorizontalCarouselRecyclerView, the assignment throws ClassCastException rather than
      // returning null.
      LBHorizontalCarouselRecyclerView topCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topCarouselRecyclerView == null) {
        break missingId;
      }

      // Requires the root element to be a FrameLayout, or the cast throws.
      return new CuisineGroupFragmentBinding((FrameLayout) rootView, menuRecyclerView, scrollView,
          tableRecyclerView, topCarouselRecyclerView);
    }
    // The thrown message carries the full package:type/entry resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
