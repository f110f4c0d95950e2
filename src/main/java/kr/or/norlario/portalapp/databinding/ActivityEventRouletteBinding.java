/*
 * Binds the activity_event_roulette layout, rooted in a LinearLayout, to typed fields for the
 * event header, the roulette wheel and pin images, a start image and label, and a nested toolbar
 * binding. The inflate overloads inflate the layout and pass its root to bind. Bind finds each
 * required child by id in declaration order and wraps the included toolbar. It returns a binding
 * only when all ten children are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ActivityEventRouletteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The start control is an ImageView, not a Button; its label is the separate tvRouletteStart
     * TextView.
     */
    @NonNull
    public final ImageView btnRouletteStart;

    @NonNull
    public final ImageView imgEvent;

    /**
     * The wheel and its pin are separate ImageViews, both located as descendants of the root, so
     * each can be changed on its own.
     */
    @NonNull
    public final ImageView imgRoulette;

    @NonNull
    public final ImageView imgRoulettePin;

    @NonNull
    public final LinearLayout layoutEventTitle;

    /**
     * Typed as RelativeLayout; changing this view's type in the layout requires changing the type
     * here and in bind together, or the lookup assignment will fail at runtime.
     */
    @NonNull
    public final RelativeLayout layoutRoulette;

    /**
     * Holds the included toolbar's binding, not the toolbar view.
     */
    @NonNull
    public final DetailTopViewBinding toolbar;

    @NonNull
    public final TextView tvEventTime;

    @NonNull
    public final TextView tvEventTitle;

    @NonNull
    public final TextView tvRouletteStart;

    private ActivityEventRouletteBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnRouletteStart, @NonNull ImageView imgEvent,
            @NonNull ImageView imgRoulette, @NonNull ImageView imgRoulettePin,
            @NonNull LinearLayout layoutEventTitle, @NonNull RelativeLayout layoutRoulette,
            @NonNull DetailTopViewBinding toolbar, @NonNull TextView tvEventTime,
            @NonNull TextView tvEventTitle, @NonNull TextView tvRouletteStart) {
        this.rootView = rootView;
        this.btnRouletteStart = btnRouletteStart;
        this.imgEvent = imgEvent;
        this.imgRoulette = imgRoulette;
        this.imgRoulettePin = imgRoulettePin;
        this.layoutEventTitle = layoutEventTitle;
        this.layoutRoulette = layoutRoulette;
        this.toolbar = toolbar;
        this.tvEventTime = tvEventTime;
        this.tvEventTitle = tvEventTitle;
        this.tvRouletteStart = tvRouletteStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEventRouletteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventRouletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the explicit addView below does the
        // attaching, so bind sees the inflated root itself.
        View root = inflater.inflate(R.layout.activity_event_roulette, parent, false);
        // This branch needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventRouletteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnRouletteStart;
            // A null result means no descendant carries this id, and the break skips every later
            // lookup.
            ImageView btnRouletteStart = ViewBindings.findChildViewById(rootView, id);
            if (btnRouletteStart == null) {
                break missingId;
            }

            id = R.id.imgEvent;
            ImageView imgEvent = ViewBindings.findChildViewById(rootView, id);
            if (imgEvent == null) {
                break missingId;
            }

            id = R.id.imgRoulette;
            ImageView imgRoulette = ViewBindings.findChildViewById(rootView, id);
            if (imgRoulette == null) {
                break missingId;
            }

            id = R.id.imgRoulettePin;
            ImageView imgRoulettePin = ViewBindings.findChildViewById(rootView, id);
            if (imgRoulettePin == null) {
                break missingId;
            }

            id = R.id.layoutEventTitle;
            LinearLayout layoutEventTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutEventTitle == null) {
                break missingId;
            }

            id = R.id.layoutRoulette;
            RelativeLayout layoutRoulette = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoulette == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as plain View because only the binding wrapped around it is stored.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wrapped right away, so the nested binding is built before the three TextViews below
            // are checked.
            DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

            id = R.id.tvEventTime;
            TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEventTime == null) {
                break missingId;
            }

            id = R.id.tvEventTitle;
            TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEventTitle == null) {
                break missingId;
            }

            id = R.id.tvRouletteStart;
            TextView tvRouletteStart = ViewBindings.findChildViewById(rootView, id);
            if (tvRouletteStart == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all lookups pass; a root of another type
            // throws ClassCastException here rather than the missing-view error.
            return new ActivityEventRouletteBinding((LinearLayout) rootView, btnRouletteStart,
                    imgEvent, imgRoulette, imgRoulettePin, layoutEventTitle, layoutRoulette,
                    binding_toolbar, tvEventTime, tvEventTitle, tvRouletteStart);
        }
        // For example, if imgRoulettePin is absent, id is left at R.id.imgRoulettePin and
        // getResourceName renders it as package:id/imgRoulettePin for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
