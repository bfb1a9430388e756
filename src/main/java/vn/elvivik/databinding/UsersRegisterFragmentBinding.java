/*
 * Binds the registration layout. It exposes an avatar button, a done button, a card, and three
 * input rows, each with an icon button, a container and a text field. Both inflate overloads build
 * the tree and pass its root to bind. bind checks the twelve ids one by one and constructs the
 * object only after all of them resolve. The resulting fields are final and non-null, and the tree
 * itself is reached through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import vn.elvivik.R;

public final class UsersRegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton avatarImageButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageButton fullNameImageView;

  @NonNull
  public final LinearLayout fullNameLine;

  @NonNull
  public final TextInputEditText fullNameTextInputEditText;

  @NonNull
  public final CardView objectCard;

  @NonNull
  public final ImageButton passwordImageView;

  @NonNull
  public final LinearLayout passwordLine;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final ImageButton userNameImageView;

  @NonNull
  public final LinearLayout userNameLine;

  @NonNull
  public final TextInputEditText userNameTextInputEditText;

  private UsersRegisterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton avatarImageButton, @NonNull Button doneButton,
      @NonNull ImageButton fullNameImageView, @NonNull LinearLayout fullNameLine,
      @NonNull TextInputEditText fullNameTextInputEditText, @NonNull CardView objectCard,
      @NonNull ImageButton passwordImageView, @NonNull LinearLayout passwordLine,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull ImageButton userNameImageView, @NonNull LinearLayout userNameLine,
      @NonNull TextInputEditText userNameTextInputEditText) {
    // Stores the already-found views as given. Because the fields are final, a binding always
    // refers to the same view objects and cannot be pointed at a new tree; binding a fresh tree
    // means calling bind again.
    this.rootView = rootView;
    this.avatarImageButton = avatarImageButton;
    this.doneButton = doneButton;
    this.fullNameImageView = fullNameImageView;
    this.fullNameLine = fullNameLine;
    this.fullNameTextInputEditText = fullNameTextInputEditText;
    this.objectCard = objectCard;
    this.passwordImageView = passwordImageView;
    this.passwordLine = passwordLine;
    this.passwordTextInputEditText = passwordTextInputEditText;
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
  public static UsersRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching still resolves the root's layout params against
    // parent's type. Attachment is left to the next step, so bind receives the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.users_register_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersRegisterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    // The error message uses the resource entry name, not the field name. If the card is missing,
    // id holds R.id.object_card, so the message ends in id/object_card even though the field is
    // called objectCard.
    missingId: {
      id = R.id.avatarImageButton;
      ImageButton avatarImageButton = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.fullNameImageView;
      ImageButton fullNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameImageView == null) {
        break missingId;
      }

      id = R.id.fullNameLine;
      LinearLayout fullNameLine = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLine == null) {
        break missingId;
      }

      id = R.id.fullNameTextInputEditText;
      TextInputEditText fullNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.object_card;
      CardView objectCard = ViewBindings.findChildViewById(rootView, id);
      if (objectCard == null) {
        break missingId;
      }

      id = R.id.passwordImageView;
      ImageButton passwordImageView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.userNameImageView;
      ImageButton userNameImageView = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only here, after all child lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, never with the missing-view message.
      return new UsersRegisterFragmentBinding((ConstraintLayout) rootView, avatarImageButton,
          doneButton, fullNameImageView, fullNameLine, fullNameTextInputEditText, objectCard,
          passwordImageView, passwordLine, passwordTextInputEditText, userNameImageView,
          userNameLine, userNameTextInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
