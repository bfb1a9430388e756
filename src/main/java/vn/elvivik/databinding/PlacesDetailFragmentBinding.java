/*
 * Binds the places_detail_fragment layout, whose root is a FrameLayout, to a holder with one typed
 * field per required child view. The inflate overloads inflate the layout and hand the root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up every child by id
 * in a fixed order, stops at the first one that is absent, and throws with that view's resource
 * name. Only when every lookup succeeds does it call the private constructor, so each public field
 * of a returned binding is non-null. The binding holds plain references and adds no state beyond
 * them.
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
 * Instances come only from bind through the private constructor, and every field is final, so a
 * binding never changes after it is built. It holds no listeners or data of its own; callers
 * configure the views through these fields.
 */
public final class PlacesDetailFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, already cast to FrameLayout; getRoot returns this same
   * instance.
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
  public final Button menuFirstButton;

  @NonNull
  public final LinearLayout menuLinearLayout;

  @NonNull
  public final Button menuSecondButton;

  @NonNull
  public final Button menuThirdButton;

  /**
   * The five near groups (First, Five, Four, Second, Third) each have the same five fields: a
   * caption Button, a RecyclerView, a RelativeLayout, a plain View and a view-all Button. The
   * layout must supply all five for every group.
   */
  @NonNull
  public final Button nearFirstCaptionButton;

  @NonNull
  public final RecyclerView nearFirstRecyclerView;

  @NonNull
  public final RelativeLayout nearFirstRelativeLayout;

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
   * Two ScrollView fields are bound, parentScrollView and shortContentScrollView. Each is located
   * by its own id, so nesting in the layout does not affect the lookup.
   */
  @NonNull
  public final ScrollView parentScrollView;

  /**
   * The name says LinearLayout but the field and its lookup use RelativeLayout, so the view with
   * this id in the layout must be a RelativeLayout or a subclass, or bind throws
   * ClassCastException.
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
   * Typed as the project's own carousel class, so the layout must declare that class, or a
   * subclass, for this id.
   */
  @NonNull
  public final LBHorizontalCarouselRecyclerView topCarouselRecyclerView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Parameters are positional and many share a type, for example the many Buttons. An argument
   * moved out of place in the call inside bind would still compile and would silently bind the
   * wrong view to a field, so the two lists must stay in the same order.
   */
  private PlacesDetailFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button adModButton,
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
      @NonNull RelativeLayout positionLinearLayout, @NonNull ScrollView shortContentScrollView,
      @NonNull TextView shortContentTextView, @NonNull Button showAroundButton,
      @NonNull LBHorizontalCarouselRecyclerView topCarouselRecyclerView,
      @NonNull ImageView topImageView) {
    // No checks are made here; the constructor relies on bind having rejected nulls before calling
    // it.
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

  /**
   * Returns the same FrameLayout given to bind, which callers typically return from their
   * fragment's view creation.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until someone adds it.
   */
  @NonNull
  public static PlacesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with a null parent it fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static PlacesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asks to attach. Passing parent still
    // lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.places_detail_fragment, parent, false);
    // Adding the view manually after inflation gives the same result as letting the inflater
    // attach it, and it keeps root pointing at the inflated layout rather than at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree carries every required id with a compatible view type. A root
   * that is not a FrameLayout passes all lookups and then fails at the cast in the return
   * statement.
   */
  @NonNull
  public static PlacesDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed.
    // The code after the block reads that id, so id must be assigned before each lookup.
    missingId: {
      // findChildViewById returns null when no view with the id exists under the root. Its generic
      // return type means the assignment also casts, so a view of the wrong class throws
      // ClassCastException here instead of reaching the missing-id path.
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

      // Lookups run in alphabetical order of the field names, which is also the order of the
      // constructor parameters. That order decides which id is reported when several are missing.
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

      // Because the order is alphabetical, the Five group is checked before Four, Second and
      // Third. If nearFourView and nearSecondView were both absent, the message would name
      // nearFourView and say nothing about nearSecondView.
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

      // The same five-step pattern repeats for the Second group; a missing view here is reported
      // only if every view checked earlier was found.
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

      // The ScrollView cast applies to this lookup as well; a view of another class with this id
      // throws before the null check.
      id = R.id.parentScrollView;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      // Per the field's declared type, this lookup expects a RelativeLayout.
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

      // The custom carousel type is enforced by the generic cast at this assignment.
      id = R.id.topCarouselRecyclerView;
      LBHorizontalCarouselRecyclerView topCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topCarouselRecyclerView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required child was found.
      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check. Lookups only prove the children exist, so a root
      // of another class throws ClassCastException here.
      return new PlacesDetailFragmentBinding((FrameLayout) rootView, adModButton,
          adModDestinationsLinearLayout, directionImageButton, expandedButton, locationsCaptionTextView,
          mapImageButton, mapLinearLayout, menuFirstButton, menuLinearLayout, menuSecondButton,
          menuThirdButton, nearFirstCaptionButton, nearFirstRecyclerView, nearFirstRelativeLayout,
          nearFirstView, nearFirstViewAllButton, nearFiveCaptionButton, nearFiveRecyclerView,
          nearFiveRelativeLayout, nearFiveView, nearFiveViewAllButton, nearFourCaptionButton,
          nearFourRecyclerView, nearFourRelativeLayout, nearFourView, nearFourViewAllButton,
          nearSecondCaptionButton, nearSecondRecyclerView, nearSecondRelativeLayout, nearSecondView,
          nearSecondViewAllButton, nearThirdCaptionButton, nearThirdRecyclerView,
          nearThirdRelativeLayout, nearThirdView, nearThirdViewAllButton, parentScrollView,
          positionLinearLayout, shortContentScrollView, shortContentTextView, showAroundButton,
          topCarouselRecyclerView, topImageView);
    }
    // getResourceName yields the package:type/entry form, so a missing adModButton gives a message
    // such as "Missing required view with ID: vn.elvivik:id/adModButton".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so that an absent required view fails the same way as a null
    // reference would.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
