/*
 * Binds the tab_top_attractions_fragment layout's fifteen views: four RelativeLayouts, five
 * TextViews, three RecyclerViews, two ImageButtons and one LBHorizontalCarouselRecyclerView.
 * inflate reads the layout and passes the root to bind, which resolves each view by ID and builds
 * the binding only when all are present. Because the carousel field has that custom type, the view
 * with its ID must be of that class or a subclass.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView;

public final class TabTopAttractionsFragmentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, and bind casts the inflated root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout firstCaptionRelativeLayout;

  @NonNull
  public final TextView firstCaptionTextView;

  /**
   * Plain RecyclerView references; any RecyclerView subclass in the layout also satisfies the
   * lookup.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final TextView footerCaptionTextView;

  @NonNull
  public final RelativeLayout footerRelativeLayout;

  @NonNull
  public final ImageButton mapImageButton;

  @NonNull
  public final ImageButton nearImageButton;

  @NonNull
  public final RelativeLayout secondCaptionRelativeLayout;

  @NonNull
  public final TextView secondCaptionTextView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RelativeLayout thirdCaptionRelativeLayout;

  @NonNull
  public final TextView thirdCaptionTextView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final TextView topCaptionTextView;

  /**
   * Held with its own type so callers reach its methods directly; a plain RecyclerView reference
   * would need a cast.
   */
  @NonNull
  public final LBHorizontalCarouselRecyclerView topCarouselRecyclerView;

  /**
   * Takes views in the same alphabetical order bind looks them up, which is also the order of the
   * fields.
   */
  private TabTopAttractionsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout firstCaptionRelativeLayout, @NonNull TextView firstCaptionTextView,
      @NonNull RecyclerView firstRecyclerView, @NonNull TextView footerCaptionTextView,
      @NonNull RelativeLayout footerRelativeLayout, @NonNull ImageButton mapImageButton,
      @NonNull ImageButton nearImageButton, @NonNull RelativeLayout secondCaptionRelativeLayout,
      @NonNull TextView secondCaptionTextView, @NonNull RecyclerView secondRecyclerView,
      @NonNull RelativeLayout thirdCaptionRelativeLayout, @NonNull TextView thirdCaptionTextView,
      @NonNull RecyclerView thirdRecyclerView, @NonNull TextView topCaptionTextView,
      @NonNull LBHorizontalCarouselRecyclerView topCarouselRecyclerView) {
    this.rootView = rootView;
    this.firstCaptionRelativeLayout = firstCaptionRelativeLayout;
    this.firstCaptionTextView = firstCaptionTextView;
    this.firstRecyclerView = firstRecyclerView;
    this.footerCaptionTextView = footerCaptionTextView;
    this.footerRelativeLayout = footerRelativeLayout;
    this.mapImageButton = mapImageButton;
    this.nearImageButton = nearImageButton;
    this.secondCaptionRelativeLayout = secondCaptionRelativeLayout;
    this.secondCaptionTextView = secondCaptionTextView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdCaptionRelativeLayout = thirdCaptionRelativeLayout;
    this.thirdCaptionTextView = thirdCaptionTextView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.topCaptionTextView = topCaptionTextView;
    this.topCarouselRecyclerView = topCarouselRecyclerView;
  }

  /**
   * Returns the root that bind received, unchanged apart from its static type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTopAttractionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTopAttractionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the root takes layout
    // params from parent and is then added by addView below; the caller must give a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_top_attractions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was just attached, because it only searches the
    // tree under root.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the fifteen IDs, such as one inflated by other code, as long
   * as the root is a FrameLayout.
   */
  @NonNull
  public static TabTopAttractionsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first miss; views after it are never
    // searched.
    missingId: {
      id = R.id.firstCaptionRelativeLayout;
      RelativeLayout firstCaptionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstCaptionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.firstCaptionTextView;
      TextView firstCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstCaptionTextView == null) {
        break missingId;
      }

      id = R.id.firstRecyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.footerCaptionTextView;
      TextView footerCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerCaptionTextView == null) {
        break missingId;
      }

      id = R.id.footerRelativeLayout;
      RelativeLayout footerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.mapImageButton;
      ImageButton mapImageButton = ViewBindings.findChildViewById(rootView, id);
      if (mapImageButton == null) {
        break missingId;
      }

      id = R.id.nearImageButton;
      ImageButton nearImageButton = ViewBindings.findChildViewById(rootView, id);
      if (nearImageButton == null) {
        break missingId;
      }

      id = R.id.secondCaptionRelativeLayout;
      RelativeLayout secondCaptionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondCaptionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.secondCaptionTextView;
      TextView secondCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondCaptionTextView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.thirdCaptionRelativeLayout;
      RelativeLayout thirdCaptionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdCaptionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.thirdCaptionTextView;
      TextView thirdCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdCaptionTextView == null) {
        break missingId;
      }

      id = R.id.thirdRecyclerView;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = R.id.topCaptionTextView;
      TextView topCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (topCaptionTextView == null) {
        break missingId;
      }

      // If a view with this ID exists but is not an LBHorizontalCarouselRecyclerView, the
      // assignment throws ClassCastException rather than the missing-view exception, because the
      // generic result is cast to the declared type.
      id = R.id.topCarouselRecyclerView;
      LBHorizontalCarouselRecyclerView topCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topCarouselRecyclerView == null) {
        break missingId;
      }

      // Reached only with all fifteen views non-null; the FrameLayout cast fails with
      // ClassCastException if the layout root is another type.
      return new TabTopAttractionsFragmentBinding((FrameLayout) rootView,
          firstCaptionRelativeLayout, firstCaptionTextView, firstRecyclerView,
          footerCaptionTextView, footerRelativeLayout, mapImageButton, nearImageButton,
          secondCaptionRelativeLayout, secondCaptionTextView, secondRecyclerView,
          thirdCaptionRelativeLayout, thirdCaptionTextView, thirdRecyclerView,
          topCaptionTextView, topCarouselRecyclerView);
    }
    // For example, with every view present except thirdCaptionTextView, the first eleven lookups
    // succeed, id is left at R.id.thirdCaptionTextView, and the message reads Missing required
    // view with ID: followed by that ID's package:id/thirdCaptionTextView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
