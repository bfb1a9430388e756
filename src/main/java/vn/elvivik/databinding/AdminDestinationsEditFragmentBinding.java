/*
 * Binds the views of the admin_destinations_edit_fragment layout to typed final fields, so callers
 * reach each edit field without repeated lookups. Either inflate overload creates the view tree
 * and hands it to bind, or a caller passes an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order. Only when every lookup succeeds does it call the
 * private constructor, which stores the root and the children. Otherwise it throws, naming the
 * first id it could not find. The resulting object holds view references only and keeps no other
 * state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

/**
 * Instances can only come from bind, because the constructor is private, so every public field of
 * a returned instance refers to a view that bind actually found.
 */
public final class AdminDestinationsEditFragmentBinding implements ViewBinding {
  /**
   * Holds the root of the inflated layout, cast to FrameLayout in bind. It is kept private, so the
   * only way to read it is through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final EditText addressFullEditText;

  @NonNull
  public final EditText audioUrlEditText;

  @NonNull
  public final EditText categoryEditText;

  @NonNull
  public final EditText categoryNameEditText;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final EditText createDateEditText;

  /**
   * Unlike the other public fields, this child is typed as a LinearLayout, so callers can use it
   * as a container rather than as a text field.
   */
  @NonNull
  public final LinearLayout destinationsLinearLayout;

  @NonNull
  public final EditText facebookEditText;

  @NonNull
  public final EditText hostAudioUrlEditText;

  @NonNull
  public final EditText hostImageUrlEditText;

  @NonNull
  public final EditText hostVideoUrlEditText;

  @NonNull
  public final EditText hostVrUrlEditText;

  @NonNull
  public final EditText imageUrlEditText;

  @NonNull
  public final EditText keywordEditText;

  @NonNull
  public final EditText latitudeAppleEditText;

  @NonNull
  public final EditText latitudeEditText;

  @NonNull
  public final EditText longitudeAppleEditText;

  @NonNull
  public final EditText longitudeEditText;

  @NonNull
  public final EditText markEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final EditText numberStarEditText;

  @NonNull
  public final EditText orderNumberEditText;

  @NonNull
  public final EditText pricesEditText;

  @NonNull
  public final EditText radiusEditText;

  @NonNull
  public final EditText regionCodeEditText;

  @NonNull
  public final EditText regionNameEditText;

  @NonNull
  public final EditText regionNoteEditText;

  @NonNull
  public final EditText scheduleWorkEditText;

  @NonNull
  public final EditText shortContentEditText;

  @NonNull
  public final EditText slugEditText;

  @NonNull
  public final EditText statusEditText;

  @NonNull
  public final EditText tagsEditText;

  @NonNull
  public final EditText telEditText;

  @NonNull
  public final EditText telFullEditText;

  @NonNull
  public final EditText updateDateEditText;

  @NonNull
  public final EditText userNameEditText;

  @NonNull
  public final EditText videoUrlEditText;

  @NonNull
  public final EditText vrUrlEditText;

  @NonNull
  public final EditText webBookEditText;

  @NonNull
  public final EditText webEditText;

  @NonNull
  public final EditText wikipediaEditText;

