/*
 * Binds the small destinations layout, whose FrameLayout root holds eleven required views:
 * buttons, layouts, a text view, an image button and an image view. inflate builds the tree from
 * the layout resource and passes its root to bind. bind walks the eleven IDs in the order the
 * fields are declared and stops at the first absent one with a NullPointerException that names it.
 * Only when all eleven are found does it cast the root and fill every final field through the
 * private constructor.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

public final class DestinationsSmallFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button audioGuideButton;

  @NonNull
  public final LinearLayout audioLinearLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout commandLinearLayout;

  /**
   * Typed as ConstraintLayout, so the view under this ID must be one or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentLinearLayout;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final Button expandedButton;

  @NonNull
  public final Button mapButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageButton panoramaImageButton;

  @NonNull
  public final ImageView placeImageView;

  private DestinationsSmallFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button audioGuideButton, @NonNull LinearLayout audioLinearLayout,
      @NonNull Button backButton, @NonNull LinearLayout commandLinearLayout,
      @NonNull ConstraintLayout contentLinearLayout, @NonNull TextView contentTextView,
      @NonNull Button expandedButton, @NonNull Button mapButton, @NonNull Button nextButton,
      @NonNull ImageButton panoramaImageButton, @NonNull ImageView placeImageView) {
    this.rootView = rootView;
    this.audioGuideButton = audioGuideButton;
    this.audioLinearLayout = audioLinearLayout;
    this.backButton = backButton;
    this.commandLinearLayout = commandLinearLayout;
    this.contentLinearLayout = contentLinearLayout;
    this.contentTextView = contentTextView;
    this.expandedButton = expandedButton;
    this.mapButton = mapButton;
    this.nextButton = nextButton;
    this.panoramaImageButton = panoramaImageButton;
    this.placeImageView = placeImageView;
  }

  /**
   * Returns the FrameLayout the binding was built from; it is the view a caller puts on screen,
   * and every field refers to a view found beneath it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationsSmallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationsSmallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for that container, and passing
    // false keeps the return value the layout's own root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.destinations_small_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationsSmallFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // With eleven checks in sequence, the reported ID is the earliest one missing: if backButton
    // and placeImageView are both absent, only backButton appears in the message, and
    // placeImageView is reported only after backButton is restored.
    missingId: {
      id = R.id.audioGuideButton;
      Button audioGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (audioGuideButton == null) {
        break missingId;
      }

      id = R.id.audioLinearLayout;
      LinearLayout audioLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLinearLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.commandLinearLayout;
      LinearLayout commandLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandLinearLayout == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      ConstraintLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.expandedButton;
      Button expandedButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedButton == null) {
        break missingId;
      }

      id = R.id.mapButton;
      Button mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.panoramaImageButton;
      ImageButton panoramaImageButton = ViewBindings.findChildViewById(rootView, id);
      if (panoramaImageButton == null) {
        break missingId;
      }

      id = R.id.placeImageView;
      ImageView placeImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeImageView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups; the root cast comes last, so a missing view is
      // reported before a wrong root type would be.
      return new DestinationsSmallFragmentBinding((FrameLayout) rootView, audioGuideButton,
          audioLinearLayout, backButton, commandLinearLayout, contentLinearLayout, contentTextView,
          expandedButton, mapButton, nextButton, panoramaImageButton, placeImageView);
    }
    // Runs only after a break, with id still holding the failed lookup's resource ID, which
    // getResourceName maps to its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
