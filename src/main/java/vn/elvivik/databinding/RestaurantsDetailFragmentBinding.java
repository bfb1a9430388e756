/*
 * Wraps the restaurants_detail_fragment layout in a binding that exposes only its FrameLayout
 * root, because no child views are looked up. Both inflate overloads end in bind, which has no
 * missing-view path.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.elvivik.R;

public final class RestaurantsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RestaurantsDetailFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned. Attaching happens next, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurants_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantsDetailFragmentBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException that names rootView, instead of building a
    // binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view passes without id checks, but a root that is not a FrameLayout throws
    // ClassCastException here.
    return new RestaurantsDetailFragmentBinding((FrameLayout) rootView);
  }
}
