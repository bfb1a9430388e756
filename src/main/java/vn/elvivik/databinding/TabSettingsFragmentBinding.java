/*
 * Exposes the views of the tab_settings_fragment layout, whose root is a RelativeLayout rather
 * than a FrameLayout: text views, several buttons, an image button, a scroll view and a linear
 * layout. inflate reads the layout and passes the root to bind; bind looks up thirteen views below
 * the root by ID, in alphabetical order of their names, and builds the binding only after all are
 * found. The fields are final and public, so a caller reads them directly but cannot swap a view
 * once bound.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

public final class TabSettingsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, so callers can use RelativeLayout methods
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appNameTextView;

  @NonNull
  public final TextView copyTextView;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final Button guideAppButton;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final Button languageButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageButton logoImageButton;

  /**
   * Because bind requires the root to be a RelativeLayout, this ScrollView is always a view
   * beneath the root, never the root itself.
   */
  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final Button reviewAppButton;

  @NonNull
  public final Button shareAppButton;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final TextView versionTextView;

  /**
   * Private so that no binding exists with a null field; bind is its only caller.
   */
  private TabSettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appNameTextView, @NonNull TextView copyTextView,
      @NonNull Button feedbackButton, @NonNull Button guideAppButton, @NonNull Button infoButton,
      @NonNull Button languageButton, @NonNull Button loginButton,
      @NonNull ImageButton logoImageButton, @NonNull ScrollView parentScrollView,
      @NonNull Button reviewAppButton, @NonNull Button shareAppButton,
      @NonNull LinearLayout topLinearLayout, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.appNameTextView = appNameTextView;
    this.copyTextView = copyTextView;
    this.feedbackButton = feedbackButton;
    this.guideAppButton = guideAppButton;
    this.infoButton = infoButton;
    this.languageButton = languageButton;
    this.loginButton = loginButton;
    this.logoImageButton = logoImageButton;
    this.parentScrollView = parentScrollView;
    this.reviewAppButton = reviewAppButton;
    this.shareAppButton = shareAppButton;
    this.topLinearLayout = topLinearLayout;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the root is added only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.tab_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSettingsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so a break always leaves id on the view that failed.
    missingId: {
      id = R.id.appNameTextView;
      // findChildViewById is generic, so the declared local type decides what the result is cast
      // to.
      TextView appNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (appNameTextView == null) {
        break missingId;
      }

      id = R.id.copyTextView;
      TextView copyTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyTextView == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      Button feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.guideAppButton;
      Button guideAppButton = ViewBindings.findChildViewById(rootView, id);
      if (guideAppButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.languageButton;
      Button languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // For example, if logoImageButton is missing, the seven lookups above it succeed and are
      // discarded, and the exception names logoImageButton.
      id = R.id.logoImageButton;
      ImageButton logoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (logoImageButton == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.reviewAppButton;
      Button reviewAppButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewAppButton == null) {
        break missingId;
      }

      id = R.id.shareAppButton;
      Button shareAppButton = ViewBindings.findChildViewById(rootView, id);
      if (shareAppButton == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; with another root type it
      // throws ClassCastException instead of the missing-view exception.
      return new TabSettingsFragmentBinding((RelativeLayout) rootView, appNameTextView,
          copyTextView, feedbackButton, guideAppButton, infoButton, languageButton, loginButton,
          logoImageButton, parentScrollView, reviewAppButton, shareAppButton, topLinearLayout,
          versionTextView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
