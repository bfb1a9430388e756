/*
 * Inflates tab_top_in_country_fragment, or accepts a view already inflated from a layout with the
 * same ids, and gathers fifteen required descendant views and the FrameLayout root into a holder
 * whose fields are final. Both inflate overloads end in bind, which resolves the ids one by one.
 * It either throws on the first gap or passes every view to the private constructor. Fields are
 * assigned once there and never again, so the binding shares no mutable state and stays tied to
 * the tree it was built from.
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
 * A result from inflate or bind is the only way to get an instance, and it guarantees every field
 * refers to a found view.
 */
public final class TabTopInCountryFragmentBinding implements ViewBinding {
    /**
     * bind's cast makes a FrameLayout root element a requirement of the layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Fields are the views themselves, found under the R.id constant of matching name, so anything
     * set on them changes the live layout.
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

    /**
     * Plain assignment; null checks happen in bind before this is reached.
     */
    private TabTopInCountryFragmentBinding(@NonNull FrameLayout rootView,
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
     * Hands back the stored root as a FrameLayout, narrower than the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and no attaching; the root
     * then has no parent to resolve its layout_ attributes.
     */
    @NonNull
    public static TabTopInCountryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent because addView is called on it; with false,
     * parent only shapes the root's layout params.
     */
    @NonNull
    public static TabTopInCountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the call returns the layout root, not parent; bind needs that
        // root.
        View root = inflater.inflate(R.layout.tab_top_in_country_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If attachToParent was true, the root is already in parent when bind throws for a missing
        // id.
        return bind(root);
    }

    /**
     * Takes any view whose subtree has the fifteen ids. The checks below run in a fixed order and
     * quit at the first null: with footerCaptionTextView absent, four lookups run, id keeps
     * R.id.footerCaptionTextView, and the three views already found are thrown away.
     */
    @NonNull
    public static TabTopInCountryFragmentBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.firstCaptionRelativeLayout;
            // Assignment casts the result to RelativeLayout, so a view with this id of another
            // class throws ClassCastException instead of counting as missing.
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

            // Runs only if no lookup was null. Only here is the root cast to FrameLayout, so a
            // root of another type clears every check and still throws ClassCastException.
            return new TabTopInCountryFragmentBinding((FrameLayout) rootView,
                    firstCaptionRelativeLayout, firstCaptionTextView, firstRecyclerView,
                    footerCaptionTextView, footerRelativeLayout, mapImageButton, nearImageButton,
                    secondCaptionRelativeLayout, secondCaptionTextView, secondRecyclerView,
                    thirdCaptionRelativeLayout, thirdCaptionTextView, thirdRecyclerView,
                    topCaptionTextView, topCarouselRecyclerView);
        }
        // id still holds the failed constant; getResourceName renders it as package:type/entry,
        // e.g. <package>:id/footerCaptionTextView, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
