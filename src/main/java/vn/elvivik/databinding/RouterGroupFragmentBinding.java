/*
 * Binds the router_group_fragment layout to four required child views under a FrameLayout root.
 * inflate produces the view tree from the layout resource, attaches it to a parent only when
 * asked, and hands it to bind. bind finds each view by id and returns a holder with final,
 * non-null fields, or throws naming the first id that is absent.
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

public final class RouterGroupFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the FrameLayout that bind cast it to.
   */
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

  private RouterGroupFragmentBinding(@NonNull FrameLayout rootView,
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
  public static RouterGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouterGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the parent only supplies layout params. The
    // addView below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.router_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouterGroupFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.menuRecyclerView;
      // Checks run menu, scroll, table, carousel in that order, so the first view missing is the
      // one reported.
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

      // The cast throws ClassCastException if the root view is not a FrameLayout, even when all
      // four children were found.
      return new RouterGroupFragmentBinding((FrameLayout) rootView, menuRecyclerView, scrollView,
          tableRecyclerView, topCarouselRecyclerView);
    }
    // id is the one whose lookup returned null; getResourceName maps it to its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
