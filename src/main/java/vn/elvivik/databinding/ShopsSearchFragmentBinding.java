/*
 * Wraps the shops_search_fragment layout, whose root is a FrameLayout, exposing its two buttons,
 * the key text field, two linear layouts and a recycler view as final fields. inflate builds the
 * tree and passes it to bind, while bind alone wraps an existing tree. bind resolves the six ids
 * in a fixed order and throws on the first one it cannot find, so callers never receive a partly
 * filled binding.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

public final class ShopsSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button allButton;

  @NonNull
  public final LinearLayout areaLinearLayout;

  @NonNull
  public final EditText keyEditText;

  @NonNull
  public final Button nameButton;

  @NonNull
  public final LinearLayout searchLinearLayout;

  @NonNull
  public final RecyclerView tableRecyclerView;

  private ShopsSearchFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button allButton,
      @NonNull LinearLayout areaLinearLayout, @NonNull EditText keyEditText,
      @NonNull Button nameButton, @NonNull LinearLayout searchLinearLayout,
      @NonNull RecyclerView tableRecyclerView) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.areaLinearLayout = areaLinearLayout;
    this.keyEditText = keyEditText;
    this.nameButton = nameButton;
    this.searchLinearLayout = searchLinearLayout;
    this.tableRecyclerView = tableRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind was given, already cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ShopsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the layout root and not the parent; a given
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.shops_search_fragment, parent, false);
    if (attachToParent) {
      // The root is added to the parent before bind runs, which matches the attachToParent flag.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopsSearchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after this block report exactly which view was
    // absent after a break.
    missingId: {
      id = R.id.allButton;
      Button allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.areaLinearLayout;
      LinearLayout areaLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLinearLayout == null) {
        break missingId;
      }

      id = R.id.keyEditText;
      EditText keyEditText = ViewBindings.findChildViewById(rootView, id);
      if (keyEditText == null) {
        break missingId;
      }

      id = R.id.nameButton;
      Button nameButton = ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }

      id = R.id.searchLinearLayout;
      LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      id = R.id.tableRecyclerView;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ShopsSearchFragmentBinding((FrameLayout) rootView, allButton, areaLinearLayout,
          keyEditText, nameButton, searchLinearLayout, tableRecyclerView);
    }
    // Resolves the failed id to a name such as package:id/keyEditText, which gives a readable
    // message for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
