/*
 * Wraps custom_marker_layout, a RelativeLayout holding a circular image and a text view. bind
 * looks up those two children by ID, and the root itself doubles as the customMarkerView field. A
 * missing child throws a NullPointerException naming its ID.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.elvivik.R;

/** A view binding with reference to the root and its widgets. */
public final class CustomMarkerLayoutBinding implements ViewBinding {
  /** A reference to the root of this binding. */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final RelativeLayout customMarkerView;

  @NonNull
  public final TextView textView;

  private CustomMarkerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView circleImageView, @NonNull RelativeLayout customMarkerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.customMarkerView = customMarkerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only two children are searched. If circleImageView is missing, the textView lookup never
    // runs and the error names circleImageView.
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      // The root is the customMarkerView itself, so no lookup is done and this step cannot take
      // the null path. It still throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout customMarkerView = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView and customMarkerView are the same object, so getRoot() and customMarkerView
      // return one view.
      return new CustomMarkerLayoutBinding((RelativeLayout) rootView, circleImageView,
          customMarkerView, textView);
    }
    // id still holds the ID of the failed lookup, and getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
