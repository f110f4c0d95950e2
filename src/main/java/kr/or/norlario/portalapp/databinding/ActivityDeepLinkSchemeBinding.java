/*
 * Wraps the activity_deep_link_scheme layout, whose root must be a ConstraintLayout, and exposes
 * only that root, with no child views. The inflate overloads inflate the layout and end in bind,
 * or a caller can pass an already inflated view straight to bind.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.or.norlario.portalapp.R;

public final class ActivityDeepLinkSchemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityDeepLinkSchemeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDeepLinkSchemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDeepLinkSchemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_deep_link_scheme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeepLinkSchemeBinding bind(@NonNull View rootView) {
        // A null view fails here with a message naming the argument; a root of any other type
        // fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityDeepLinkSchemeBinding((ConstraintLayout) rootView);
    }
}
