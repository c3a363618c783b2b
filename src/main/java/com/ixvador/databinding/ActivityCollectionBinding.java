/*
 * Binds R.layout.activity_collection, a LinearLayout containing a title include, a RadioGroup,
 * three RadioButtons and a ViewPager, to final fields. Either inflate overload creates the tree
 * and delegates to bind, which finds each id in a fixed order and throws NullPointerException
 * naming the first one that is missing. Only bind calls the private constructor, so every field is
 * non-null once an instance exists. The binding holds references only; wiring the RadioGroup to
 * the ViewPager is left to its users.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;

public final class ActivityCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * The buttons are looked up from rootView directly, not through radioGroup, so bind only
     * requires them somewhere in the tree.
     */
    @NonNull
    public final RadioButton rbFile;

    @NonNull
    public final RadioButton rbPost;

    @NonNull
    public final RadioButton rbVideo;

    @NonNull
    public final ViewPager viewPager;

    private ActivityCollectionBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleBinding includeTitle, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton rbFile, @NonNull RadioButton rbPost, @NonNull RadioButton rbVideo,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.radioGroup = radioGroup;
        this.rbFile = rbFile;
        this.rbPost = rbPost;
        this.rbVideo = rbVideo;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only; attaching, if requested, happens through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The include's own views are resolved by IncludeTitleBinding.bind against the include
            // root found by its tag id.
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.radioGroup;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb_file;
            RadioButton rbFile = rootView.findViewById(id);
            if (rbFile == null) {
                break missingId;
            }

            id = R.id.rb_post;
            RadioButton rbPost = rootView.findViewById(id);
            if (rbPost == null) {
                break missingId;
            }

            id = R.id.rb_video;
            RadioButton rbVideo = rootView.findViewById(id);
            if (rbVideo == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout, otherwise
            // ClassCastException.
            return new ActivityCollectionBinding((LinearLayout) rootView, binding_includeTitle,
                    radioGroup, rbFile, rbPost, rbVideo, viewPager);
        }
        // Example: with rb_post and viewPager both absent, the message names only rb_post, because
        // it is checked first and the block is left there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
