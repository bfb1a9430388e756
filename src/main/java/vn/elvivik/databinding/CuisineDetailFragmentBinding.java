/*
 * Wraps the cuisine_detail_fragment layout in typed view references. Both inflate methods build
 * the view tree and hand its root to bind. bind looks up six required child views by ID and stores
 * them in final fields next to the ConstraintLayout root. A missing child ends in a
 * NullPointerException that names the first absent ID, so a returned binding always has every
 * field set.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vn.elvivik.R;

/** A view binding with reference to the root and its widgets. */
public final class CuisineDetailFragmentBinding implements ViewBinding {
  /** A reference to the root of this binding. */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button expandedButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FloatingActionButton mapFloatingActionButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView tableRecyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance comes through bind, which has already checked that each view
   * argument is non-null.
   */
  private CuisineDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button expandedButton, @NonNull ImageView imageView,
      @NonNull FloatingActionButton mapFloatingActionButton, @NonNull ScrollView scrollView,
      @NonNull RecyclerView tableRecyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.expandedButton = expandedButton;
    this.imageView = imageView;
    this.mapFloatingActionButton = mapFloatingActionButton;
    this.scrollView = scrollView;
    this.tableRecyclerView = tableRecyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuisineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuisineDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params for the root's layout attributes, and the call returns the layout root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.cuisine_detail_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument inflate passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuisineDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching and breaks out on null. After the block, id
    // therefore holds the first view not found. Lookups run in field order, so if expandedButton
    // and imageView are both absent, expandedButton is reported.
    missingId: {
      id = R.id.expandedButton;
      Button expandedButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mapFloatingActionButton;
      FloatingActionButton mapFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mapFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tableRecyclerView;
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CuisineDetailFragmentBinding((ConstraintLayout) rootView, expandedButton,
          imageView, mapFloatingActionButton, scrollView, tableRecyclerView, textView);
    }
    // getResourceName returns the package:type/entry form, so a missing imageView gives a message
    // ending in id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
