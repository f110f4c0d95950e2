/*
 * Binds the activity_event_option layout, rooted in a LinearLayout, to typed fields for an event's
 * title, time, image, question, answer radio group and three action TextViews, plus a nested
 * toolbar binding. The inflate overloads inflate the layout and pass its root to bind. Bind
 * resolves every child by id in a fixed order and wraps the included toolbar. It constructs the
 * binding only after all lookups succeed, so every public field is non-null. If a view is absent,
 * bind throws a NullPointerException carrying the resource name of the first id that failed.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ActivityEventOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three btn fields are typed as TextView, so only TextView methods are reachable through
     * them without a cast.
     */
    @NonNull
    public final TextView btnEventConfirm;

    @NonNull
    public final TextView btnEventEnter;

    @NonNull
    public final TextView btnEventEntered;

    @NonNull
    public final ImageView imgEvent;

    @NonNull
    public final LinearLayout layoutEventData;

    @NonNull
    public final LinearLayout layoutEventTitle;

    /**
     * The answer choices live under this RadioGroup; bind checks only that the group exists, not
     * how many buttons it holds.
     */
    @NonNull
    public final RadioGroup rgEventAnswer;

    /**
     * A binding over the included toolbar layout, so its views are reached through this object
     * rather than from rootView directly.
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
     * Private: instances come only from bind, which guarantees each argument was found first.
     */
    private ActivityEventOptionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnEventConfirm, @NonNull TextView btnEventEnter,
            @NonNull TextView btnEventEntered, @NonNull ImageView imgEvent,
            @NonNull LinearLayout layoutEventData, @NonNull LinearLayout layoutEventTitle,
            @NonNull RadioGroup rgEventAnswer, @NonNull DetailTopViewBinding toolbar,
            @NonNull TextView tvEventQuestion, @NonNull TextView tvEventTime,
            @NonNull TextView tvEventTitle) {
        this.rootView = rootView;
        this.btnEventConfirm = btnEventConfirm;
        this.btnEventEnter = btnEventEnter;
        this.btnEventEntered = btnEventEntered;
        this.imgEvent = imgEvent;
        this.layoutEventData = layoutEventData;
        this.layoutEventTitle = layoutEventTitle;
        this.rgEventAnswer = rgEventAnswer;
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
    public static ActivityEventOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is handled by the explicit addView so
        // that bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_event_option, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventOptionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are missing the message names the
            // earliest in this sequence; for example, btnEventConfirm is reported ahead of
            // tvEventTitle.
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

            id = R.id.rgEventAnswer;
            RadioGroup rgEventAnswer = ViewBindings.findChildViewById(rootView, id);
            if (rgEventAnswer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Typed as View because only the nested binding built from it is stored.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is made immediately, before tvEventQuestion and the later views
            // are checked.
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

            // The root is cast to LinearLayout only here, after every child was found, so a wrong
            // root type surfaces as ClassCastException only when the ids all resolved.
            return new ActivityEventOptionBinding((LinearLayout) rootView, btnEventConfirm,
                    btnEventEnter, btnEventEntered, imgEvent, layoutEventData, layoutEventTitle,
                    rgEventAnswer, binding_toolbar, tvEventQuestion, tvEventTime, tvEventTitle);
        }
        // For example, a layout without rgEventAnswer breaks out with id equal to
        // R.id.rgEventAnswer, and the message ends with its package:id/rgEventAnswer name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
