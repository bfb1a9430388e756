/*
 * Binds the homes_detail_fragment layout, which exposes no child views, so the binding holds only
 * its FrameLayout root.
 */
package vn.elvivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.elvivik.R;

public final class HomesDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private HomesDetailFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.homes_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs no lookups; it only checks for null and casts, so any FrameLayout is accepted
     * whatever its children.
     */
    @NonNull
    public static HomesDetailFragmentBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a binding with a null root could be
        // built; instead it throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HomesDetailFragmentBinding((FrameLayout) rootView);
    }
}
