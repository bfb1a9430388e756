/*
 * Binds the login layout, exposing its two buttons, two input fields, two icons and two row
 * containers as final fields. Both inflate overloads build the tree and then call bind. bind
 * checks each of the eight ids beneath the root and creates the instance only when all of them
 * resolve, so no field of a returned object is null.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import vn.elvivik.R;

public final class UsersLoginFragmentBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot. getRoot narrows the ViewBinding return type to
   * ConstraintLayout, so callers can use it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView passwordImageView;

  @NonNull
  public final LinearLayout passwordLine;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ImageView userNameImageView;

  @NonNull
  public final LinearLayout userNameLine;

  @NonNull
  public final TextInputEditText userNameTextInputEditText;

  private UsersLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginButton, @NonNull ImageView passwordImageView,
      @NonNull LinearLayout passwordLine, @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull Button registerButton, @NonNull ImageView userNameImageView,
      @NonNull LinearLayout userNameLine, @NonNull TextInputEditText userNameTextInputEditText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.passwordImageView = passwordImageView;
    this.passwordLine = passwordLine;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.registerButton = registerButton;
    this.userNameImageView = userNameImageView;
    this.userNameLine = userNameLine;
    this.userNameTextInputEditText = userNameTextInputEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container, and nothing attaches
    // it. The caller must add getRoot() to a hierarchy itself, for example by returning it as a
    // fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.users_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersLoginFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loginButton;
      // findChildViewById returns null when no view with this id exists under rootView. That null
      // is what drives the break below, rather than an exception being thrown at the lookup.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordImageView;
      ImageView passwordImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordImageView == null) {
        break missingId;
      }

      id = R.id.passwordLine;
      LinearLayout passwordLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.passwordTextInputEditText;
      TextInputEditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.userNameImageView;
      ImageView userNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (userNameImageView == null) {
        break missingId;
      }

      id = R.id.userNameLine;
      LinearLayout userNameLine = ViewBindings.findChildViewById(rootView, id);
      if (userNameLine == null) {
        break missingId;
      }

      id = R.id.userNameTextInputEditText;
      TextInputEditText userNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextInputEditText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A view of any other type
      // passed to bind throws ClassCastException here, even after every child id has been found.
      return new UsersLoginFragmentBinding((ConstraintLayout) rootView, loginButton,
          passwordImageView, passwordLine, passwordTextInputEditText, registerButton,
          userNameImageView, userNameLine, userNameTextInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with the resource name
    // of the first missing id, such as one ending in id/loginButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
