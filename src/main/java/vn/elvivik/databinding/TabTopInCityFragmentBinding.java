/*
 * Turns the tab_top_in_city_fragment layout into one object holding fifteen of its descendant
 * views plus the root. Control runs from either inflate overload to bind and then to the private
 * constructor. inflate produces the layout root, bind resolves each required id beneath it and
 * fails on the first one absent, and the constructor only stores the results. All fields are final
 * and set once, so a binding holds no state beyond references into the view tree it was bound to.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

/**
 * Only inflate and bind create instances, since the constructor is private, and a returned
 * instance has every field non-null.
 */
public final class TabTopInCityFragmentBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts its argument to FrameLayout, so the layout's root element
     * must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field is the very view found under the R.id constant of the same name, so
     * setting text or adapters on it acts on the live layout.
     */
    @NonNull
    public final RelativeLayout firstCaptionRelativeLayout;

    @NonNull
    public final TextView firstCaptionTextView;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final TextView footerCaptionTextView;

    @NonNull
    public final RelativeLayout footerRelativeLayout;

    @NonNull
    public final ImageButton mapImageButton;

    @NonNull
    public final ImageButton nearImageButton;

    @NonNull
    public final RelativeLayout secondCaptionRelativeLayout;

    @NonNull
    public final TextView secondCaptionTextView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final RelativeLayout thirdCaptionRelativeLayout;

    @NonNull
    public final TextView thirdCaptionTextView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    @NonNull
    public final TextView topCaptionTextView;

    @NonNull
    public final RecyclerView topCarouselRecyclerView;

    private TabTopInCityFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout firstCaptionRelativeLayout,
            @NonNull TextView firstCaptionTextView, @NonNull RecyclerView firstRecyclerView,
            @NonNull TextView footerCaptionTextView, @NonNull RelativeLayout footerRelativeLayout,
            @NonNull ImageButton mapImageButton, @NonNull ImageButton nearImageButton,
            @NonNull RelativeLayout secondCaptionRelativeLayout,
            @NonNull TextView secondCaptionTextView, @NonNull RecyclerView secondRecyclerView,
            @NonNull RelativeLayout thirdCaptionRelativeLayout,
            @NonNull TextView thirdCaptionTextView, @NonNull RecyclerView thirdRecyclerView,
            @NonNull TextView topCaptionTextView, @NonNull RecyclerView topCarouselRecyclerView) {
        this.rootView = rootView;
        this.firstCaptionRelativeLayout = firstCaptionRelativeLayout;
        this.firstCaptionTextView = firstCaptionTextView;
        this.firstRecyclerView = firstRecyclerView;
        this.footerCaptionTextView = footerCaptionTextView;
        this.footerRelativeLayout = footerRelativeLayout;
        this.mapImageButton = mapImageButton;
        this.nearImageButton = nearImageButton;
        this.secondCaptionRelativeLayout = secondCaptionRelativeLayout;
        this.secondCaptionTextView = secondCaptionTextView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdCaptionRelativeLayout = thirdCaptionRelativeLayout;
        this.thirdCaptionTextView = thirdCaptionTextView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.topCaptionTextView = topCaptionTextView;
        this.topCarouselRecyclerView = topCarouselRecyclerView;
    }

    /**
     * Returns the stored root typed as FrameLayout, narrowing the View return type of the
     * ViewBinding interface.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and its layout_ attributes have no
     * parent to resolve against.
     */
    @NonNull
    public static TabTopInCityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, as addView is called on it; when
     * false, parent only supplies layout params.
     */
    @NonNull
    public static TabTopInCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, which is the view
        // bind needs; attaching happens on the next lines.
        View root = inflater.inflate(R.layout.tab_top_in_city_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on every path, so a layout lacking a required id throws from here; if
        // attachToParent was true, the root is already in parent at that point.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all fifteen ids. Lookups run in the order below and
     * stop at the first null: if nearImageButton is absent, seven lookups have run, id holds
     * R.id.nearImageButton, and the six views already found are discarded.
     */
    @NonNull
    public static TabTopInCityFragmentBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.firstCaptionRelativeLayout;
            // The result is cast to the declared type on assignment, so a view with this id but an
            // unrelated class throws ClassCastException rather than being reported missing.
            RelativeLayout firstCaptionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstCaptionRelativeLayout == null) {
                break missingId;
            }

            id = R.id.firstCaptionTextView;
            TextView firstCaptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstCaptionTextView == null) {
                break missingId;
            }

            id = R.id.firstRecyclerView;
            RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            id = R.id.footerCaptionTextView;
            TextView footerCaptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (footerCaptionTextView == null) {
                break missingId;
            }

            id = R.id.footerRelativeLayout;
            RelativeLayout footerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerRelativeLayout == null) {
                break missingId;
            }

            id = R.id.mapImageButton;
            ImageButton mapImageButton = ViewBindings.findChildViewById(rootView, id);
            if (mapImageButton == null) {
                break missingId;
            }

            id = R.id.nearImageButton;
            ImageButton nearImageButton = ViewBindings.findChildViewById(rootView, id);
            if (nearImageButton == null) {
                break missingId;
            }

            id = R.id.secondCaptionRelativeLayout;
            RelativeLayout secondCaptionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondCaptionRelativeLayout == null) {
                break missingId;
            }

            id = R.id.secondCaptionTextView;
            TextView secondCaptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondCaptionTextView == null) {
                break missingId;
            }

            id = R.id.secondRecyclerView;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.thirdCaptionRelativeLayout;
            RelativeLayout thirdCaptionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdCaptionRelativeLayout == null) {
                break missingId;
            }

            id = R.id.thirdCaptionTextView;
            TextView thirdCaptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdCaptionTextView == null) {
                break missingId;
            }

            id = R.id.thirdRecyclerView;
            RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (thirdRecyclerView == null) {
                break missingId;
            }

            id = R.id.topCaptionTextView;
            TextView topCaptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (topCaptionTextView == null) {
                break missingId;
            }

            id = R.id.topCarouselRecyclerView;
            RecyclerView topCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (topCarouselRecyclerView == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The FrameLayout cast is checked only
            // now, so a root of another type passes every lookup and then throws
            // ClassCastException.
            return new TabTopInCityFragmentBinding((FrameLayout) rootView, firstCaptionRelativeLayout,
                    firstCaptionTextView, firstRecyclerView, footerCaptionTextView, footerRelativeLayout,
                    mapImageButton, nearImageButton, secondCaptionRelativeLayout, secondCaptionTextView,
                    secondRecyclerView, thirdCaptionRelativeLayout, thirdCaptionTextView, thirdRecyclerView,
                    topCaptionTextView, topCarouselRecyclerView);
        }
        // getResourceName turns the id left from the failed lookup into package:type/entry form,
        // such as <package>:id/nearImageButton, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
