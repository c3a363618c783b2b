/*
 * Holds typed references to the child views of the edit_head_fragment layout, with a nested
 * binding for the included title. The inflate overloads create the layout and pass its root to
 * bind. bind finds the title include, avatar image, list and text view in that order, and it
 * either returns a complete instance or throws a NullPointerException that names the first child
 * it could not find.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.ixvador.widget.CircleImageView;

public final class EditHeadFragmentBinding implements ViewBinding {

    /**
     * The view bind received, cast to LinearLayout and handed back unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvLocal;

    /**
     * Stores references only; every null check already happened in bind.
     */
    private EditHeadFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleBinding includeTitle, @NonNull CircleImageView ivAvatar,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvLocal) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.ivAvatar = ivAvatar;
        this.recyclerView = recyclerView;
        this.tvLocal = tvLocal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditHeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditHeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; attaching is done below by hand.
        View root = inflater.inflate(R.layout.edit_head_fragment, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order fixes which child is reported when several are missing: the first one in
     * order wins.
     */
    @NonNull
    public static EditHeadFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Because id is assigned before each search, leaving the block early always leaves the
            // missing view's id in it.
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            // If the include is missing, this branch is skipped and control reaches the throw with
            // id still set to include_title.
            if (includeTitle != null) {
                IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);
                id = R.id.iv_avatar;
                CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
                if (ivAvatar == null) {
                    break missingId;
                }

                // Example: with the list absent, id holds R.id.recyclerView at the break and
                // tv_local is never searched for.
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {
                    break missingId;
                }

                id = R.id.tv_local;
                TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
                if (tvLocal == null) {
                    break missingId;
                }

                return new EditHeadFragmentBinding((LinearLayout) rootView, binding_includeTitle,
                        ivAvatar, recyclerView, tvLocal);
            }
        }
        // Turns the id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
