/*
 * Binds the shop detail screen's layout to typed references for 43 required child views plus its
 * FrameLayout root. inflate builds R.layout.shops_detail_fragment and passes the root to bind.
 * bind finds each child by id in a fixed order and gives them to the private constructor, which
 * fills the public final fields. The views are image views, a carousel list, a text view alongside
 * two ScrollViews, a row of three menu buttons, map and direction image buttons, and five repeated
 * "near" groups of identical shape. An instance exists only when every lookup succeeds; otherwise
 * bind throws, naming the first id that was missing.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView;

/**
 * Holds no state beyond the view references. A newly inflated tree therefore needs a new binding
 * from bind or inflate; reusing an old instance would point at the old tree's views.
 */
public final class ShopsDetailFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed FrameLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button adModButton;

  @NonNull
  public final LinearLayout adModDestinationsLinearLayout;

  /**
   * One of two ImageButtons, with mapImageButton. The lookup assigns straight to ImageButton, so a
   * view of another class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final ImageButton directionImageButton;

  @NonNull
  public final Button expandedButton;

  @NonNull
  public final TextView locationsCaptionTextView;

  @NonNull
  public final ImageButton mapImageButton;

  @NonNull
  public final LinearLayout mapLinearLayout;

  /**
   * One of three Buttons checked together with menuLinearLayout. bind goes by name order (First,
   * LinearLayout, Second, Third), not by their position in the layout.
   */
  @NonNull
  public final Button menuFirstButton;

  @NonNull
  public final LinearLayout menuLinearLayout;

  @NonNull
  public final Button menuSecondButton;

  @NonNull
  public final Button menuThirdButton;

  /**
   * Starts five "near" groups, each with the same five members: a caption Button, a RecyclerView,
   * a RelativeLayout, a plain View and a view-all Button. Fields and lookups are ordered by name,
   * so the groups run First, Five, Four, Second, Third rather than in numeric order.
   */
  @NonNull
  public final Button nearFirstCaptionButton;

  @NonNull
  public final RecyclerView nearFirstRecyclerView;

  @NonNull
  public final RelativeLayout nearFirstRelativeLayout;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup. Only View
   * methods are usable on it without a cast.
   */
  @NonNull
  public final View nearFirstView;

  @NonNull
  public final Button nearFirstViewAllButton;

  @NonNull
  public final Button nearFiveCaptionButton;

  @NonNull
  public final RecyclerView nearFiveRecyclerView;

  @NonNull
  public final RelativeLayout nearFiveRelativeLayout;

  @NonNull
  public final View nearFiveView;

  @NonNull
  public final Button nearFiveViewAllButton;

  @NonNull
  public final Button nearFourCaptionButton;

  @NonNull
  public final RecyclerView nearFourRecyclerView;

  @NonNull
  public final RelativeLayout nearFourRelativeLayout;

  @NonNull
  public final View nearFourView;

  @NonNull
  public final Button nearFourViewAllButton;

  @NonNull
  public final Button nearSecondCaptionButton;

  @NonNull
  public final RecyclerView nearSecondRecyclerView;

  @NonNull
  public final RelativeLayout nearSecondRelativeLayout;

  @NonNull
  public final View nearSecondView;

  @NonNull
  public final Button nearSecondViewAllButton;

  @NonNull
  public final Button nearThirdCaptionButton;

  @NonNull
  public final RecyclerView nearThirdRecyclerView;

  @NonNull
  public final RelativeLayout nearThirdRelativeLayout;

  @NonNull
  public final View nearThirdView;

  @NonNull
  public final Button nearThirdViewAllButton;

  /**
   * One of two ScrollViews, with shortContentScrollView. Each is found by its own id, so bind does
   * not depend on how they are nested.
   */
  @NonNull
  public final ScrollView parentScrollView;

  /**
   * Typed RelativeLayout despite its name. The lookup assigns to RelativeLayout, so the layout
   * must use that class for this id, and callers casting it to LinearLayout would fail.
   */
  @NonNull
  public final RelativeLayout positionLinearLayout;

  @NonNull
  public final ScrollView shortContentScrollView;

  @NonNull
  public final TextView shortContentTextView;

  @NonNull
  public final Button showAroundButton;

  /**
   * A RecyclerView subclass. The lookup's result is assigned to this exact type, so a plain
   * RecyclerView under this id throws ClassCastException during bind.
   */
  @NonNull
  public final LBHorizontalCarouselRecyclerView topCarouselRecyclerView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Takes the root and the 43 child views in field order. Sixteen parameters are Buttons, so
   * swapping two of them still compiles but wires the wrong views; this list and the call in bind
   * must change together.
   */
  private ShopsDetailFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button adModButton,
      @NonNull LinearLayout adModDestinationsLinearLayout,
      @NonNull ImageButton directionImageButton, @NonNull Button expandedButton,
      @NonNull TextView locationsCaptionTextView, @NonNull ImageButton mapImageButton,
      @NonNull LinearLayout mapLinearLayout, @NonNull Button menuFirstButton,
      @NonNull LinearLayout menuLinearLayout, @NonNull Button menuSecondButton,
      @NonNull Button menuThirdButton, @NonNull Button nearFirstCaptionButton,
      @NonNull RecyclerView nearFirstRecyclerView,
      @NonNull RelativeLayout nearFirstRelativeLayout, @NonNull View nearFirstView,
      @NonNull Button nearFirstViewAllButton, @NonNull Button nearFiveCaptionButton,
      @NonNull RecyclerView nearFiveRecyclerView,
      @NonNull RelativeLayout nearFiveRelativeLayout, @NonNull View nearFiveView,
      @NonNull Button nearFiveViewAllButton, @NonNull Button nearFourCaptionButton,
      @NonNull RecyclerView nearFourRecyclerView,
      @NonNull RelativeLayout nearFourRelativeLayout, @NonNull View nearFourView,
      @NonNull Button nearFourViewAllButton, @NonNull Button nearSecondCaptionButton,
      @NonNull RecyclerView nearSecondRecyclerView,
      @NonNull RelativeLayout nearSecondRelativeLayout, @NonNull View nearSecondView,
      @NonNull Button nearSecondViewAllButton, @NonNull Button nearThirdCaptionButton,
      @NonNull RecyclerView nearThirdRecyclerView,
      @NonNull RelativeLayout nearThirdRelativeLayout, @NonNull View nearThirdView,
      @NonNull Button nearThirdViewAllButton, @NonNull ScrollView parentScrollView,
      @NonNull RelativeLayout positionLinearLayout,
      @NonNull ScrollView shortContentScrollView, @NonNull TextView shortContentTextView,
      @NonNull Button showAroundButton,
      @NonNull LBHorizontalCarouselRecyclerView topCarouselRecyclerView,
      @NonNull ImageView topImageView) {
    // Each parameter goes to the field of the same name. Since every field is final, leaving one
    // unassigned here would not compile.
    this.rootView = rootView;
    this.adModButton = adModButton;
    this.adModDestinationsLinearLayout = adModDestinationsLinearLayout;
    this.directionImageButton = directionImageButton;
    this.expandedButton = expandedButton;
    this.locationsCaptionTextView = locationsCaptionTextView;
    this.mapImageButton = mapImageButton;
    this.mapLinearLayout = mapLinearLayout;
    this.menuFirstButton = menuFirstButton;
    this.menuLinearLayout = menuLinearLayout;
    this.menuSecondButton = menuSecondButton;
    this.menuThirdButton = menuThirdButton;
    this.nearFirstCaptionButton = nearFirstCaptionButton;
    this.nearFirstRecyclerView = nearFirstRecyclerView;
    this.nearFirstRelativeLayout = nearFirstRelativeLayout;
    this.nearFirstView = nearFirstView;
    this.nearFirstViewAllButton = nearFirstViewAllButton;
    this.nearFiveCaptionButton = nearFiveCaptionButton;
    this.nearFiveRecyclerView = nearFiveRecyclerView;
    this.nearFiveRelativeLayout = nearFiveRelativeLayout;
    this.nearFiveView = nearFiveView;
    this.nearFiveViewAllButton = nearFiveViewAllButton;
    this.nearFourCaptionButton = nearFourCaptionButton;
    this.nearFourRecyclerView = nearFourRecyclerView;
    this.nearFourRelativeLayout = nearFourRelativeLayout;
    this.nearFourView = nearFourView;
    this.nearFourViewAllButton = nearFourViewAllButton;
    this.nearSecondCaptionButton = nearSecondCaptionButton;
    this.nearSecondRecyclerView = nearSecondRecyclerView;
    this.nearSecondRelativeLayout = nearSecondRelativeLayout;
    this.nearSecondView = nearSecondView;
    this.nearSecondViewAllButton = nearSecondViewAllButton;
    this.nearThirdCaptionButton = nearThirdCaptionButton;
    this.nearThirdRecyclerView = nearThirdRecyclerView;
    this.nearThirdRelativeLayout = nearThirdRelativeLayout;
    this.nearThirdView = nearThirdView;
    this.nearThirdViewAllButton = nearThirdViewAllButton;
    this.parentScrollView = parentScrollView;
    this.positionLinearLayout = positionLinearLayout;
    this.shortContentScrollView = shortContentScrollView;
    this.shortContentTextView = shortContentTextView;
    this.showAroundButton = showAroundButton;
    this.topCarouselRecyclerView = topCarouselRecyclerView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root that bind received, already typed as FrameLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ShopsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only shapes the root's layout params; attachToRoot stays false so the
    // attach step below is the only place the view is added.
    View root = inflater.inflate(R.layout.shops_detail_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The one-argument overload passes null
      // with false and so never gets here.
      parent.addView(root);
    }
    // bind runs after the attach step. When attachToParent is true and a required view is missing,
    // the root is already inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ShopsDetailFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this block, skipping construction and falling through to the
    // throw. The return inside is the only path that produces a binding.
    missingId: {
      // Lookups run in alphabetical name order, and the first absent view is the one reported. For
      // example, if both nearFiveView and nearSecondView are missing, the check at nearFiveView
      // breaks first, so the message names nearFiveView.
      id = R.id.adModButton;
      Button adModButton = ViewBindings.findChildViewById(rootView, id);
      if (adModButton == null) {
        break missingId;
      }

      id = R.id.adModDestinationsLinearLayout;
      LinearLayout adModDestinationsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (adModDestinationsLinearLayout == null) {
        break missingId;
      }

      id = R.id.directionImageButton;
      ImageButton directionImageButton = ViewBindings.findChildViewById(rootView, id);
      if (directionImageButton == null) {
        break missingId;
      }

      id = R.id.expandedButton;
      Button expandedButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedButton == null) {
        break missingId;
      }

      id = R.id.locationsCaptionTextView;
      TextView locationsCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationsCaptionTextView == null) {
        break missingId;
      }

      id = R.id.mapImageButton;
      ImageButton mapImageButton = ViewBindings.findChildViewById(rootView, id);
      if (mapImageButton == null) {
        break missingId;
      }

      id = R.id.mapLinearLayout;
      LinearLayout mapLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLinearLayout == null) {
        break missingId;
      }

      id = R.id.menuFirstButton;
      Button menuFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (menuFirstButton == null) {
        break missingId;
      }

      id = R.id.menuLinearLayout;
      LinearLayout menuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLinearLayout == null) {
        break missingId;
      }

      id = R.id.menuSecondButton;
      Button menuSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (menuSecondButton == null) {
        break missingId;
      }

      id = R.id.menuThirdButton;
      Button menuThirdButton = ViewBindings.findChildViewById(rootView, id);
      if (menuThirdButton == null) {
        break missingId;
      }

      id = R.id.nearFirstCaptionButton;
      Button nearFirstCaptionButton = ViewBindings.findChildViewById(rootView, id);
      if (nearFirstCaptionButton == null) {
        break missingId;
      }

      id = R.id.nearFirstRecyclerView;
      RecyclerView nearFirstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nearFirstRecyclerView == null) {
        break missingId;
      }

      id = R.id.nearFirstRelativeLayout;
      RelativeLayout nearFirstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearFirstRelativeLayout == null) {
        break missingId;
      }

      id = R.id.nearFirstView;
      // Accepts any view class because the variable is plain View; only absence makes this step
      // fail.
      View nearFirstView = ViewBindings.findChildViewById(rootView, id);
      if (nearFirstView == null) {
        break missingId;
      }

      id = R.id.nearFirstViewAllButton;
      Button nearFirstViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (nearFirstViewAllButton == null) {
        break missingId;
      }

      id = R.id.nearFiveCaptionButton;
      Button nearFiveCaptionButton = ViewBindings.findChildViewById(rootView, id);
      if (nearFiveCaptionButton == null) {
        break missingId;
      }

      id = R.id.nearFiveRecyclerView;
      RecyclerView nearFiveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nearFiveRecyclerView == null) {
        break missingId;
      }

      id = R.id.nearFiveRelativeLayout;
      RelativeLayout nearFiveRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearFiveRelativeLayout == null) {
        break missingId;
      }

      id = R.id.nearFiveView;
      View nearFiveView = ViewBindings.findChildViewById(rootView, id);
      if (nearFiveView == null) {
        break missingId;
      }

      id = R.id.nearFiveViewAllButton;
      Button nearFiveViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (nearFiveViewAllButton == null) {
        break missingId;
      }

      id = R.id.nearFourCaptionButton;
      Button nearFourCaptionButton = ViewBindings.findChildViewById(rootView, id);
      if (nearFourCaptionButton == null) {
        break missingId;
      }

      id = R.id.nearFourRecyclerView;
      RecyclerView nearFourRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nearFourRecyclerView == null) {
        break missingId;
      }

      id = R.id.nearFourRelativeLayout;
      RelativeLayout nearFourRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearFourRelativeLayout == null) {
        break missingId;
      }

      id = R.id.nearFourView;
      View nearFourView = ViewBindings.findChildViewById(rootView, id);
      if (nearFourView == null) {
        break missingId;
      }

      id = R.id.nearFourViewAllButton;
      Button nearFourViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (nearFourViewAllButton == null) {
        break missingId;
      }

      id = R.id.nearSecondCaptionButton;
      Button nearSecondCaptionButton = ViewBindings.findChildViewById(rootView, id);
      if (nearSecondCaptionButton == null) {
        break missingId;
      }

      id = R.id.nearSecondRecyclerView;
      RecyclerView nearSecondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nearSecondRecyclerView == null) {
        break missingId;
      }

      id = R.id.nearSecondRelativeLayout;
      RelativeLayout nearSecondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearSecondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.nearSecondView;
      View nearSecondView = ViewBindings.findChildViewById(rootView, id);
      if (nearSecondView == null) {
        break missingId;
      }

      id = R.id.nearSecondViewAllButton;
      Button nearSecondViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (nearSecondViewAllButton == null) {
        break missingId;
      }

      id = R.id.nearThirdCaptionButton;
      Button nearThirdCaptionButton = ViewBindings.findChildViewById(rootView, id);
      if (nearThirdCaptionButton == null) {
        break missingId;
      }

      id = R.id.nearThirdRecyclerView;
      RecyclerView nearThirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nearThirdRecyclerView == null) {
        break missingId;
      }

      id = R.id.nearThirdRelativeLayout;
      RelativeLayout nearThirdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearThirdRelativeLayout == null) {
        break missingId;
      }

      id = R.id.nearThirdView;
      View nearThirdView = ViewBindings.findChildViewById(rootView, id);
      if (nearThirdView == null) {
        break missingId;
      }

      id = R.id.nearThirdViewAllButton;
      Button nearThirdViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (nearThirdViewAllButton == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.positionLinearLayout;
      // Assigned to RelativeLayout, so this step throws ClassCastException rather than breaking
      // when the id belongs to a different class.
      RelativeLayout positionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLinearLayout == null) {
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

      id = R.id.showAroundButton;
      Button showAroundButton = ViewBindings.findChildViewById(rootView, id);
      if (showAroundButton == null) {
        break missingId;
      }

      id = R.id.topCarouselRecyclerView;
      // Assigned to the subclass type, so a view of another class under this id throws
      // ClassCastException here instead of breaking to the missing-id message.
      LBHorizontalCarouselRecyclerView topCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topCarouselRecyclerView == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // Reached only after all 43 lookups returned non-null views. The root must be a FrameLayout
      // or this cast throws.
      return new ShopsDetailFragmentBinding((FrameLayout) rootView, adModButton,
          adModDestinationsLinearLayout, directionImageButton, expandedButton,
          locationsCaptionTextView, mapImageButton, mapLinearLayout, menuFirstButton,
          menuLinearLayout, menuSecondButton, menuThirdButton, nearFirstCaptionButton,
          nearFirstRecyclerView, nearFirstRelativeLayout, nearFirstView, nearFirstViewAllButton,
          nearFiveCaptionButton, nearFiveRecyclerView, nearFiveRelativeLayout, nearFiveView,
          nearFiveViewAllButton, nearFourCaptionButton, nearFourRecyclerView,
          nearFourRelativeLayout, nearFourView, nearFourViewAllButton, nearSecondCaptionButton,
          nearSecondRecyclerView, nearSecondRelativeLayout, nearSecondView,
          nearSecondViewAllButton, nearThirdCaptionButton, nearThirdRecyclerView,
          nearThirdRelativeLayout, nearThirdView, nearThirdViewAllButton, parentScrollView,
          positionLinearLayout, shortContentScrollView, shortContentTextView, showAroundButton,
          topCarouselRecyclerView, topImageView);
    }
    // Turns the id left by the failed step into its resource name. The message then shows a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
