/*
 * Gives typed access to the views of the restaurants_search_fragment layout, whose root is a
 * FrameLayout. inflate builds the view tree from the layout resource, attaches it to a parent only
 * on request, and passes the root to bind. bind looks up six required children by id, in
 * declaration order. It either returns a holder for all of them or throws, naming the first id it
 * could not find. Fields are final and assigned only from those checked lookups, so each is
 * non-null once an instance exists.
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

public final class RestaurantsSearchFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as FrameLayout, the class that bind casts the root to.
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

  private RestaurantsSearchFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button allButton, @NonNull LinearLayout areaLinearLayout,
      @NonNull EditText keyEditText, @NonNull Button nameButton,
      @NonNull LinearLayout searchLinearLayout, @NonNull RecyclerView tableRecyclerView) {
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
  public static RestaurantsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false lets a non-null parent supply
    // layout params without attaching, and the explicit addView below does the attaching. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.restaurants_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantsSearchFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.allButton;
      // The first failed lookup stops the chain, so if both buttons are absent the error names
      // allButton only.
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

      // If the root is not a FrameLayout, this cast throws ClassCastException even though every
      // child was found.
      return new RestaurantsSearchFragmentBinding((FrameLayout) rootView, allButton,
          areaLinearLayout, keyEditText, nameButton, searchLinearLayout, tableRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the readable resource name of the id from the failed lookup,
    // not the bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
