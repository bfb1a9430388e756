/*
 * Binds the profile layout. Its twelve child views include three input fields, three buttons, and
 * three CircleImageView icons, each paired with a row container. The inflate overloads create the
 * tree and delegate to bind. bind resolves the ids in declaration order and builds the object only
 * once every one is present. Code holding an instance can therefore read any field without a null
 * check, and can show or attach the tree through getRoot.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.elvivik.R;

public final class UsersProfileFragmentBinding implements ViewBinding {
  /**
   * Every field below is assigned once, in the constructor, from a view that bind has already
   * found, so each one stays non-null for the life of the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final CircleImageView firstImageView;

  @NonNull
  public final LinearLayout firstLine;

  @NonNull
  public final TextInputEditText fullNameTextInputEditText;

  @NonNull
  public final CircleImageView secondImageView;

  @NonNull
  public final LinearLayout secondLine;

  @NonNull
  public final TextInputEditText telTextInputEditText;

  @NonNull
  public final CircleImageView thirdImageView;

  @NonNull
  public final LinearLayout thirdLine;

  @NonNull
  public final Button updateButton;

  private UsersProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeButton, @NonNull Button deleteButton,
      @NonNull TextInputEditText emailTextInputEditText, @NonNull CircleImageView firstImageView,
      @NonNull LinearLayout firstLine, @NonNull TextInputEditText fullNameTextInputEditText,
      @NonNull CircleImageView secondImageView, @NonNull LinearLayout secondLine,
      @NonNull TextInputEditText telTextInputEditText, @NonNull CircleImageView thirdImageView,
      @NonNull LinearLayout thirdLine, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.deleteButton = deleteButton;
    this.emailTextInputEditText = emailTextInputEditText;
    this.firstImageView = firstImageView;
    this.firstLine = firstLine;
    this.fullNameTextInputEditText = fullNameTextInputEditText;
    this.secondImageView = secondImageView;
    this.secondLine = secondLine;
    this.telTextInputEditText = telTextInputEditText;
    this.thirdImageView = thirdImageView;
    this.thirdLine = thirdLine;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, whatever attachToParent says. The flag only
    // decides whether the root is added to parent on the next line, which keeps the returned root
    // as the layout's own element.
    View root = inflater.inflate(R.layout.users_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    // The lookups follow the constructor's parameter order. If a layout is missing both
    // firstImageView and thirdLine, the break happens at firstImageView and thirdLine is never
    // checked, so fixing one missing view can expose the next one on a later run.
    missingId: {
      id = R.id.changeButton;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.firstImageView;
      CircleImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.firstLine;
      LinearLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.fullNameTextInputEditText;
      TextInputEditText fullNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      CircleImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.secondLine;
      LinearLayout secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.telTextInputEditText;
      TextInputEditText telTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (telTextInputEditText == null) {
        break missingId;
      }

      id = R.id.thirdImageView;
      CircleImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.thirdLine;
      LinearLayout thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reaching this return means all twelve lookups succeeded. Only the root's type is still
      // unchecked, and a non-ConstraintLayout root fails this cast with ClassCastException.
      return new UsersProfileFragmentBinding((ConstraintLayout) rootView, changeButton,
          deleteButton, emailTextInputEditText, firstImageView, firstLine,
          fullNameTextInputEditText, secondImageView, secondLine, telTextInputEditText,
          thirdImageView, thirdLine, updateButton);
    }
    // Reached only through a break, when id holds the first id that had no matching view.
    // getResourceName turns it into its entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
