/*
 * Binds the destinations search layout, a FrameLayout root with two buttons, a text field, two
 * LinearLayouts and a list. inflate turns the layout resource into a view tree and always passes
 * it to bind, which checks the six IDs one after another and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first ID
 * not found.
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

public final class DestinationsSearchFragmentBinding implements ViewBinding {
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

  private DestinationsSearchFragmentBinding(@NonNull FrameLayout rootView,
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
  public static DestinationsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.destinations_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationsSearchFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that failed; with
    // keyEditText and nameButton both absent, the message names keyEditText.
    missingId: {
      id = R.id.allButton;
      // findChildViewById returns a generic type, so a view with this ID that is not a Button
      // fails with ClassCastException at this assignment rather than yielding null.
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

      return new DestinationsSearchFragmentBinding((FrameLayout) rootView, allButton,
          areaLinearLayout, keyEditText, nameButton, searchLinearLayout, tableRecyclerView);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
