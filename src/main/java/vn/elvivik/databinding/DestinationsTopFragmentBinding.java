/*
 * Wraps the destinations_top_fragment layout: inflate builds the view tree from that layout, then
 * bind looks up fifteen child views by id and hands them, with the FrameLayout root, to the
 * private constructor. Callers reach the five caption texts, four caption and footer containers,
 * two image buttons and four RecyclerViews through the public final fields instead of repeated
 * lookups. bind either returns a fully populated binding or throws, so every field is non-null
 * once construction succeeds.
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
 * Instances come only from inflate or bind, because the class is final and its constructor is
 * private.
 */
public final class DestinationsTopFragmentBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot; bind casts the supplied root to FrameLayout before
     * storing it here.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field is final and assigned once in the constructor, so a binding keeps pointing
     * at the same view objects for its whole life.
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
     * Takes the validated views in field-declaration order; only bind calls it, after every lookup
     * has returned a non-null view.
     */
    private DestinationsTopFragmentBinding(@NonNull FrameLayout rootView,
                                           @NonNull RelativeLayout firstCaptionRelativeLayout, @NonNull TextView firstCaptionTextView,
                                           @NonNull RecyclerView firstRecyclerView, @NonNull TextView footerCaptionTextView,
                                           @NonNull RelativeLayout footerRelativeLayout, @NonNull ImageButton mapImageButton,
                                           @NonNull ImageButton nearImageButton, @NonNull RelativeLayout secondCaptionRelativeLayout,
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
     * Returns the same root object on every call, typed as FrameLayout so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout_ attributes into layout
     * parameters, and the view is left detached for the caller to place.
     */
    @NonNull
    public static DestinationsTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DestinationsTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters suited to that
        // parent while still returning the inflated root itself; with true it would return parent,
        // which bind could not use.
        View root = inflater.inflate(R.layout.destinations_top_fragment, parent, false);
        // Attaching is done by hand after inflation, so a null parent with attachToParent true
        // fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in declaration order and stops at the first absent one. A root that is not
     * a FrameLayout passes the lookups but fails the cast at the end with a ClassCastException.
     */
    @NonNull
    public static DestinationsTopFragmentBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so it still names the missing view when control leaves the
        // labelled block.
        int id;
        // Every break leaves this block and skips the return, so reaching the code after it always
        // means a required view was not found.
        missingId: {
            id = R.id.firstCaptionRelativeLayout;
            // The lookup returns null when no view under rootView carries the id, and its generic
            // result is cast to RelativeLayout at assignment.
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

            // Reached only when all fifteen lookups succeeded; the root cast comes after them, so
            // a wrong root type shows up as a cast failure, not as a missing id.
            return new DestinationsTopFragmentBinding((FrameLayout) rootView,
                    firstCaptionRelativeLayout, firstCaptionTextView, firstRecyclerView,
                    footerCaptionTextView, footerRelativeLayout, mapImageButton, nearImageButton,
                    secondCaptionRelativeLayout, secondCaptionTextView, secondRecyclerView,
                    thirdCaptionRelativeLayout, thirdCaptionTextView, thirdRecyclerView,
                    topCaptionTextView, topCarouselRecyclerView);
        }
        // Turns the failing numeric id into its resource name, in package:type/entry form, so the
        // message points at the absent layout element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
