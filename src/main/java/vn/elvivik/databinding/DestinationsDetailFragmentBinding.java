/*
 * Finds each required child view of the destinations detail layout once by its id and keeps it in
 * a public final field, so callers do not repeat view lookups. Control runs from either inflate
 * overload to bind, and then to the private constructor. The one-argument inflate hands off to the
 * three-argument form with no parent, which inflates R.layout.destinations_detail_fragment, may
 * attach the result, and then binds it. bind either returns an instance with every field filled or
 * throws NullPointerException naming the first view it could not find. An instance holds nothing
 * beyond these view references and the FrameLayout returned by getRoot.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;
import vn.elvivik.ui.common.carousel.LBHorizontalCarouselRecyclerView;

/**
 * Final and built only through bind, so every instance comes from a layout that passed all the
 * lookups below.
 */
public final class DestinationsDetailFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, stored as the FrameLayout that bind casts it to; it stays
   * private and is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button adModButton;

  @NonNull
  public final LinearLayout adModDestinationsLinearLayout;

  @NonNull
  public final Button audioGuideButton;

  @NonNull
  public final Button directionButton;

  @NonNull
  public final Button expandedButton;

  /**
   * The field is typed RelativeLayout, and bind looks it up as one, so code using it must treat it
   * as a RelativeLayout whatever its name says.
   */
  @NonNull
  public final RelativeLayout locationsCaptionLinearLayout;

  /**
   * A FragmentContainerView, which hosts a fragment placed into the layout; only the container is
   * bound here, not the fragment inside it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ImageButton mapImageButton;

  @NonNull
  public final LinearLayout mapLinearLayout;

  @NonNull
  public final LinearLayout mediaMenuDestinationsDetailLinearLayout;

  @NonNull
  public final Button menuFirstButton;

  @NonNull
  public final LinearLayout menuLinearLayout;

  @NonNull
  public final Button menuSecondButton;

  @NonNull
  public final Button menuThirdButton;

  /**
   * The "near" fields form five parallel groups, each with a caption button, a RecyclerView, a
   * RelativeLayout, a plain View and a view-all button. They are declared alphabetically (First,
   * Five, Four, Second, Third), not in counting order, and the constructor and bind use that same
   * order.
   */
  @NonNull
  public final Button nearFirstCaptionButton;

  @NonNull
  public final RecyclerView nearFirstRecyclerView;

  @NonNull
  public final RelativeLayout nearFirstRelativeLayout;

  /**
   * Typed as plain View, so only the methods of View are available without a cast.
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
   * One of two ScrollView fields, the other being shortContentScrollView; each is bound separately
   * by its own id.
   */
  @NonNull
  public final ScrollView parentScrollView;

  /**
   * Typed RelativeLayout, as bind looks it up, even though the name ends in LinearLayout.
   */
  @NonNull
  public final RelativeLayout photoAlbumCaptionDestinationsDetailLinearLayout;

  @NonNull
  public final TextView photoCaptionTextView;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final ScrollView shortContentScrollView;

  @NonNull
  public final TextView shortContentTextView;

  @NonNull
  public final Button showAroundButton;

  /**
   * Keeps the custom carousel type rather than RecyclerView, so callers can use its own methods
   * without casting.
   */
  @NonNull
  public final LBHorizontalCarouselRecyclerView topCarouselRecyclerView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Private, so instances come only from bind. Many parameters share a type (most are Button,
   * several RecyclerView or RelativeLayout), so a swapped argument would still compile but would
   * store the wrong view in a field. The parameter order must stay in step with the call at the
   * end of bind.
   */
  private DestinationsDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button adModButton, @NonNull LinearLayout adModDestinationsLinearLayout,
      @NonNull Button audioGuideButton, @NonNull Button directionButton,
      @NonNull Button expandedButton, @NonNull RelativeLayout locationsCaptionLinearLayout,
      @NonNull FragmentContainerView map, @NonNull ImageButton mapImageButton,
      @NonNull LinearLayout mapLinearLayout, @NonNull LinearLayout mediaMenuDestinationsDetailLinearLayout,
      @NonNull Button menuFirstButton, @NonNull LinearLayout menuLinearLayout,
      @NonNull Button menuSecondButton, @NonNull Button menuThirdButton,
      @NonNull Button nearFirstCaptionButton, @NonNull RecyclerView nearFirstRecyclerView,
      @NonNull RelativeLayout nearFirstRelativeLayout, @NonNull View nearFirstView,
      @NonNull Button nearFirstViewAllButton, @NonNull Button nearFiveCaptionButton,
      @NonNull RecyclerView nearFiveRecyclerView, @NonNull RelativeLayout nearFiveRelativeLayout,
      @NonNull View nearFiveView, @NonNull Button nearFiveViewAllButton,
      @NonNull Button nearFourCaptionButton, @NonNull RecyclerView nearFourRecyclerView,
      @NonNull RelativeLayout nearFourRelativeLayout, @NonNull View nearFourView,
      @NonNull Button nearFourViewAllButton, @NonNull Button nearSecondCaptionButton,
      @NonNull RecyclerView nearSecondRecyclerView, @NonNull RelativeLayout nearSecondRelativeLayout,
      @NonNull View nearSecondView, @NonNull Button nearSecondViewAllButton,
      @NonNull Button nearThirdCaptionButton, @NonNull RecyclerView nearThirdRecyclerView,
      @NonNull RelativeLayout nearThirdRelativeLayout, @NonNull View nearThirdView,
      @NonNull Button nearThirdViewAllButton, @NonNull ScrollView parentScrollView,
      @NonNull RelativeLayout photoAlbumCaptionDestinationsDetailLinearLayout,
      @NonNull TextView photoCaptionTextView, @NonNull RecyclerView photoRecyclerView,
      @NonNull ScrollView shortContentScrollView, @NonNull TextView shortContentTextView,
      @NonNull Button showAroundButton, @NonNull LBHorizontalCarouselRecyclerView topCarouselRecyclerView,
      @NonNull ImageView topImageView) {
    // Each argument goes to the field of the same name. No checks happen here because bind has
    // already rejected any null view.
    this.rootView = rootView;
    this.adModButton = adModButton;
    this.adModDestinationsLinearLayout = adModDestinationsLinearLayout;
    this.audioGuideButton = audioGuideButton;
    this.directionButton = directionButton;
    this.expandedButton = expandedButton;
    this.locationsCaptionLinearLayout = locationsCaptionLinearLayout;
    this.map = map;
    this.mapImageButton = mapImageButton;
    this.mapLinearLayout = mapLinearLayout;
    this.mediaMenuDestinationsDetailLinearLayout = mediaMenuDestinationsDetailLinearLayout;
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
    this.photoAlbumCaptionDestinationsDetailLinearLayout = photoAlbumCaptionDestinationsDetailLinearLayout;
    this.photoCaptionTextView = photoCaptionTextView;
    this.photoRecyclerView = photoRecyclerView;
    this.shortContentScrollView = shortContentScrollView;
    this.shortContentTextView = shortContentTextView;
    this.showAroundButton = showAroundButton;
    this.topCarouselRecyclerView = topCarouselRecyclerView;
    this.topImageView = topImageView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers get the
   * concrete root with no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received, not a copy or a new lookup.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container and must be added to a hierarchy by the caller.
   */
  @NonNull
  public static DestinationsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here; with a null parent, true would reach parent.addView and
    // throw.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the code calls parent.addView
   * with no check.
   */
  @NonNull
  public static DestinationsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when the caller asks to attach.
    // LayoutInflater.inflate returns the parent rather than the layout's root when attaching, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.destinations_detail_fragment, parent, false);
    // The root is added to the parent by hand after inflation, which gives the same attached
    // result while keeping root as the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated view goes through the same checks as any view passed to bind directly, so a
    // layout without one of the ids fails here as well.
    return bind(root);
  }

  /**
   * Looks up each id among the descendants of rootView through ViewBindings.findChildViewById, one
   * view at a time in field order, and stops at the first one it cannot find. For example, if
   * adModButton and adModDestinationsLinearLayout are found but audioGuideButton is not, id holds
   * R.id.audioGuideButton when the block exits, and the message names that id.
   */
  @NonNull
  public static DestinationsDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // A labeled block stands in for a loop. Any break skips the return at its end and falls
    // through to the error lines after it, while the success path returns from inside.
    missingId: {
      // id is set before each lookup rather than after it, so that after a break it still names
      // the view that came back null.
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

      id = R.id.audioGuideButton;
      Button audioGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (audioGuideButton == null) {
        break missingId;
      }

      id = R.id.directionButton;
      Button directionButton = ViewBindings.findChildViewById(rootView, id);
      if (directionButton == null) {
        break missingId;
      }

      id = R.id.expandedButton;
      Button expandedButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedButton == null) {
        break missingId;
      }

      id = R.id.locationsCaptionLinearLayout;
      RelativeLayout locationsCaptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsCaptionLinearLayout == null) {
        break missingId;
      }

      // The lookup result is assigned to FragmentContainerView with no instanceof check, so a view
      // of another class under this id would fail with ClassCastException rather than with the
      // missing-view error.
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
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

      id = R.id.mediaMenuDestinationsDetailLinearLayout;
      LinearLayout mediaMenuDestinationsDetailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaMenuDestinationsDetailLinearLayout == null) {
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

      // Plain View lookup: any view class under this id is accepted, so only its absence can fail.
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

      // Views are checked in the order the fields are declared, so when several views are missing,
      // only the earliest in this order is reported.
      id = R.id.parentScrollView;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.photoAlbumCaptionDestinationsDetailLinearLayout;
      RelativeLayout photoAlbumCaptionDestinationsDetailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumCaptionDestinationsDetailLinearLayout == null) {
        break missingId;
      }

      id = R.id.photoCaptionTextView;
      TextView photoCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoCaptionTextView == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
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

      // The lookup is assigned to the custom carousel class, so the view under this id must be
      // that class or a subclass of it.
      id = R.id.topCarouselRecyclerView;
      LBHorizontalCarouselRecyclerView topCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topCarouselRecyclerView == null) {
        break missingId;
      }

      // Last required view; once it passes, every local is non-null and the constructor can be
      // called.
      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, after all lookups succeed, so a root of another
      // class passes every lookup and then throws ClassCastException. The argument order mirrors
      // the constructor's parameter list exactly.
      return new DestinationsDetailFragmentBinding((FrameLayout) rootView, adModButton,
          adModDestinationsLinearLayout, audioGuideButton, directionButton, expandedButton,
          locationsCaptionLinearLayout, map, mapImageButton, mapLinearLayout,
          mediaMenuDestinationsDetailLinearLayout, menuFirstButton, menuLinearLayout,
          menuSecondButton, menuThirdButton, nearFirstCaptionButton, nearFirstRecyclerView,
          nearFirstRelativeLayout, nearFirstView, nearFirstViewAllButton, nearFiveCaptionButton,
          nearFiveRecyclerView, nearFiveRelativeLayout, nearFiveView, nearFiveViewAllButton,
          nearFourCaptionButton, nearFourRecyclerView, nearFourRelativeLayout, nearFourView,
          nearFourViewAllButton, nearSecondCaptionButton, nearSecondRecyclerView,
          nearSecondRelativeLayout, nearSecondView, nearSecondViewAllButton, nearThirdCaptionButton,
          nearThirdRecyclerView, nearThirdRelativeLayout, nearThirdView, nearThirdViewAllButton,
          parentScrollView, photoAlbumCaptionDestinationsDetailLinearLayout, photoCaptionTextView,
          photoRecyclerView, shortContentScrollView, shortContentTextView, showAroundButton,
          topCarouselRecyclerView, topImageView);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with an unfilled
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
