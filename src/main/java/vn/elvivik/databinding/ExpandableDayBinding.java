/*
 * Binds the expandable_day layout, a LinearLayout holding three TextViews that bind finds by id
 * and exposes as final fields. inflate builds the tree and delegates to bind, which either returns
 * a complete binding or throws, naming the first absent id.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.elvivik.R;

public final class ExpandableDayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView listTitle;

    @NonNull
    public final TextView listTitle2;

    @NonNull
    public final TextView listTitle3;

    /**
     * Private, so every instance has passed bind's three null checks.
     */
    private ExpandableDayBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle,
                                 @NonNull TextView listTitle2, @NonNull TextView listTitle3) {
        this.rootView = rootView;
        this.listTitle = listTitle;
        this.listTitle2 = listTitle2;
        this.listTitle3 = listTitle3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandableDayBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens on the next lines and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.expandable_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableDayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order listTitle, listTitle2, listTitle3, and id is reassigned before
        // each, so after a break it identifies the first view that was not found.
        missingId: {
            id = R.id.listTitle;
            TextView listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.listTitle2;
            TextView listTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (listTitle2 == null) {
                break missingId;
            }

            id = R.id.listTitle3;
            TextView listTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (listTitle3 == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all three views are found.
            return new ExpandableDayBinding((LinearLayout) rootView, listTitle, listTitle2, listTitle3);
        }
        // getResourceName renders the id as package:type/entry for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
