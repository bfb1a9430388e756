/*
 * Gives typed access to six views of the router_search_fragment layout, rooted in a FrameLayout.
 * inflate builds the tree from the layout resource and, if requested, adds it to the given parent
 * before calling bind. bind finds each required child by id in a fixed order and builds the holder
 * only when all six exist; otherwise it throws, naming the missing id. Every field is final and
 * assigned from a checked lookup, so none is null on a constructed instance.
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

public final class RouterSearchFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the FrameLayout that bind cast it to.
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

  private RouterSearchFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button allButton,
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
  public static RouterSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouterSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent, if any, only provides layout params. The
    // explicit addView does the attaching, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.router_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup in bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static RouterSearchFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.allButton;
      // The chain stops at the first null: with keyEditText and tableRecyclerView both absent,
      // only keyEditText is named.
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

      // A ClassCastException here means the root is not a FrameLayout, a case the missing-view
      // checks do not cover.
      return new RouterSearchFragmentBinding((FrameLayout) rootView, allButton, areaLinearLayout,
          keyEditText, nameButton, searchLinearLayout, tableRecyclerView);
    }
    // id is left at the value of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
