/*
 * Wraps the cuisine_search_fragment layout, whose root is a FrameLayout. It exposes two buttons, a
 * text field, two linear layouts and a RecyclerView. inflate builds the tree and delegates to
 * bind, which resolves each view by ID in declaration order. bind either returns a binding with
 * all six set or throws a NullPointerException naming the first missing one.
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

/** A view binding with reference to the root and its widgets. */
public final class CuisineSearchFragmentBinding implements ViewBinding {
  /** A reference to the root of this binding. */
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
   * Reachable only from bind, which guarantees that none of these arguments is null.
   */
  private CuisineSearchFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button allButton,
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
  public static CuisineSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to produce layout params, so
    // the caller must set params when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuisineSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent.
    // Attaching follows separately, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.cuisine_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuisineSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, and each null result breaks straight to the error path. If
    // keyEditText is the first absent view, id still equals R.id.keyEditText when the block exits.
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
      // The lookup's generic type follows this variable, so a view of another class under this ID
      // throws ClassCastException here.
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

      // Casting the root to FrameLayout requires the layout's root element to be one.
      return new CuisineSearchFragmentBinding((FrameLayout) rootView, allButton, areaLinearLayout,
          keyEditText, nameButton, searchLinearLayout, tableRecyclerView);
    }
    // getResourceName turns the numeric ID into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
