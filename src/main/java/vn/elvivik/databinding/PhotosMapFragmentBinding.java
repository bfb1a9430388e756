/*
 * Binds the photos_map_fragment layout to a holder whose root is a FrameLayout and which exposes
 * one RecyclerView child. Both inflate overloads end in bind, and a root inflated elsewhere can be
 * passed to bind directly. bind looks the child up by id and throws if it is absent, so any
 * binding it returns has a non-null tableRecyclerView.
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

public final class PhotosMapFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView tableRecyclerView;

  private PhotosMapFragmentBinding(@NonNull FrameLayout rootView,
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
  public static PhotosMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent without adding the view. Attaching happens on the next line, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.photos_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosMapFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tableRecyclerView;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        // The jump leaves id holding R.id.tableRecyclerView, which the code after the block turns
        // into the error message.
        break missingId;
      }

      return new PhotosMapFragmentBinding((FrameLayout) rootView, tableRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
