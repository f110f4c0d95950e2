/*
 * Binds the activity_event_text layout, rooted in a LinearLayout, to typed fields for an event's
 * title, time, image, question, a free-text answer field and three action TextViews, plus a nested
 * toolbar binding. The inflate overloads inflate the layout and pass its root to bind. Bind
 * resolves each child by id in declaration order and wraps the included toolbar. It builds the
 * binding only when every child was found, so no field is ever null. A missing child ends bind
 * with a NullPointerException naming the first id that failed.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ActivityEventTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The confirm, enter and entered controls are TextViews, so click handling and text go through
     * the TextView API.
     */
    @NonNull
    public final TextView btnEventConfirm;

    @NonNull
    public final TextView btnEventEnter;

    @NonNull
    public final TextView btnEventEntered;

    /**
     * The answer is typed in an EditText, and bind requires it to exist like every other child.
     */
    @NonNull
    public final EditText editEventAnswer;

    @NonNull
    public final ImageView imgEvent;

    @NonNull
    public final LinearLayout layoutEventData;

    @NonNull
    public final LinearLayout layoutEventTitle;

    /**
     * A binding for the included toolbar, reached through this object rather than as a raw view.
     */
    @NonNull
    public final DetailTopViewBinding toolbar;

    @NonNull
    public final TextView tvEventQuestion;

    @NonNull
    public final TextView tvEventTime;

    @NonNull
    public final TextView tvEventTitle;

    /**
     * Private: bind is the only path to an instance, so each argument has already passed its null
     * check.
     */
    private ActivityEventTextBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnEventConfirm, @NonNull TextView btnEventEnter,
            @NonNull TextView btnEventEntered, @NonNull EditText editEventAnswer,
            @NonNull ImageView imgEvent, @NonNull LinearLayout layoutEventData,
            @NonNull LinearLayout layoutEventTitle, @NonNull DetailTopViewBinding toolbar,
            @NonNull TextView tvEventQuestion, @NonNull TextView tvEventTime,
            @NonNull TextView tvEventTitle) {
        this.rootView = rootView;
        this.btnEventConfirm = btnEventConfirm;
        this.btnEventEnter = btnEventEnter;
        this.btnEventEntered = btnEventEntered;
        this.editEventAnswer = editEventAnswer;
        this.imgEvent = imgEvent;
        this.layoutEventData = layoutEventData;
        this.layoutEventTitle = layoutEventTitle;
        this.toolbar = toolbar;
        this.tvEventQuestion = tvEventQuestion;
        this.tvEventTime = tvEventTime;
        this.tvEventTitle = tvEventTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEventTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment is left to the explicit addView so
        // that bind always gets the layout's own root.
        View root = inflater.inflate(R.layout.activity_event_text, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step stores the id before the lookup, so a break always leaves id pointing at
            // the view that was not found.
            id = R.id.btnEventConfirm;
            TextView btnEventConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnEventConfirm == null) {
                break missingId;
            }

            id = R.id.btnEventEnter;
            TextView btnEventEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnEventEnter == null) {
                break missingId;
            }

            id = R.id.btnEventEntered;
            TextView btnEventEntered = ViewBindings.findChildViewById(rootView, id);
            if (btnEventEntered == null) {
                break missingId;
            }

            id = R.id.editEventAnswer;
            // Fails like the other lookups if the layout declares this id on a view whose class is
            // not an EditText.
            EditText editEventAnswer = ViewBindings.findChildViewById(rootView, id);
            if (editEventAnswer == null) {
                break missingId;
            }

            id = R.id.imgEvent;
            ImageView imgEvent = ViewBindings.findChildViewById(rootView, id);
            if (imgEvent == null) {
                break missingId;
            }

            id = R.id.layoutEventData;
            LinearLayout layoutEventData = ViewBindings.findChildViewById(rootView, id);
            if (layoutEventData == null) {
                break missingId;
            }

            id = R.id.layoutEventTitle;
            LinearLayout layoutEventTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutEventTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Typed as View because only the binding built from it is kept.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built at once, before tvEventQuestion, tvEventTime and tvEventTitle are looked up.
            DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

            id = R.id.tvEventQuestion;
            TextView tvEventQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvEventQuestion == null) {
                break missingId;
            }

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

            // The root is cast to LinearLayout only after every lookup passes, so a wrong root
            // type shows up as ClassCastException only when all ids resolved.
            return new ActivityEventTextBinding((LinearLayout) rootView, btnEventConfirm,
                    btnEventEnter, btnEventEntered, editEventAnswer, imgEvent, layoutEventData,
                    layoutEventTitle, binding_toolbar, tvEventQuestion, tvEventTime, tvEventTitle);
        }
        // For example, a layout lacking editEventAnswer leaves id at R.id.editEventAnswer, and the
        // message ends with package:id/editEventAnswer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
