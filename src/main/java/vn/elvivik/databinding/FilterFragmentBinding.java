/*
 * Binds the filter_fragment layout, whose root is a ScrollView, and exposes eight buttons, three
 * TextViews and one RelativeLayout container found by id. inflate inflates that layout with the
 * optional parent's layout parameters, attaches it by hand if asked, and passes the root to bind.
 * bind checks the twelve views in field order and stops at the first one that is absent, throwing
 * with its resource name. Otherwise it casts the root and builds the binding.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

/**
 * Holds references only; click listeners and button states are left to whoever receives the
 * binding.
 */
public final class FilterFragmentBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the root to that type, and getRoot returns it with
     * the same static type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button allCategoryButton;

    @NonNull
    public final Button allStarButton;

    @NonNull
    public final TextView categoryTextView;

    @NonNull
    public final Button distanceButton;

    /**
     * Held and looked up as a RelativeLayout whatever its name says; the assignment from the
     * generic lookup casts to RelativeLayout, so the view at this id in the layout must be one.
     */
    @NonNull
    public final RelativeLayout filterCellLinearLayout;

    @NonNull
    public final Button fiveStarButton;

    @NonNull
    public final Button fourStarButton;

    @NonNull
    public final TextView numberStarTextView;

    @NonNull
    public final Button rankedButton;

    @NonNull
    public final Button reviewButton;

    @NonNull
    public final TextView sortTextView;

    @NonNull
    public final Button threeStarButton;

    /**
     * Accepts the root plus twelve views in field order; only bind calls it, after every lookup
     * has succeeded.
     */
    private FilterFragmentBinding(@NonNull ScrollView rootView, @NonNull Button allCategoryButton,
                                  @NonNull Button allStarButton, @NonNull TextView categoryTextView,
                                  @NonNull Button distanceButton, @NonNull RelativeLayout filterCellLinearLayout,
                                  @NonNull Button fiveStarButton, @NonNull Button fourStarButton,
                                  @NonNull TextView numberStarTextView, @NonNull Button rankedButton,
                                  @NonNull Button reviewButton, @NonNull TextView sortTextView,
                                  @NonNull Button threeStarButton) {
        this.rootView = rootView;
        this.allCategoryButton = allCategoryButton;
        this.allStarButton = allStarButton;
        this.categoryTextView = categoryTextView;
        this.distanceButton = distanceButton;
        this.filterCellLinearLayout = filterCellLinearLayout;
        this.fiveStarButton = fiveStarButton;
        this.fourStarButton = fourStarButton;
        this.numberStarTextView = numberStarTextView;
        this.rankedButton = rankedButton;
        this.reviewButton = reviewButton;
        this.sortTextView = sortTextView;
        this.threeStarButton = threeStarButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without a parent, so its layout_ attributes are not turned into
     * layout parameters.
     */
    @NonNull
    public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that matching layout parameters are generated, but attachToRoot
        // stays false so the returned view is the inflated root, not the parent.
        View root = inflater.inflate(R.layout.filter_fragment, parent, false);
        // With attachToParent true, the parent is dereferenced directly and must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterFragmentBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after a break, it still holds the id that was
        // not found.
        int id;
        missingId: {
            // Order matters only for reporting: if both allCategoryButton and threeStarButton are
            // absent, the message names allCategoryButton because it is checked first.
            id = R.id.allCategoryButton;
            Button allCategoryButton = ViewBindings.findChildViewById(rootView, id);
            if (allCategoryButton == null) {
                break missingId;
            }

            id = R.id.allStarButton;
            Button allStarButton = ViewBindings.findChildViewById(rootView, id);
            if (allStarButton == null) {
                break missingId;
            }

            id = R.id.categoryTextView;
            TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (categoryTextView == null) {
                break missingId;
            }

            id = R.id.distanceButton;
            Button distanceButton = ViewBindings.findChildViewById(rootView, id);
            if (distanceButton == null) {
                break missingId;
            }

            id = R.id.filterCellLinearLayout;
            RelativeLayout filterCellLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterCellLinearLayout == null) {
                break missingId;
            }

            id = R.id.fiveStarButton;
            Button fiveStarButton = ViewBindings.findChildViewById(rootView, id);
            if (fiveStarButton == null) {
                break missingId;
            }

            id = R.id.fourStarButton;
            Button fourStarButton = ViewBindings.findChildViewById(rootView, id);
            if (fourStarButton == null) {
                break missingId;
            }

            id = R.id.numberStarTextView;
            TextView numberStarTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberStarTextView == null) {
                break missingId;
            }

            id = R.id.rankedButton;
            Button rankedButton = ViewBindings.findChildViewById(rootView, id);
            if (rankedButton == null) {
                break missingId;
            }

            id = R.id.reviewButton;
            Button reviewButton = ViewBindings.findChildViewById(rootView, id);
            if (reviewButton == null) {
                break missingId;
            }

            id = R.id.sortTextView;
            TextView sortTextView = ViewBindings.findChildViewById(rootView, id);
            if (sortTextView == null) {
                break missingId;
            }

            // The twelfth and last check; passing it is what makes the construction below
            // reachable.
            id = R.id.threeStarButton;
            Button threeStarButton = ViewBindings.findChildViewById(rootView, id);
            if (threeStarButton == null) {
                break missingId;
            }

            // The ScrollView cast runs only here, after all lookups, so a root of another type
            // passes the id checks and then fails with ClassCastException.
            return new FilterFragmentBinding((ScrollView) rootView, allCategoryButton, allStarButton,
                    categoryTextView, distanceButton, filterCellLinearLayout, fiveStarButton,
                    fourStarButton, numberStarTextView, rankedButton, reviewButton, sortTextView,
                    threeStarButton);
        }
        // Converts the numeric id into a package:type/entry string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
