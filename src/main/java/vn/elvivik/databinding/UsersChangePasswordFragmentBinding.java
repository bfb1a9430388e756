/*
 * Wraps the password-change layout so its ten named child views can be reached through final
 * fields. Callers use one of the inflate overloads, which builds the view tree and passes its root
 * to bind, or call bind directly on a tree that already exists. bind looks up every id beneath the
 * root in a fixed order and constructs the object only when all of them are found. As a result,
 * every public field of an existing instance refers to a real view, and getRoot hands back the
 * ConstraintLayout that holds them.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import vn.elvivik.R;

public final class UsersChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton confirmPasswordImageView;

  @NonNull
  public final LinearLayout confirmPasswordLine;

  @NonNull
  public final TextInputEditText confirmPasswordTextInputEditText;

  @NonNull
  public final ImageButton oldPasswordImageView;

  @NonNull
  public final TextInputEditText oldPasswordTextInputEditText;

  @NonNull
  public final ImageButton passwordNewImageView;

  @NonNull
  public final LinearLayout passwordNewLine;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final LinearLayout userNameLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument. The
   * constructor stores the references as given and does no checking of its own.
   */
  private UsersChangePasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton confirmPasswordImageView, @NonNull LinearLayout confirmPasswordLine,
      @NonNull TextInputEditText confirmPasswordTextInputEditText,
      @NonNull ImageButton oldPasswordImageView,
      @NonNull TextInputEditText oldPasswordTextInputEditText,
      @NonNull ImageButton passwordNewImageView, @NonNull LinearLayout passwordNewLine,
      @NonNull TextInputEditText passwordTextInputEditText, @NonNull Button updateButton,
      @NonNull LinearLayout userNameLine) {
    this.rootView = rootView;
    this.confirmPasswordImageView = confirmPasswordImageView;
    this.confirmPasswordLine = confirmPasswordLine;
    this.confirmPasswordTextInputEditText = confirmPasswordTextInputEditText;
    this.oldPasswordImageView = oldPasswordImageView;
    this.oldPasswordTextInputEditText = oldPasswordTextInputEditText;
    this.passwordNewImageView = passwordNewImageView;
    this.passwordNewLine = passwordNewLine;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.updateButton = updateButton;
    this.userNameLine = userNameLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build the root's layout params, but attachToRoot is
    // forced to false. Attaching here would make inflate return the parent instead of the layout's
    // own root, and bind needs that root.
    View root = inflater.inflate(R.layout.users_change_password_fragment, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // this addView call throws NullPointerException, so a caller who asks to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersChangePasswordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    // The block ends either at the return inside it or at a break, so the code after it runs only
    // when a lookup fails. Checking stops at the first miss. For example, if updateButton and
    // userNameLine are both absent, id still holds R.id.updateButton when the break happens, and
    // only that view is named in the message.
    missingId: {
      id = R.id.confirmPasswordImageView;
      ImageButton confirmPasswordImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordImageView == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLine;
      LinearLayout confirmPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLine == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextInputEditText;
      TextInputEditText confirmPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.oldPasswordImageView;
      ImageButton oldPasswordImageView = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordImageView == null) {
        break missingId;
      }

      id = R.id.oldPasswordTextInputEditText;
      TextInputEditText oldPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.passwordNewImageView;
      ImageButton passwordNewImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewImageView == null) {
        break missingId;
      }

      id = R.id.passwordNewLine;
      LinearLayout passwordNewLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewLine == null) {
        break missingId;
      }

      id = R.id.passwordTextInputEditText;
      TextInputEditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.userNameLine;
      LinearLayout userNameLine = ViewBindings.findChildViewById(rootView, id);
      if (userNameLine == null) {
        break missingId;
      }

      return new UsersChangePasswordFragmentBinding((ConstraintLayout) rootView,
          confirmPasswordImageView, confirmPasswordLine, confirmPasswordTextInputEditText,
          oldPasswordImageView, oldPasswordTextInputEditText, passwordNewImageView,
          passwordNewLine, passwordTextInputEditText, updateButton, userNameLine);
    }
    // Converts the numeric id back into its full resource name, ending in id/ plus the entry, so
    // the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
