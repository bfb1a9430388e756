/*
 * Binds the first_activity layout, a ConstraintLayout holding an app name text, a logo image, a
 * language RadioGroup with two RadioButtons, and a next button. bind looks up six child views by
 * id, fills the main field from the root instead of a lookup, and builds the binding only when all
 * six exist. A missing child aborts with a NullPointerException that names its id.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

public final class FirstActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appNameTextView;

    @NonNull
    public final RadioButton enRadioButton;

    @NonNull
    public final RadioGroup languageRadioGroup;

    @NonNull
    public final ImageView logoImageView;

    /**
     * No lookup is made for this field, so it can never be what bind reports as absent, and it is
     * the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final RadioButton vnRadioButton;

    /**
     * Receives the root twice, as rootView and as main, both produced by casts of the same view in
     * bind.
     */
    private FirstActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameTextView,
                                 @NonNull RadioButton enRadioButton, @NonNull RadioGroup languageRadioGroup,
                                 @NonNull ImageView logoImageView, @NonNull ConstraintLayout main,
                                 @NonNull Button nextButton, @NonNull RadioButton vnRadioButton) {
        this.rootView = rootView;
        this.appNameTextView = appNameTextView;
        this.enRadioButton = enRadioButton;
        this.languageRadioGroup = languageRadioGroup;
        this.logoImageView = logoImageView;
        this.main = main;
        this.nextButton = nextButton;
        this.vnRadioButton = vnRadioButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstActivityBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout parameters; the returned root is the inflated
        // ConstraintLayout, which is attached below if requested.
        View root = inflater.inflate(R.layout.first_activity, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstActivityBinding bind(@NonNull View rootView) {
        // Assigned before each child lookup; the main step sets no id, so after a break the value
        // always names one of the six children.
        int id;
        missingId: {
            id = R.id.appNameTextView;
            TextView appNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (appNameTextView == null) {
                break missingId;
            }

            id = R.id.enRadioButton;
            RadioButton enRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (enRadioButton == null) {
                break missingId;
            }

            id = R.id.languageRadioGroup;
            RadioGroup languageRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (languageRadioGroup == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            // The "main" id belongs to the root view itself
            ConstraintLayout main = (ConstraintLayout) rootView;

            // Lookups resume after main. A root that is not a ConstraintLayout would already have
            // thrown ClassCastException at that cast, before this lookup runs.
            id = R.id.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.vnRadioButton;
            RadioButton vnRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (vnRadioButton == null) {
                break missingId;
            }

            // Casts rootView again for the root field; by this point the same cast has already
            // succeeded for main.
            return new FirstActivityBinding((ConstraintLayout) rootView, appNameTextView,
                    enRadioButton, languageRadioGroup, logoImageView, main, nextButton,
                    vnRadioButton);
        }
        // Example: without vnRadioButton, five lookups pass, id equals R.id.vnRadioButton, and the
        // message ends with its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
