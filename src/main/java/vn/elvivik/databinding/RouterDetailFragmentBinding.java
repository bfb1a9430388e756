/*
 * Holds typed references to twelve views of the router_detail_fragment layout under a FrameLayout
 * root. The static inflate methods create the view tree from the layout resource, optionally
 * attach it, and then delegate to bind. bind checks the twelve ids one after another and builds
 * the holder only when all are present. It also works on an already inflated view, which it
 * neither attaches nor changes. The constructor is private and only called after every check
 * passes, so each public final field is non-null and stays bound to the same view for the life of
 * the object.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView;

public final class RouterDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button adModButton;

  @NonNull
  public final LinearLayout adModDestinationsLinearLayout;

  /**
   * Typed as LBHorizontalCarouselRecyclerView, so the view with this id must be of that class. The
   * generic lookup in bind infers this type, and any other view class fails at assignment with
   * ClassCastException.
   */
  @NonNull
  public final LBHorizontalCarouselRecyclerView carouselRecyclerView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final Button expandedButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView nameTextView;

  /**
   * parentScrollView and shortContentScrollView come from separate ids, so each is required on its
   * own and neither can stand in for the other.
   */
  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final Button routerMapButton;

  @NonNull
  public final ScrollView shortContentScrollView;

  @NonNull
  public final TextView shortContentTextView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Only bind calls this, passing arguments in the same order as its lookups. Adding a view
   * therefore means adding a field, a parameter, an assignment and a lookup together.
   */
  private RouterDetailFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button adModButton,
      @NonNull LinearLayout adModDestinationsLinearLayout,
      @NonNull LBHorizontalCarouselRecyclerView carouselRecyclerView,
      @NonNull TextView categoryTextView, @NonNull Button expandedButton,
      @NonNull LinearLayout linearLayout, @NonNull TextView nameTextView,
      @NonNull ScrollView parentScrollView, @NonNull Button routerMapButton,
      @NonNull ScrollView shortContentScrollView, @NonNull TextView shortContentTextView,
      @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.adModButton = adModButton;
    this.adModDestinationsLinearLayout = adModDestinationsLinearLayout;
    this.carouselRecyclerView = carouselRecyclerView;
    this.categoryTextView = categoryTextView;
    this.expandedButton = expandedButton;
    this.linearLayout = linearLayout;
    this.nameTextView = nameTextView;
    this.parentScrollView = parentScrollView;
    this.routerMapButton = routerMapButton;
    this.shortContentScrollView = shortContentScrollView;
    this.shortContentTextView = shortContentTextView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params. The addView
    // below attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.router_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child makes this throw with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static RouterDetailFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.adModButton;
      // Lookups search below rootView in declaration order. The first null ends the chain, so the
      // error reports one id even if several are missing.
      Button adModButton = ViewBindings.findChildViewById(rootView, id);
      if (adModButton == null) {
        break missingId;
      }

      id = R.id.adModDestinationsLinearLayout;
      LinearLayout adModDestinationsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (adModDestinationsLinearLayout == null) {
        break missingId;
      }

      id = R.id.carouselRecyclerView;
      LBHorizontalCarouselRecyclerView carouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.expandedButton;
      Button expandedButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.routerMapButton;
      Button routerMapButton = ViewBindings.findChildViewById(rootView, id);
      if (routerMapButton == null) {
        break missingId;
      }

      id = R.id.shortContentScrollView;
      ScrollView shortContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shortContentScrollView == null) {
        break missingId;
      }

      id = R.id.shortContentTextView;
      TextView shortContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortContentTextView == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is another
      // view type.
      return new RouterDetailFragmentBinding((FrameLayout) rootView, adModButton,
          adModDestinationsLinearLayout, carouselRecyclerView, categoryTextView, expandedButton,
          linearLayout, nameTextView, parentScrollView, routerMapButton, shortContentScrollView,
          shortContentTextView, topImageView);
    }
    // id still holds the value set just before the failed lookup, for example R.id.topImageView
    // when only the last check fails. getResourceName turns it into a readable package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is used because bind is declared @NonNull and must not return a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
