/*
 * Inflates tab_top_in_world_fragment, or binds an existing view, and collects thirteen required
 * descendants plus the FrameLayout root into final fields. Both inflate overloads delegate to
 * bind, which looks the ids up in a fixed order. It either throws on the first absent one or hands
 * all thirteen to the private constructor. Once built the binding never changes; it only refers
 * into the view tree it was bound to.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

/**
 * Instances come only from inflate or bind, and each has every field non-null.
 */
public final class TabTopInWorldFragmentBinding implements ViewBinding {
    /**
     * Must be a FrameLayout, since bind casts its argument to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button exploreButton;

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
    public final ImageView regionImageView;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final ImageButton searchImageButton;

    /**
     * Holds a LinearLayout despite its name. bind assigns the lookup to LinearLayout, so the
     * layout element with this id must be one.
     */
    @NonNull
    public final LinearLayout searchRelativeLayout;

    @NonNull
    public final RelativeLayout secondCaptionRelativeLayout;

    @NonNull
    public final TextView secondCaptionTextView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * Assigns as given; bind has already rejected every null.
     */
    private TabTopInWorldFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull Button exploreButton, @NonNull RelativeLayout firstCaptionRelativeLayout,
            @NonNull TextView firstCaptionTextView, @NonNull RecyclerView firstRecyclerView,
            @NonNull TextView footerCaptionTextView, @NonNull RelativeLayout footerRelativeLayout,
            @NonNull ImageView regionImageView, @NonNull Button searchButton,
            @NonNull ImageButton searchImageButton, @NonNull LinearLayout searchRelativeLayout,
            @NonNull RelativeLayout secondCaptionRelativeLayout,
            @NonNull TextView secondCaptionTextView, @NonNull RecyclerView secondRecyclerView) {
        this.rootView = rootView;
        this.exploreButton = exploreButton;
        this.firstCaptionRelativeLayout = firstCaptionRelativeLayout;
        this.firstCaptionTextView = firstCaptionTextView;
        this.firstRecyclerView = firstRecyclerView;
        this.footerCaptionTextView = footerCaptionTextView;
        this.footerRelativeLayout = footerRelativeLayout;
        this.regionImageView = regionImageView;
        this.searchButton = searchButton;
        this.searchImageButton = searchImageButton;
        this.searchRelativeLayout = searchRelativeLayout;
        this.secondCaptionRelativeLayout = secondCaptionRelativeLayout;
        this.secondCaptionTextView = secondCaptionTextView;
        this.secondRecyclerView = secondRecyclerView;
    }

    /**
     * Returns the stored root typed as FrameLayout instead of the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root unattached, so layout_ attributes on the root
     * element have no parent to resolve against.
     */
    @NonNull
    public static TabTopInWorldFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it;
     * otherwise it only feeds the root's layout params.
     */
    @NonNull
    public static TabTopInWorldFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root rather than parent, which bind
        // requires.
        View root = inflater.inflate(R.layout.tab_top_in_world_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With attachToParent true, the root is already added to parent if bind then throws.
        return bind(root);
    }

    /**
     * Lookups below stop at the first null, so only the first missing id is reported: with
     * searchButton absent, eight lookups run, id holds R.id.searchButton, and the seven views
     * already found are dropped.
     */
    @NonNull
    public static TabTopInWorldFragmentBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.exploreButton;
            // The lookup result is cast on assignment, so a view with this id but of another class
            // throws ClassCastException rather than counting as missing.
            Button exploreButton = ViewBindings.findChildViewById(rootView, id);
            if (exploreButton == null) {
                break missingId;
            }

            id = R.id.firstCaptionRelativeLayout;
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

            id = R.id.regionImageView;
            ImageView regionImageView = ViewBindings.findChildViewById(rootView, id);
            if (regionImageView == null) {
                break missingId;
            }

            id = R.id.searchButton;
            Button searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.searchImageButton;
            ImageButton searchImageButton = ViewBindings.findChildViewById(rootView, id);
            if (searchImageButton == null) {
                break missingId;
            }

            id = R.id.searchRelativeLayout;
            LinearLayout searchRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchRelativeLayout == null) {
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

            // Reached only when all thirteen lookups succeed. The FrameLayout cast is checked only
            // here, so a root of another type still throws ClassCastException.
            return new TabTopInWorldFragmentBinding((FrameLayout) rootView, exploreButton,
                    firstCaptionRelativeLayout, firstCaptionTextView, firstRecyclerView,
                    footerCaptionTextView, footerRelativeLayout, regionImageView, searchButton,
                    searchImageButton, searchRelativeLayout, secondCaptionRelativeLayout,
                    secondCaptionTextView, secondRecyclerView);
        }
        // getResourceName renders the failed id as package:type/entry, e.g.
        // <package>:id/searchButton, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
