/*
 * Binds the trips_search_fragment layout: a FrameLayout root with two buttons, an EditText, two
 * LinearLayouts and a RecyclerView. Either inflate overload creates the view tree and hands it to
 * bind. bind checks the six children in field order and either builds the binding or throws,
 * naming the first id it could not find. Fields are final and set once, so a binding always refers
 * to the views of the tree it was built from.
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

public final class TripsSearchFragmentBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as FrameLayout.
   */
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

  /**
   * Private, so bind is the only caller, and every field is non-null once constructed.
   */
  private TripsSearchFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button allButton,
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
    return rootView;
  }

  @NonNull
  public static TripsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached, and its layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only affects layout params.
    // addView attaches the root afterward and fails on a null parent.
    View root = inflater.inflate(R.layout.trips_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripsSearchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one exit. For example, if keyEditText is
    // missing, allButton and areaLinearLayout are found first and the error then names
    // keyEditText.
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

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new TripsSearchFragmentBinding((FrameLayout) rootView, allButton, areaLinearLayout,
          keyEditText, nameButton, searchLinearLayout, tableRecyclerView);
    }
    // Reached only through a break. getResourceName converts the failing id into its
    // "package:id/entry" name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
