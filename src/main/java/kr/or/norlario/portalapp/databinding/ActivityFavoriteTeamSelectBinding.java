/*
 * Binds the activity_favorite_team_select layout, rooted in a LinearLayout, to a RecyclerView and
 * a nested toolbar binding. The inflate overloads inflate the layout and pass its root to bind.
 * Bind finds both children by id and builds the instance only if both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ActivityFavoriteTeamSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Holds the included toolbar's binding, not the toolbar view itself.
     */
    @NonNull
    public final DetailTopViewBinding toolbar;

    private ActivityFavoriteTeamSelectBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView listView, @NonNull DetailTopViewBinding toolbar) {
        this.rootView = rootView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFavoriteTeamSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFavoriteTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attaching is done by the explicit addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_favorite_team_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFavoriteTeamSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // listView is checked first, so if both children are missing the message names
            // listView.
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is wrapped only after listView was found, so the toolbar binding is
            // never built for a layout that lacks the list.
            DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

            return new ActivityFavoriteTeamSelectBinding((LinearLayout) rootView, listView,
                    binding_toolbar);
        }
        // If toolbar is absent, id still holds R.id.toolbar, and the message ends with its
        // package:id/toolbar resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
