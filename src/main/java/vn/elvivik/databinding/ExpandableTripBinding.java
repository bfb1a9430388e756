/*
 * Binds the expandable_trip layout, whose RelativeLayout root contains six TextViews and three
 * ImageViews. inflate creates the tree from that layout and hands it to bind. bind looks up each
 * of the nine views by id in a fixed order and builds the binding only if every one exists. The
 * first absent id aborts with a NullPointerException carrying its resource name, so callers never
 * receive a binding with null fields.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

/**
 * Holds view references only; nothing here sets text or images, which is left to callers through
 * the public fields.
 */
public final class ExpandableTripBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final TextView distanceTextView;

    @NonNull
    public final TextView durationTextView;

    @NonNull
    public final TextView nameTextView;

    /**
     * The ImageView fields are matched by id alone; the generic lookup result is cast to ImageView
     * at assignment, so a view that is not an ImageView at that id throws ClassCastException.
     */
    @NonNull
    public final ImageView placeImageView;

    @NonNull
    public final TextView pointTextView;

    @NonNull
    public final TextView startTimeTextView;

    @NonNull
    public final ImageView transportImageView;

    @NonNull
    public final ImageView typeImageView;

    /**
     * Parameter order mirrors field order, and bind passes arguments in that order; swapping two
     * TextView arguments would still compile but wire the wrong views.
     */
    private ExpandableTripBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressTextView,
                                  @NonNull TextView distanceTextView, @NonNull TextView durationTextView,
                                  @NonNull TextView nameTextView, @NonNull ImageView placeImageView,
                                  @NonNull TextView pointTextView, @NonNull TextView startTimeTextView,
                                  @NonNull ImageView transportImageView, @NonNull ImageView typeImageView) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.distanceTextView = distanceTextView;
        this.durationTextView = durationTextView;
        this.nameTextView = nameTextView;
        this.placeImageView = placeImageView;
        this.pointTextView = pointTextView;
        this.startTimeTextView = startTimeTextView;
        this.transportImageView = transportImageView;
        this.typeImageView = typeImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflater drops the root's own layout parameters and the view stays
     * detached.
     */
    @NonNull
    public static ExpandableTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandableTripBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the inflated root rather than parent, which is what
        // bind needs.
        View root = inflater.inflate(R.layout.expandable_trip, parent, false);
        // parent must be non-null here, because it is dereferenced without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableTripBinding bind(@NonNull View rootView) {
        // Set immediately before each lookup, so it names the view whose lookup failed.
        int id;
        missingId: {
            id = R.id.addressTextView;
            TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressTextView == null) {
                break missingId;
            }

            id = R.id.distanceTextView;
            TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView == null) {
                break missingId;
            }

            id = R.id.durationTextView;
            TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.placeImageView;
            ImageView placeImageView = ViewBindings.findChildViewById(rootView, id);
            if (placeImageView == null) {
                break missingId;
            }

            id = R.id.pointTextView;
            TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
            if (pointTextView == null) {
                break missingId;
            }

            id = R.id.startTimeTextView;
            TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTextView == null) {
                break missingId;
            }

            id = R.id.transportImageView;
            ImageView transportImageView = ViewBindings.findChildViewById(rootView, id);
            if (transportImageView == null) {
                break missingId;
            }

            id = R.id.typeImageView;
            ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
            if (typeImageView == null) {
                break missingId;
            }

            // Reached only when none of the nine lookups broke out; the cast to RelativeLayout
            // fails with ClassCastException for a root of another type.
            return new ExpandableTripBinding((RelativeLayout) rootView, addressTextView,
                    distanceTextView, durationTextView, nameTextView, placeImageView, pointTextView,
                    startTimeTextView, transportImageView, typeImageView);
        }
        // Example: if typeImageView alone is absent, the eight earlier lookups pass, id still
        // equals R.id.typeImageView, and the message ends with that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
