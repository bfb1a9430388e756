/*
 * Binds the region-search screen's layout to typed view references. Both inflate overloads build
 * the tree from R.layout.search_regions_in_world_fragment and pass its root to bind. bind looks up
 * six required children by id and hands them, with the FrameLayout root, to the private
 * constructor, which stores them in final fields. Any absent child makes bind throw a
 * NullPointerException naming the first missing id, so no instance ever holds a null view.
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

public final class SearchRegionsInWorldFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout areaLinearLayout;

  @NonNull
  public final Button countryButton;

  @NonNull
  public final EditText keyEditText;

  @NonNull
  public final LinearLayout searchLinearLayout;

  @NonNull
  public final RecyclerView tableRecyclerView;

  @NonNull
  public final Button touristAreaButton;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument. The
   * parameters are positional, so the two Button arguments must keep this order or the fields get
   * swapped without a compile error.
   */
  private SearchRegionsInWorldFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout areaLinearLayout, @NonNull Button countryButton,
      @NonNull EditText keyEditText, @NonNull LinearLayout searchLinearLayout,
      @NonNull RecyclerView tableRecyclerView, @NonNull Button touristAreaButton) {
    this.rootView = rootView;
    this.areaLinearLayout = areaLinearLayout;
    this.countryButton = countryButton;
    this.keyEditText = keyEditText;
    this.searchLinearLayout = searchLinearLayout;
    this.tableRecyclerView = tableRecyclerView;
    this.touristAreaButton = touristAreaButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRegionsInWorldFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRegionsInWorldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout params
    // suited to that parent without adding it yet. Attaching is done separately below.
    View root = inflater.inflate(R.layout.search_regions_in_world_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The one-argument inflate
      // passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRegionsInWorldFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. Because checks run top to bottom, only the first missing view is reported.
    missingId: {
      id = R.id.areaLinearLayout;
      LinearLayout areaLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLinearLayout == null) {
        break missingId;
      }

      id = R.id.countryButton;
      Button countryButton = ViewBindings.findChildViewById(rootView, id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.keyEditText;
      EditText keyEditText = ViewBindings.findChildViewById(rootView, id);
      if (keyEditText == null) {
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

      id = R.id.touristAreaButton;
      Button touristAreaButton = ViewBindings.findChildViewById(rootView, id);
      if (touristAreaButton == null) {
        break missingId;
      }

      // Expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SearchRegionsInWorldFragmentBinding((FrameLayout) rootView, areaLinearLayout,
          countryButton, keyEditText, searchLinearLayout, tableRecyclerView, touristAreaButton);
    }
    // Reached only through a break, and turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
