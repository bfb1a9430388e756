/*
 * Binds the near-me layout, a FrameLayout root holding one required RecyclerView: inflate builds
 * the tree from the layout resource and passes it to bind, which looks the list up by ID and
 * either returns the binding or throws a NullPointerException naming the missing ID.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

public final class DestinationsNearMeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView tableRecyclerView;

  private DestinationsNearMeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView tableRecyclerView) {
    this.rootView = rootView;
    this.tableRecyclerView = tableRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationsNearMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationsNearMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always receives the layout's own root
    // rather than the parent, which is what lets the FrameLayout cast in bind hold.
    View root = inflater.inflate(R.layout.destinations_near_me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationsNearMeFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tableRecyclerView;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      return new DestinationsNearMeFragmentBinding((FrameLayout) rootView, tableRecyclerView);
    }
    // getResourceName gives the full package:type/entry name, so the message tells which layout ID
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
