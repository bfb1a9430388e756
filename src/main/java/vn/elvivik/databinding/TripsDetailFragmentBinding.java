/*
 * Binds the trips_detail_fragment layout, whose root is a ScrollView, to fourteen required views:
 * text fields, buttons, an image, a RelativeLayout and an ExpandableListView. inflate builds the
 * layout and passes it to bind. bind checks each child in turn and stops at the first missing one
 * with a NullPointerException that names it. The tripsScrollView field is not looked up; it is the
 * root itself. So getRoot() and tripsScrollView return the same object.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

public final class TripsDetailFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final Button desButton;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final Button homeButton;

  @NonNull
  public final RelativeLayout infoRelativeLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numberReviewTextView;

  @NonNull
  public final Button planButton;

  @NonNull
  public final TextView pricesTextView;

  @NonNull
  public final Button resButton;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final Button todoButton;

  @NonNull
  public final ImageView tripsImageView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root instead of searching
   * for it.
   */
  @NonNull
  public final ScrollView tripsScrollView;

  /**
   * Private, so only bind creates instances. Every field is therefore non-null.
   */
  private TripsDetailFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView categoryTextView, @NonNull Button desButton,
      @NonNull TextView distanceTextView, @NonNull ExpandableListView expandableListView,
      @NonNull Button homeButton, @NonNull RelativeLayout infoRelativeLayout,
      @NonNull TextView nameTextView, @NonNull TextView numberReviewTextView,
      @NonNull Button planButton, @NonNull TextView pricesTextView, @NonNull Button resButton,
      @NonNull Button stopButton, @NonNull Button todoButton, @NonNull ImageView tripsImageView,
      @NonNull ScrollView tripsScrollView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.desButton = desButton;
    this.distanceTextView = distanceTextView;
    this.expandableListView = expandableListView;
    this.homeButton = homeButton;
    this.infoRelativeLayout = infoRelativeLayout;
    this.nameTextView = nameTextView;
    this.numberReviewTextView = numberReviewTextView;
    this.planButton = planButton;
    this.pricesTextView = pricesTextView;
    this.resButton = resButton;
    this.stopButton = stopButton;
    this.todoButton = todoButton;
    this.tripsImageView = tripsImageView;
    this.tripsScrollView = tripsScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the binding is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root is returned even when parent is
    // given. Attaching, when requested, is done by addView below, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.trips_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripsDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one exit for every missing view. A break skips the constructor call
    // and falls through to the exception with id still set to the view that failed. For example,
    // if homeButton is absent, categoryTextView through expandableListView are found and the error
    // names homeButton.
    missingId: {
      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.desButton;
      Button desButton = ViewBindings.findChildViewById(rootView, id);
      if (desButton == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.homeButton;
      Button homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.infoRelativeLayout;
      RelativeLayout infoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.numberReviewTextView;
      TextView numberReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberReviewTextView == null) {
        break missingId;
      }

      id = R.id.planButton;
      Button planButton = ViewBindings.findChildViewById(rootView, id);
      if (planButton == null) {
        break missingId;
      }

      id = R.id.pricesTextView;
      TextView pricesTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricesTextView == null) {
        break missingId;
      }

      id = R.id.resButton;
      Button resButton = ViewBindings.findChildViewById(rootView, id);
      if (resButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      Button stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.todoButton;
      Button todoButton = ViewBindings.findChildViewById(rootView, id);
      if (todoButton == null) {
        break missingId;
      }

      id = R.id.tripsImageView;
      ImageView tripsImageView = ViewBindings.findChildViewById(rootView, id);
      if (tripsImageView == null) {
        break missingId;
      }

      // No lookup is done here, so there is no null check. The cast throws ClassCastException if
      // the root is not a ScrollView.
      ScrollView tripsScrollView = (ScrollView) rootView;

      // rootView is cast a second time so the same ScrollView fills both the root and
      // tripsScrollView.
      return new TripsDetailFragmentBinding((ScrollView) rootView, categoryTextView, desButton,
          distanceTextView, expandableListView, homeButton, infoRelativeLayout, nameTextView,
          numberReviewTextView, planButton, pricesTextView, resButton, stopButton, todoButton,
          tripsImageView, tripsScrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