  /**
   * Takes the root and each child in the same order as the fields. All of these parameters except
   * the root and destinationsLinearLayout share the EditText type, so swapping two arguments in
   * the call in bind would still compile and silently bind the wrong view to a field. The argument
   * list there must keep this exact order.
   */
  private AdminDestinationsEditFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EditText addressEditText, @NonNull EditText addressFullEditText,
      @NonNull EditText audioUrlEditText, @NonNull EditText categoryEditText,
      @NonNull EditText categoryNameEditText, @NonNull EditText codeEditText,
      @NonNull EditText contentEditText, @NonNull EditText createDateEditText,
      @NonNull LinearLayout destinationsLinearLayout, @NonNull EditText facebookEditText,
      @NonNull EditText hostAudioUrlEditText, @NonNull EditText hostImageUrlEditText,
      @NonNull EditText hostVideoUrlEditText, @NonNull EditText hostVrUrlEditText,
      @NonNull EditText imageUrlEditText, @NonNull EditText keywordEditText,
      @NonNull EditText latitudeAppleEditText, @NonNull EditText latitudeEditText,
      @NonNull EditText longitudeAppleEditText, @NonNull EditText longitudeEditText,
      @NonNull EditText markEditText, @NonNull EditText nameEditText, @NonNull EditText noteEditText,
      @NonNull EditText numberStarEditText, @NonNull EditText orderNumberEditText,
      @NonNull EditText pricesEditText, @NonNull EditText radiusEditText,
      @NonNull EditText regionCodeEditText, @NonNull EditText regionNameEditText,
      @NonNull EditText regionNoteEditText, @NonNull EditText scheduleWorkEditText,
      @NonNull EditText shortContentEditText, @NonNull EditText slugEditText,
      @NonNull EditText statusEditText, @NonNull EditText tagsEditText,
      @NonNull EditText telEditText, @NonNull EditText telFullEditText,
      @NonNull EditText updateDateEditText, @NonNull EditText userNameEditText,
      @NonNull EditText videoUrlEditText, @NonNull EditText vrUrlEditText,
      @NonNull EditText webBookEditText, @NonNull EditText webEditText,
      @NonNull EditText wikipediaEditText) {
    // These are plain assignments with no checks, because bind, the only caller, passes the
    // constructor only views it has already checked against null.
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressFullEditText = addressFullEditText;
    this.audioUrlEditText = audioUrlEditText;
    this.categoryEditText = categoryEditText;
    this.categoryNameEditText = categoryNameEditText;
    this.codeEditText = codeEditText;
    this.contentEditText = contentEditText;
    this.createDateEditText = createDateEditText;
    this.destinationsLinearLayout = destinationsLinearLayout;
    this.facebookEditText = facebookEditText;
    this.hostAudioUrlEditText = hostAudioUrlEditText;
    this.hostImageUrlEditText = hostImageUrlEditText;
    this.hostVideoUrlEditText = hostVideoUrlEditText;
    this.hostVrUrlEditText = hostVrUrlEditText;
    this.imageUrlEditText = imageUrlEditText;
    this.keywordEditText = keywordEditText;
    this.latitudeAppleEditText = latitudeAppleEditText;
    this.latitudeEditText = latitudeEditText;
    this.longitudeAppleEditText = longitudeAppleEditText;
    this.longitudeEditText = longitudeEditText;
    this.markEditText = markEditText;
    this.nameEditText = nameEditText;
    this.noteEditText = noteEditText;
    this.numberStarEditText = numberStarEditText;
    this.orderNumberEditText = orderNumberEditText;
    this.pricesEditText = pricesEditText;
    this.radiusEditText = radiusEditText;
    this.regionCodeEditText = regionCodeEditText;
    this.regionNameEditText = regionNameEditText;
    this.regionNoteEditText = regionNoteEditText;
    this.scheduleWorkEditText = scheduleWorkEditText;
    this.shortContentEditText = shortContentEditText;
    this.slugEditText = slugEditText;
    this.statusEditText = statusEditText;
    this.tagsEditText = tagsEditText;
    this.telEditText = telEditText;
    this.telFullEditText = telFullEditText;
    this.updateDateEditText = updateDateEditText;
    this.userNameEditText = userNameEditText;
    this.videoUrlEditText = videoUrlEditText;
    this.vrUrlEditText = vrUrlEditText;
    this.webBookEditText = webBookEditText;
    this.webEditText = webEditText;
    this.wikipediaEditText = wikipediaEditText;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, so callers get the root
   * without casting it. The root is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no container, the inflater has nothing to
   * generate layout parameters from, so the layout_ attributes on the layout's root element are
   * not applied until the view is added to a parent elsewhere.
   */
  @NonNull
  public static AdminDestinationsEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout parameters for the root even if the root is not
   * attached. If attachToParent is true and parent is null, the call reaches parent.addView and
   * throws NullPointerException, so a parent is required in that case.
   */
  @NonNull
  public static AdminDestinationsEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind must receive. Attaching is done separately below.
    View root = inflater.inflate(R.layout.admin_destinations_edit_fragment, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout parameters the inflater
      // generated from parent above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry the required ids, such as one from the inflate
   * overloads, and does no inflation itself. Lookups stop at the first failure. For example, if
   * addressEditText is found but addressFullEditText is not, the exception names
   * addressFullEditText and no later child is searched.
   */
  @NonNull
  public static AdminDestinationsEditFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.addressEditText;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared local type, so a view that has this id but a different
      // class fails with ClassCastException here, not with the missing-view exception.
      EditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressFullEditText;
      EditText addressFullEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressFullEditText == null) {
        break missingId;
      }

      id = R.id.audioUrlEditText;
      EditText audioUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (audioUrlEditText == null) {
        break missingId;
      }

      id = R.id.categoryEditText;
      EditText categoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoryEditText == null) {
        break missingId;
      }

      id = R.id.categoryNameEditText;
      EditText categoryNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameEditText == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.contentEditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.createDateEditText;
      EditText createDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (createDateEditText == null) {
        break missingId;
      }

      id = R.id.destinationsLinearLayout;
      // This is the only lookup typed as LinearLayout. If this view's class changes in the layout,
      // the local here, the field and the constructor parameter must change with it.
      LinearLayout destinationsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationsLinearLayout == null) {
        break missingId;
      }

      id = R.id.facebookEditText;
      EditText facebookEditText = ViewBindings.findChildViewById(rootView, id);
      if (facebookEditText == null) {
        break missingId;
      }

      id = R.id.hostAudioUrlEditText;
      EditText hostAudioUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (hostAudioUrlEditText == null) {
        break missingId;
      }

      id = R.id.hostImageUrlEditText;
      EditText hostImageUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (hostImageUrlEditText == null) {
        break missingId;
      }

      id = R.id.hostVideoUrlEditText;
      EditText hostVideoUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (hostVideoUrlEditText == null) {
        break missingId;
      }

      id = R.id.hostVrUrlEditText;
      EditText hostVrUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (hostVrUrlEditText == null) {
        break missingId;
      }

      id = R.id.imageUrlEditText;
      EditText imageUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (imageUrlEditText == null) {
        break missingId;
      }

      id = R.id.keywordEditText;
      EditText keywordEditText = ViewBindings.findChildViewById(rootView, id);
      if (keywordEditText == null) {
        break missingId;
      }

      id = R.id.latitudeAppleEditText;
      EditText latitudeAppleEditText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeAppleEditText == null) {
        break missingId;
      }

      id = R.id.latitudeEditText;
      EditText latitudeEditText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeEditText == null) {
        break missingId;
      }

      id = R.id.longitudeAppleEditText;
      EditText longitudeAppleEditText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeAppleEditText == null) {
        break missingId;
      }

      id = R.id.longitudeEditText;
      EditText longitudeEditText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeEditText == null) {
        break missingId;
      }

      id = R.id.markEditText;
      EditText markEditText = ViewBindings.findChildViewById(rootView, id);
      if (markEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.numberStarEditText;
      EditText numberStarEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberStarEditText == null) {
        break missingId;
      }

      id = R.id.orderNumberEditText;
      EditText orderNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberEditText == null) {
        break missingId;
      }

      id = R.id.pricesEditText;
      EditText pricesEditText = ViewBindings.findChildViewById(rootView, id);
      if (pricesEditText == null) {
        break missingId;
      }

      id = R.id.radiusEditText;
      EditText radiusEditText = ViewBindings.findChildViewById(rootView, id);
      if (radiusEditText == null) {
        break missingId;
      }

      id = R.id.regionCodeEditText;
      EditText regionCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionCodeEditText == null) {
        break missingId;
      }

      id = R.id.regionNameEditText;
      EditText regionNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionNameEditText == null) {
        break missingId;
      }

      id = R.id.regionNoteEditText;
      EditText regionNoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionNoteEditText == null) {
        break missingId;
      }

      id = R.id.scheduleWorkEditText;
      EditText scheduleWorkEditText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleWorkEditText == null) {
        break missingId;
      }

      id = R.id.shortContentEditText;
      EditText shortContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (shortContentEditText == null) {
        break missingId;
      }

      id = R.id.slugEditText;
      EditText slugEditText = ViewBindings.findChildViewById(rootView, id);
      if (slugEditText == null) {
        break missingId;
      }

      id = R.id.statusEditText;
      EditText statusEditText = ViewBindings.findChildViewById(rootView, id);
      if (statusEditText == null) {
        break missingId;
      }

      id = R.id.tagsEditText;
      EditText tagsEditText = ViewBindings.findChildViewById(rootView, id);
      if (tagsEditText == null) {
        break missingId;
      }

      id = R.id.telEditText;
      EditText telEditText = ViewBindings.findChildViewById(rootView, id);
      if (telEditText == null) {
        break missingId;
      }

      id = R.id.telFullEditText;
      EditText telFullEditText = ViewBindings.findChildViewById(rootView, id);
      if (telFullEditText == null) {
        break missingId;
      }

      id = R.id.updateDateEditText;
      EditText updateDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (updateDateEditText == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      EditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.videoUrlEditText;
      EditText videoUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (videoUrlEditText == null) {
        break missingId;
      }

      id = R.id.vrUrlEditText;
      EditText vrUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (vrUrlEditText == null) {
        break missingId;
      }

      id = R.id.webBookEditText;
      EditText webBookEditText = ViewBindings.findChildViewById(rootView, id);
      if (webBookEditText == null) {
        break missingId;
      }

      id = R.id.webEditText;
      EditText webEditText = ViewBindings.findChildViewById(rootView, id);
      if (webEditText == null) {
        break missingId;
      }

      // This is the last lookup. Adding a required child means adding its lookup, its field, its
      // constructor parameter and its constructor argument, with the argument in the same position
      // as the parameter.
      id = R.id.wikipediaEditText;
      EditText wikipediaEditText = ViewBindings.findChildViewById(rootView, id);
      if (wikipediaEditText == null) {
        break missingId;
      }

      // This point is reached only after every lookup above returned non-null, so each argument
      // meets the constructor's @NonNull contract. The cast throws ClassCastException if rootView
      // is not a FrameLayout, so a root of another class fails here instead of being reported as a
      // missing id.
      return new AdminDestinationsEditFragmentBinding((FrameLayout) rootView, addressEditText,
          addressFullEditText, audioUrlEditText, categoryEditText, categoryNameEditText, codeEditText,
          contentEditText, createDateEditText, destinationsLinearLayout, facebookEditText,
          hostAudioUrlEditText, hostImageUrlEditText, hostVideoUrlEditText, hostVrUrlEditText,
          imageUrlEditText, keywordEditText, latitudeAppleEditText, latitudeEditText,
          longitudeAppleEditText, longitudeEditText, markEditText, nameEditText, noteEditText,
          numberStarEditText, orderNumberEditText, pricesEditText, radiusEditText,
          regionCodeEditText, regionNameEditText, regionNoteEditText, scheduleWorkEditText,
          shortContentEditText, slugEditText, statusEditText, tagsEditText, telEditText,
          telFullEditText, updateDateEditText, userNameEditText, videoUrlEditText, vrUrlEditText,
          webBookEditText, webEditText, wikipediaEditText);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message identifies the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view surfaces as this NullPointerException. bind never returns null
    // or a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
