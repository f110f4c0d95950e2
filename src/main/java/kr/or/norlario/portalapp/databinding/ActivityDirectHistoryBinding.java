/*
 * Binds the activity_direct_history layout, whose root is a SlidingUpPanelLayout, to typed fields
 * for its list, season and team views, plus two nested bindings for included layouts. The inflate
 * overloads inflate the layout and hand its root to bind. Bind looks up each required child by id,
 * wraps the two included roots in their own binding classes, and builds the instance only when
 * every lookup succeeds. A missing view ends bind with a NullPointerException naming the resource,
 * so no field is null once an instance exists.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kr.or.norlario.portalapp.R;

public final class ActivityDirectHistoryBinding implements ViewBinding {
    @NonNull
    private final SlidingUpPanelLayout rootView;

    /**
     * Same object as rootView: bind casts the root view itself and passes it in both places.
     */
    @NonNull
    public final SlidingUpPanelLayout historyDrawer;

    /**
     * Holds a binding over the included view found under R.id.historyDrawerLayout, not the view
     * itself; toolbar works the same way through DetailTopViewBinding.
     */
    @NonNull
    public final ItemHistoryDrawerBinding historyDrawerLayout;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final FrameLayout seasonLayout;

    @NonNull
    public final TextView seasonName;

    @NonNull
    public final FrameLayout teamLayout;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final DetailTopViewBinding toolbar;

    private ActivityDirectHistoryBinding(@NonNull SlidingUpPanelLayout rootView,
            @NonNull SlidingUpPanelLayout historyDrawer,
            @NonNull ItemHistoryDrawerBinding historyDrawerLayout,
            @NonNull RecyclerView historyList, @NonNull FrameLayout seasonLayout,
            @NonNull TextView seasonName, @NonNull FrameLayout teamLayout,
            @NonNull TextView teamName, @NonNull DetailTopViewBinding toolbar) {
        this.rootView = rootView;
        this.historyDrawer = historyDrawer;
        this.historyDrawerLayout = historyDrawerLayout;
        this.historyList = historyList;
        this.seasonLayout = seasonLayout;
        this.seasonName = seasonName;
        this.teamLayout = teamLayout;
        this.teamName = teamName;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public SlidingUpPanelLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDirectHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDirectHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root with the parent's
        // layout params without adding it yet.
        View root = inflater.inflate(R.layout.activity_direct_history, parent, false);
        // Attaching happens here instead, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDirectHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root doubles as the drawer, so no lookup is made for it. A root of another type
            // fails on this cast with ClassCastException before any child id is checked.
            SlidingUpPanelLayout historyDrawer = (SlidingUpPanelLayout) rootView;

            id = R.id.historyDrawerLayout;
            // findChildViewById searches the root's descendants and yields null when no view has
            // the id, which the check below turns into a break.
            View historyDrawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyDrawerLayout == null) {
                break missingId;
            }
            // The included layout is wrapped as soon as it is found, before the remaining lookups
            // run.
            ItemHistoryDrawerBinding binding_historyDrawerLayout = ItemHistoryDrawerBinding.bind(historyDrawerLayout);

            id = R.id.historyList;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.seasonLayout;
            FrameLayout seasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (seasonLayout == null) {
                break missingId;
            }

            id = R.id.seasonName;
            TextView seasonName = ViewBindings.findChildViewById(rootView, id);
            if (seasonName == null) {
                break missingId;
            }

            id = R.id.teamLayout;
            FrameLayout teamLayout = ViewBindings.findChildViewById(rootView, id);
            if (teamLayout == null) {
                break missingId;
            }

            id = R.id.teamName;
            TextView teamName = ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Typed as plain View because only its binding is kept, not the view.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

            return new ActivityDirectHistoryBinding((SlidingUpPanelLayout) rootView, historyDrawer,
                    binding_historyDrawerLayout, historyList, seasonLayout, seasonName, teamLayout,
                    teamName, binding_toolbar);
        }
        // For example, if seasonName is absent, id still holds R.id.seasonName. getResourceName
        // turns it into the package:id/seasonName form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
