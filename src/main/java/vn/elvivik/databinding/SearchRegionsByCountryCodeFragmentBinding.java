/*
 * Binds the search_regions_by_country_code_fragment layout to three required views under a
 * FrameLayout root: a text field, a container and a list. inflate creates the tree from the layout
 * resource, optionally adds it to a parent, and calls bind. bind looks up the three ids in order
 * and returns a holder of final, non-null references, or throws naming the first one missing.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

public final class SearchRegionsByCountryCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText keyEditText;

  @NonNull
  public final LinearLayout searchLinearLayout;

  @NonNull
  public final RecyclerView tableRecyclerView;

  private SearchRegionsByCountryCodeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EditText keyEditText, @NonNull LinearLayout searchLinearLayout,
      @NonNull RecyclerView tableRecyclerView) {
    this.rootView = rootView;
    this.keyEditText = keyEditText;
    this.searchLinearLayout = searchLinearLayout;
    this.tableRecyclerView = tableRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRegionsByCountryCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRegionsByCountryCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView, not by the inflater, so a non-null parent only
    // supplies layout params here. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.search_regions_by_country_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRegionsByCountryCodeFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.keyEditText;
      // keyEditText is checked first, so if it and the list are both absent the error names
      // keyEditText.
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SearchRegionsByCountryCodeFragmentBinding((FrameLayout) rootView, keyEditText,
          searchLinearLayout, tableRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps bind's @NonNull result; the message gives the
    // resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
