/*
 * Binds a layout that has no named child views. The binding holds only its FrameLayout root, which
 * inflate creates and bind wraps.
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

public final class UtilitiesDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UtilitiesDetailFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilitiesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilitiesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.utilities_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilitiesDetailFragmentBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on a null root first, so rootView is checked
    // explicitly. The NullPointerException carries the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is assumed to be a FrameLayout. A view of another type throws ClassCastException on
    // this cast.
    return new UtilitiesDetailFragmentBinding((FrameLayout) rootView);
  }
}
