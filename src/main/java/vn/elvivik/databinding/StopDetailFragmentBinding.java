/*
 * Binds the views of the stop_detail_fragment layout to typed final fields, so a fragment can
 * reach them without doing its own lookups. Callers start from inflate, which inflates the layout
 * and hands its root to bind, or they call bind directly on a root inflated elsewhere. bind looks
 * up each of the forty child views by id in a fixed order. Either every view is found and passed
 * to the private constructor, or the first missing id is reported through a NullPointerException.
 * An instance holds nothing but these references, and none of them changes after construction.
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
 * Final with a private constructor, so bind is the only way to get an instance, and every instance
 * has all of its views present.
 */
public final class StopDetailFragmentBinding implements ViewBinding {
  /**
   * Only stores the references and does no checking of its own, because bind has already rejected
   * any null lookup before it calls here.
   */
  private StopDetailFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button adModButton,
      @NonNull LinearLayout adModDestinationsLinearLayout, @NonNull ImageButton directionImageButton,
      @NonNull Button expandedButton, @NonNull TextView locationsCaptionTextView,
      @NonNull ImageButton mapImageButton, @NonNull LinearLayout mapLinearLayout,
      @NonNull LinearLayout menuLinearLayout, @NonNull Button nearFirstCaptionButton,
      @NonNull RecyclerView nearFirstRecyclerView, @NonNull RelativeLayout nearFirstRelativeLayout,
      @NonNull View nearFirstView, @NonNull Button nearFirstViewAllButton,
      @NonNull Button nearFiveCaptionButton, @NonNull RecyclerView nearFiveRecyclerView,
      @NonNull RelativeLayout nearFiveRelativeLayout, @NonNull View nearFiveView,
      @NonNull Button nearFiveViewAllButton, @NonNull Button nearFourCaptionButton,
      @NonNull RecyclerView nearFourRecyclerView, @NonNull RelativeLayout nearFourRelativeLayout,
      @NonNull View nearFourView, @NonNull Button nearFourViewAllButton,
      @NonNull Button nearSecondCaptionButton, @NonNull RecyclerView nearSecondRecyclerView,
      @NonNull RelativeLayout nearSecondRelativeLayout, @NonNull View nearSecondView,
      @NonNull Button nearSecondViewAllButton, @NonNull Button nearThirdCaptionButton,
      @NonNull RecyclerView nearThirdRecyclerView, @NonNull RelativeLayout nearThirdRelativeLayout,
      @NonNull View nearThirdView, @NonNull Button nearThirdViewAllButton,
      @NonNull ScrollView parentScrollView, @NonNull RelativeLayout positionLinearLayout,
      @NonNull ScrollView shortContentScrollView, @NonNull TextView shortContentTextView,
      @NonNull Button showAroundButton, @NonNull LBHorizontalCarouselRecyclerView topCarouselRecyclerView,
      @NonNull ImageView topImageView) {
    // Every field is final and is set exactly once here, so the order of these assignments has no
    // effect.
    this.rootView = rootView;
    this.adModButton = adModButton;
    this.adModDestinationsLinearLayout = adModDestinationsLinearLayout;
    this.directionImageButton = directionImageButton;
    this.expandedButton = expandedButton;
    this.locationsCaptionTextView = locationsCaptionTextView;
    this.mapImageButton = mapImageButton;
    this.mapLinearLayout = mapLinearLayout;
    this.menuLinearLayout = menuLinearLayout;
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

  /**
   * Returns the same root that bind received, typed as FrameLayout because bind casts it to that
   * class before construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so the root is reached only through getRoot, while the child views below are exposed
   * as public final fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button adModButton;

  @NonNull
  public final LinearLayout adModDestinationsLinearLayout;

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

  @NonNull
  public final LinearLayout menuLinearLayout;

  /**
   * Each of the five near sections (First, Second, Third, Four, Five) binds the same set of five
   * views: a caption button, a RecyclerView, a RelativeLayout container, a plain View and a
   * view-all button. Code that handles one section can be applied to another by picking the
   * matching fields.
   */
  @NonNull
  public final Button nearFirstCaptionButton;

  @NonNull
  public final RecyclerView nearFirstRecyclerView;

  @NonNull
  public final RelativeLayout nearFirstRelativeLayout;

  /**
   * Typed as plain View, so any widget with this id satisfies bind, but only View members are
   * available without a cast.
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
   * This and shortContentScrollView are both ScrollViews found under the same root, so only their
   * ids tell them apart.
   */
  @NonNull
  public final ScrollView parentScrollView;

  /**
   * Holds a RelativeLayout whatever its name says; bind looks it up as a RelativeLayout and the
   * field keeps that type.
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
   * Declared as LBHorizontalCarouselRecyclerView rather than RecyclerView, so that class's own
   * members can be used without a cast.
   */
  @NonNull
  public final LBHorizontalCarouselRecyclerView topCarouselRecyclerView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Shorthand for inflate(inflater, null, false); with no parent, the inflater has nothing to
   * build the root's layout params from, and the caller must attach the root itself.
   */
  @NonNull
  public static StopDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself and
    // not parent; parent is still passed so the inflater can derive the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.stop_detail_fragment, parent, false);
    // Attaching is done here by hand, so attachToParent true needs a non-null parent, or addView
    // is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static StopDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step assigns it before searching, so when a lookup fails
    // and breaks out, id still names the missing view.
    int id;
    // A labeled block used as a forward jump: every failed lookup breaks to the error path after
    // the block, and only a run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.adModButton;
      // findChildViewById returns null when no view with this id is found. The result is assigned
      // to the declared type, so a view of another class under this id fails here with a
      // ClassCastException rather than a null.
      Button adModButton = ViewBindings.findChildViewById(rootView, id);
      // Breaking skips all later lookups, so only the first missing view is reported even when
      // several are absent.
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

      id = R.id.menuLinearLayout;
      LinearLayout menuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLinearLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, not in section order: First, Five, Four,
      // Second, Third. If both nearFiveView and nearSecondView were absent, Five is checked first,
      // so the exception would name nearFiveView.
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
      LBHorizontalCarouselRecyclerView topCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topCarouselRecyclerView == null) {
        break missingId;
      }

      // Last lookup; once it passes, all forty views are known to be non-null.
      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // FrameLayout, and any other root class throws a ClassCastException here.
      return new StopDetailFragmentBinding((FrameLayout) rootView, adModButton,
          adModDestinationsLinearLayout, directionImageButton, expandedButton,
          locationsCaptionTextView, mapImageButton, mapLinearLayout, menuLinearLayout,
          nearFirstCaptionButton, nearFirstRecyclerView, nearFirstRelativeLayout, nearFirstView,
          nearFirstViewAllButton, nearFiveCaptionButton, nearFiveRecyclerView,
          nearFiveRelativeLayout, nearFiveView, nearFiveViewAllButton, nearFourCaptionButton,
          nearFourRecyclerView, nearFourRelativeLayout, nearFourView, nearFourViewAllButton,
          nearSecondCaptionButton, nearSecondRecyclerView, nearSecondRelativeLayout,
          nearSecondView, nearSecondViewAllButton, nearThirdCaptionButton, nearThirdRecyclerView,
          nearThirdRelativeLayout, nearThirdView, nearThirdViewAllButton, parentScrollView,
          positionLinearLayout, shortContentScrollView, shortContentTextView, showAroundButton,
          topCarouselRecyclerView, topImageView);
    }
    // getResourceName returns the full package:type/entry form, so a missing adModButton gives a
    // message ending in id/adModButton.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null return, so callers never receive
    // a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
